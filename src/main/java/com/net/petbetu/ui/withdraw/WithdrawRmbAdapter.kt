/*
 * Binds each withdraw list entry into a row whose visible parts and click action are chosen by the
 * entry's status string. Because holders are reused, every bind first hides the optional views and
 * resets the alpha, and then the status branch shows only what applies. userImg and userName are
 * set from outside, by the hosting dialog, and are used only when a row opens the payment dialog.
 * Status values other than "0", "1" and "2" leave every optional view hidden.
 */
package com.net.petbetu.ui.withdraw

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.net.common.R
import com.net.common.databinding.ItemWithdrawRmbBinding
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.petbetu.bean.WithdrawListBean
import com.net.petbetu.utils.showToast
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.setSingleClick

class WithdrawRmbAdapter :
    XThemeBaseAdapter<WithdrawListBean, ItemWithdrawRmbBinding>(R.layout.item_withdraw_rmb) {

    /**
     * Filled by WithdrawRmbDialog from the loaded withdraw bean and read only when a clickable row
     * navigates, so a click before data arrives passes null.
     */
    var userImg: String? = null
    var userName: String? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemWithdrawRmbBinding>,
        item: WithdrawListBean
    ) {
        holder.dataBinding?.apply {
            tvMoney.text = item.amount + "元"
            tvContent.setHtmlText(item.remark)
            tvTitle.setHtmlText(item.title)
            // Hide all optional views first so a recycled row never keeps views shown for its
            // previous status.
            ivBtn.visibility = View.GONE
            tvMoney.visibility = View.GONE
            ivStatus.visibility = View.GONE
            tvInfo.visibility = View.GONE
            ivArrow.visibility = View.GONE
            // Reset because status "2" dims the row to 0.6, and a reused holder would otherwise
            // stay faded.
            root.alpha = 1f
            when (item.status) {
                "0" -> {
                    ivBtn.visibility = View.VISIBLE
                    root.setSingleClick {
                        showToast(context, item.tipContent)
                    }
                }

                "1" -> {
                    //可提取
                    tvMoney.visibility = View.VISIBLE
                    tvInfo.visibility = View.VISIBLE
                    ivArrow.visibility = View.VISIBLE
                    root.setSingleClick {
                        // Example: eventCode "906" opens the PaymentDialog route with the amount,
                        // the adapter's user image and name, and both popup texts, "908" opens
                        // WithdrawTipDialog with btnType "2" and popupContent, and any other code
                        // only toasts tipContent.
                        when (item.eventCode) {
                            "906" -> {
                                ("/app/PaymentDialog".withParams("money", item.amount)
                                    .withParams("userImg", userImg)
                                    .withParams("userName", userName)
                                    .withParams("info", item.popupContent)
                                    .withParams("tip", item.popupContent2))
                                    .navigation()
                            }

                            "908" -> {
                                ("/app/WithdrawTipDialog".withParams(
                                    "btnType",
                                    "2"
                                ).withParams(
                                    "content",
                                    item.popupContent
                                )).navigation()
                            }

                            else -> {
                                showToast(context, item.tipContent)
                            }
                        }
                    }
                }

                "2" -> {
                    //提取完成
                    ivStatus.visibility = View.VISIBLE
                    root.alpha = 0.6f
                    root.setSingleClick {
                        showToast(context, item.tipContent)
                    }
                }

            }
        }
    }
}
