/*
 * Shows the red-envelope withdrawal dialog. On the very first open it closes itself, shows
 * TxSelectWayDialog, and opens a new instance once that dialog's button is pressed. Otherwise
 * initView wires the close button, the auto-withdrawal toggle and the record, agreement and rule
 * links, and initViewObservable loads data from MinCommonViewModel to fill in the amount, the
 * remark and the withdrawal rows. TiXianItemAdapter styles each row by its status and sends
 * withdrawal requests, answering with toasts or TxTipsDialog. Each dismissAllowingStateLoss call
 * also runs AdManager.showInsertAdForRandom.
 */
package com.net.petbetu.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.net.common.R
import com.net.common.ad.AdManager
import com.net.common.base.MBBaseDialogFragment
import com.net.common.databinding.DialogTxRedMainBinding
import com.net.common.databinding.ItemTixianRedMainBinding
import com.net.common.ext.navigation
import com.net.common.ext.startNumberDanceAnimation
import com.net.common.ext.toFloatOrZero
import com.net.common.ext.withParams
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.net.common.util.TrackUtil
import com.net.petbetu.bean.TxRedMainDialogItemBean
import com.net.petbetu.ui.vm.MinCommonViewModel
import com.net.petbetu.utils.ViewToast
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.base.setHtmlText
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.network.ext.request
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.setSingleClick

/**
 * 红包提现弹窗
 */

class TxRedMainDialog : MBBaseDialogFragment<DialogTxRedMainBinding, MinCommonViewModel>() {

