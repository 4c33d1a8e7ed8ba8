/*
 * Lets the user pick between two withdrawal options, shown as two cards whose selection starts
 * from UserManager.userInfo.autoWithdrawalFlag. Clicking a card only changes local view state
 * through onSelect. The confirm button sends the choice to the server, reloads the user info, and
 * only then dismisses the dialog and calls block(true).
 */
package com.net.petbetu.ui.dialog

import android.graphics.Color
import android.widget.TextView
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogSelectTxWayBinding
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.xy.network.ext.request
import com.xy.xframework.extensions.setSingleClick

/**
 * 提现方式选择弹窗
 */
class TxSelectWayDialog : MBBaseDialog<DialogSelectTxWayBinding>() {

    var block: ((isTx: Boolean) -> Unit)? = null


    companion object {
        fun newInstance() = TxSelectWayDialog()
    }

    override fun initView() {
        super.initView()
        // A flag of exactly 1 selects the first card; any other value selects the second.
        onSelect(UserManager.userInfo.autoWithdrawalFlag == 1)
        binding.tvSure.setSingleClick {
            //请求接口
            val v1Select = binding.v1.isSelected
            Request.saveUserInfoData(if (v1Select) 1 else 0).request {
                // Refreshes the cached user after saving; a null user leaves the dialog open and
                // the callback uncalled.
                UserManager.requestUserInfo(callBack = { user ->
                    if (user == null) return@requestUserInfo
                    dismissAllowingStateLoss()
                    block?.invoke(true)
                })

            }
        }
        binding.clCenter.setSingleClick {
            onSelect(true)
        }
        binding.clCenter2.setSingleClick {
            onSelect(false)
        }
    }

    fun setBtnCallBack(block: ((isTx: Boolean) -> Unit)): TxSelectWayDialog {
        this.block = block
        return this
    }

    /**
     * Sets v1 and v2 to opposite selected states and swaps the two card backgrounds. It also swaps
     * the text colour of each card's child at index 1, skipping any card whose child there is not
     * a TextView.
     */
    private fun onSelect(auto: Boolean) {
        if (auto) {
            binding.v1.isSelected = true
            binding.v2.isSelected = false
            binding.clCenter.setBackgroundResource(R.drawable.shape_tx_way_select)
            binding.clCenter2.setBackgroundResource(R.drawable.shape_tx_way_select_no)
            (binding.clCenter.getChildAt(1) as? TextView)?.setTextColor(Color.parseColor("#40810c"))
            (binding.clCenter2.getChildAt(1) as? TextView)?.setTextColor(Color.parseColor("#333333"))
        } else {
            binding.v1.isSelected = false
            binding.v2.isSelected = true
            binding.clCenter.setBackgroundResource(R.drawable.shape_tx_way_select_no)
            binding.clCenter2.setBackgroundResource(R.drawable.shape_tx_way_select)
            (binding.clCenter.getChildAt(1) as? TextView)?.setTextColor(Color.parseColor("#333333"))
            (binding.clCenter2.getChildAt(1) as? TextView)?.setTextColor(Color.parseColor("#40810c"))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_select_tx_way
    }


    override fun cancelable(): Boolean {
        return false
    }



    override val pageName: String get() = "提现方式选择好弹窗"
}