    //适配器
    private val mTiXianItemAdapter by lazy {
        // Built lazily on first access. Rows count as the same item when their rate strings match,
        // so two rows with equal rate are matched to each other by DiffUtil.
        TiXianItemAdapter().apply {
            setDiffCallback(object : DiffUtil.ItemCallback<TxRedMainDialogItemBean>() {
                override fun areItemsTheSame(
                    oldItem: TxRedMainDialogItemBean,
                    newItem: TxRedMainDialogItemBean
                ): Boolean {
                    return oldItem.rate == newItem.rate
                }

                override fun areContentsTheSame(
                    oldItem: TxRedMainDialogItemBean,
                    newItem: TxRedMainDialogItemBean
                ): Boolean {
                    // Both beans are serialized with fastjson and the strings compared, so a
                    // change in any serialized field rebinds the row.
                    return JSON.toJSONString(oldItem) == JSON.toJSONString(newItem)
                }
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_tx_red_main
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun fitsSystemWindows() = false

    override fun cancelable() = false

    override fun initView() {
        super.initView()
        // 弹出选择提现引导弹窗， 只展示一次
        if (DataStoreManager.showChooseTxWay.not()) {
            // The flag is set before the new instance is shown, so that instance skips this branch
            // instead of redirecting again.
            DataStoreManager.showChooseTxWay = true
            // Hides the content so the main layout is not seen while this instance is being
            // dismissed.
            binding.root.visibility = View.INVISIBLE
            dismissAllowingStateLoss()
            TxSelectWayDialog.newInstance().setBtnCallBack {
                TxRedMainDialog.newInstance().show()
            }.show()
            // Returns early so no listeners are attached to an instance that is already closing.
            return
        }

        binding.vClose.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.rcv.adapter = mTiXianItemAdapter
        // 自动提现选中按钮
        binding.vCheck.isSelected = (UserManager.getUserInfo().autoWithdrawalFlag == 1)
        // Sends the opposite of the current state: selected sends 0, unselected sends 1. Clicks
        // within 1500 ms are ignored.
        binding.vCheck.setSingleClick(1500) {
            val autoFlag = if (binding.vCheck.isSelected) 0 else 1
            Request.saveUserInfoData(autoFlag).request {
                UserManager.requestUserInfo {
                    // The checkbox follows the refreshed user info, not the click, so a failed
                    // request leaves it unchanged. A null user reads as off.
                    binding.vCheck.isSelected = it?.autoWithdrawalFlag == 1
                    if (it?.autoWithdrawalFlag == 1) {
                        toast("已开启自动提现模式")
                    } else {
                        toast("已关闭自动提现模式")
                    }
                }
            }
        }

        binding.tvList.setSingleClick {
            "/app/TiXianListActivity".navigation()
        }
        // Each link is shown only when its function switch equals 1.
        binding.tvAgreement.visibility = if (DataStoreManager.functionSwitchBean.diamond_withdrawal_user_agreement_switch == 1) View.VISIBLE else View.GONE
        binding.tvAgreement.setSingleClick {
            // If the agreement lookup returns null, the safe-call chain stops and no navigation
            // happens.
            XThemeAgreementManager.getUserAgreement()?.withParams("title", "用户协议")?.navigation()
        }
        binding.tvRule.visibility = if (DataStoreManager.functionSwitchBean.diamond_withdrawal_rule_switch == 1) View.VISIBLE else View.GONE
        binding.tvRule.setSingleClick {
            XThemeAgreementManager.getAgreement("withdrawalRule")?.withParams("title", "提现规则")?.navigation()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Starts the load. Results arrive through mTxRedDataStoreLiveData below.
        viewModelDialog.getTxRedDialogData()

        viewModelDialog.mTxRedDataStoreLiveData.observe(this) {
            // The main container becomes visible only once data has arrived.
            binding.clDialogMain.visibility = View.VISIBLE

            //金额动效刷新
            val amountText = it?.amount.format2F()
            // Animates only when the formatted amount differs from the last stored one. Stored
            // "1.00" and new "1.50" animates 0 to 1.5 and stores "1.50". Equal values set the text
            // directly.
            if (DataStoreManager.redAmount == amountText) {
                binding.tvNum.text = it?.amount.format2F()
            } else {
                DataStoreManager.redAmount = amountText
                binding.tvNum.startNumberDanceAnimation(0f, amountText.toFloatOrZero())
            }

            //提现备注
            binding.tvMark.setHtmlText(it.remark)

            //设置提现项数据
            if (mTiXianItemAdapter.data.isEmpty()) {
                // The first fill uses setList. Later updates go through setDiffNewData, so the
                // diff callback above decides which rows rebind.
                mTiXianItemAdapter.setList(it.diamondWithdrawalItemVoList)
            } else {
                mTiXianItemAdapter.setDiffNewData(it.diamondWithdrawalItemVoList)
            }
            val itemList = it.diamondWithdrawalItemVoList
            // indexOfFirst gives -1 when no row has status 1, and a null list also gives -1.
            val firstCanTxPos = itemList?.indexOfFirst { it.status == 1 } ?: -1  //第一个可提现的
            // Scrolls only for index 1 or more, since index 0 is already in view.
            if (firstCanTxPos > 0) {
                binding.rcv.scrollToPosition(firstCanTxPos)
            }

        }
    }

    /**
     * Reached from the close button, a successful withdrawal, tip-dialog callbacks and the
     * first-open redirect. Each of these also reaches the ad call.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        (activity as? AppCompatActivity)?.apply {
            AdManager.showInsertAdForRandom(this, "红包提现弹窗")
        }

    }

    /**
     * An inner class, so rows can call the outer toast and dismissAllowingStateLoss.
     */
    inner class TiXianItemAdapter() :
        XThemeBaseAdapter<TxRedMainDialogItemBean, ItemTixianRedMainBinding>(R.layout.item_tixian_red_main) {

        /**
         * Parsed once per adapter on first use rather than on every bind.
         */
        private val color999 by lazy { Color.parseColor("#999999") }

        private val colorTit by lazy { Color.parseColor("#9A3814") }
        private val colorNor by lazy { Color.parseColor("#E00001") }

        override fun convert(
            holder: BaseDataBindingHolder<ItemTixianRedMainBinding>,
            item: TxRedMainDialogItemBean
        ) {
            holder.dataBinding?.run {
                //设置提现数据
                tvRate.text = item.rate
                tvTitle.text = item.title
                tvMark.setHtmlText(item.remark)
                // Recycled rows may still carry status 2's 0.6 alpha, so every bind resets it
                // first.
                root.alpha = 1f
                // Status 0 shows the lock. Both the button and the whole row show tipContent and
                // report it to TrackUtil.
                when (item.status) {
                    0 -> {
                        flLeft.setBackgroundResource(R.drawable.bg_tx_rat_y)
                        tvTitle.setTextColor(colorTit)
                        tvRate.setTextColor(colorNor)
                        tvSta.setBackgroundResource(R.drawable.btn_red_txing)
                        tvSta.visibility = View.VISIBLE
                        done.visibility = View.GONE
                        lock.visibility = View.VISIBLE
                        tvSta.setOnClickListener {
                            toast(item.tipContent)
                            TrackUtil.toCashClick("4", item.tipContent)
                        }
                        root.setSingleClick {
                            toast(item.tipContent)
                            TrackUtil.toCashClick("4", item.tipContent)
                        }
                    }

                    // Status 1 can be withdrawn. Only tvSta gets a listener here.
                    1 -> {
                        flLeft.setBackgroundResource(R.drawable.bg_tx_rat_y)
                        tvSta.setBackgroundResource(R.drawable.btn_red_tx)
                        tvTitle.setTextColor(colorTit)
                        tvRate.setTextColor(colorNor)
                        tvSta.visibility = View.VISIBLE
                        done.visibility = View.GONE
                        lock.visibility = View.GONE
                        tvSta.setSingleClick {
                            // When canWidthdrwalFlag is 1 the request is sent. Any other value
                            // falls back to the popup or toast handling below.
                            if (item.canWidthdrwalFlag == 1) {
                                Request.gameWithdrawalApply(item.bizMetaId, item.bizType).request(
                                    onError = { TrackUtil.toCashClick("4", it.msg) },
                                    onComplete = { }
                                ) {
                                    // withdrawalSuccessFlag 1 closes the dialog. A null response
                                    // or any other flag goes to the dialogContent check.
                                    if (it?.withdrawalSuccessFlag == 1) {
                                        TrackUtil.toCashClick("4","可提现")
                                        dismissAllowingStateLoss()
                                    } else {
                                        // When the response carries no dialogContent, nothing is
                                        // shown.
                                        if (it?.dialogContent != null) {
                                            val content = it.dialogContent
                                            TxTipsDialog()
                                                .apply {
                                                    dialogArgument.putString("btnType", "1")
                                                    dialogArgument.putString("content", content)
                                                }
                                                .setBtnCallBack {
                                                    // The callback's Boolean decides: true closes this
                                                    // dialog, false leaves it open.
                                                    if (it) {
                                                        dismissAllowingStateLoss()
                                                    }
                                                }.show()
                                            TrackUtil.toCashClick("4",content)
                                        }
                                    }
                                }
                            } else {
                                val popupContent = item.popupContent
                                if (popupContent != null) {
                                    // btnType "1" is used when the text contains "余额不足", otherwise
                                    // "3". Only a true callback with type "1" closes this dialog.
                                    val typeBtn = if (popupContent.contains("余额不足")) "1" else "3"
                                    TxTipsDialog()
                                        .apply {
                                            dialogArgument.putString("btnType", typeBtn)
                                            dialogArgument.putString("content", item.popupContent)
                                        }
                                        .setBtnCallBack {
                                            if (it && typeBtn == "1") {
                                                dismissAllowingStateLoss()
                                            }
                                        }.show()
                                    TrackUtil.toCashClick("4",popupContent)
                                } else {
                                    // Without popupContent the user only gets tipContent as a
                                    // toast.
                                    TrackUtil.toCashClick("4",item.tipContent)
                                    toast(item.tipContent)
                                }
                            }
                        }
                        // Clears a row listener left by a recycled status 0 or 2 binding.
                        root.setOnClickListener(null)
                    }

                    // Status 2 is finished. The row fades to 0.6, turns gray, hides the button and
                    // shows the done mark, and clicks only show tipContent.
                    2 -> {
                        root.alpha = 0.6f
                        flLeft.setBackgroundResource(R.drawable.bg_tx_rat_n)
                        tvRate.setTextColor(color999)
                        tvTitle.setTextColor(color999)
                        tvSta.visibility = View.GONE
                        done.visibility = View.VISIBLE
                        lock.visibility = View.GONE
                        tvSta.setOnClickListener { toast(item.tipContent) }
                        root.setSingleClick { toast(item.tipContent) }
                    }

                    else -> {
                        // Other statuses are grayed out and both click listeners removed.
                        flLeft.setBackgroundResource(R.drawable.bg_tx_rat_n)
                        tvRate.setTextColor(color999)
                        tvTitle.setTextColor(color999)
                        tvSta.setOnClickListener(null)
                        root.setOnClickListener(null)
                    }
                }
            }
        }
    }

    var block: ((Boolean) -> Unit)? = null
    /**
     * The message is shown on clDialogMain through ViewToast.
     */
    fun toast(t: String?) {
        ViewToast.show(binding.clDialogMain, t)
    }

    /**
     * Stores the callback and returns this dialog, so the call can be chained before show().
     */
    fun setBtnCallBack(block: (Boolean) -> Unit): TxRedMainDialog {
        this.block = block
        return this
    }

    companion object {
        /**
         * Arguments are set to an empty Bundle.
         */
        fun newInstance(): TxRedMainDialog {
            val args = Bundle()
            val dialog = TxRedMainDialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Name this dialog reports as its page.
     */
    override val pageName: String
        get() = "红包提现主弹窗"
}
