/*
 * Binds one entry of the personal-center function list to a row, filling its name, icon,
 * right-hand text and arrow, then wiring behaviour by itemCode. Cache and update rows compute
 * their right-hand text themselves, the update row from an asynchronous update request. On click,
 * agreement, update and cache codes act directly, while other rows navigate by name or routerLink.
 * Rows coded userRecommend or messageNotify get a switch whose toggles write the flag to
 * UserManager.userInfo and send both privacy flags in one request.
 */
package com.net.common.ui.mine.binding

import android.annotation.SuppressLint
import android.widget.CompoundButton

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hjq.toast.ToastUtils
import com.net.common.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.bean.UserCenterFuncBean
import com.net.common.databinding.ItemTabMineFuncInfoBinding
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.net.common.util.AppUpdateUtil
import com.net.common.util.CacheDataManagerUtil
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.common.ext.debugLog
import com.xy.network.ext.request
import com.xy.xframework.extensions.setSingleClick

/**
 *@Description: 个人中心功能列表
 */
class TabMineFuncItemBinder(val mLifecycleOwner: LifecycleOwner) :
    BaseBindingItemBinder<UserCenterFuncBean, ItemTabMineFuncInfoBinding>() {

    override fun getLayoutId(): Int = R.layout.item_tab_mine_func_info

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemTabMineFuncInfoBinding>,
        data: UserCenterFuncBean
    ) {
        holder.dataBinding?.run {
            val context = root.context
            // The bean is stored as vNewApp's tag so the asynchronous update callback can tell
            // whether this holder has since been rebound; the check uses identity, so an equal but
            // different bean also counts as rebound.
            vNewApp.tag = data
            tvName.text = data.itemName
            vIcon.loadBgDrawable(data.iconUrl)
            tvRight.text = data.itemRightName
            // The arrow shows only when rightArrowFlag is exactly 1; 0 or any other value hides
            // it.
            vArrow.isVisible = data.rightArrowFlag == 1
            // For these two codes the computed text replaces the itemRightName set just above.
            if (data.itemCode == "clearCache") {
                tvRight.text = CacheDataManagerUtil.getTotalCacheSize(context, false)
            } else if (data.itemCode == "checkUpdate") {
                // Errors here, such as getPackageInfo failing, are printed and the row keeps the
                // text already set.
                try {
                    //设置当前版本
                    tvRight.text = "v" + context.packageManager.getPackageInfo(context.packageName, 0).versionName//显示当前版本
                    // Every bind of this row starts a new request; a null result or any flag other
                    // than 1 hides the vNewApp badge.
                    Request.appUpdate.request { appUpdate ->
                        if (vNewApp.tag !== data) return@request
                        //判断有没有最新版本
                        if (appUpdate?.userPageUpgradeTipsFlag == 1) {
                            vNewApp.isVisible = true
                        } else {
                            vNewApp.isVisible = false
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Codes handled in the when below return early; any other code falls through to
            // navigation.
            root.setSingleClick {
                when(data.itemCode) {
                    "privacyPolicy" -> {
                        // If the agreement route is null nothing happens, and a null result from
                        // withParams is skipped too.
                        XThemeAgreementManager.privacyPolicyAgreement?.let {
                            it.withParams("title", "隐私政策")?.navigation()
                        }
                        return@setSingleClick
                    }
                    "userAgg" -> {
                        XThemeAgreementManager.userAgreement?.let {
                            it.withParams("title", "用户协议")?.navigation()
                        }
                        return@setSingleClick
                    }
                    "checkUpdate" -> {
                        // A null result is treated as already up to date and shows a toast;
                        // otherwise the dialog, which may itself be null, is shown against
                        // mLifecycleOwner.
                        Request.appUpdate.request { appUpdate ->
                            if (appUpdate == null) {
                                ToastUtils.show("已经是最新版本！")
                            } else {
                                val updateDialog = AppUpdateUtil.getUpdateDialog(appUpdate, true)
                                updateDialog?.show(mLifecycleOwner)
                            }
                        }
                        return@setSingleClick
                    }
                    "clearCache" -> {
                        // The size is read again right after clearing, passing true where bind
                        // passes false.
                        CacheDataManagerUtil.clearAllCache(context)
                        tvRight.text = CacheDataManagerUtil.getTotalCacheSize(context, true)
                        return@setSingleClick
                    }
                }
                // The fixed settings route is chosen by display name; any other row uses
                // routerLink, and a null link does nothing.
                if (data.itemName == "设置") {
                    "/app/SettingActivity".navigation()
                } else {
                    data.routerLink?.navigation()
                }
            }
            // Every other code hides the switch, since a recycled holder may have shown it for an
            // earlier item.
            when (data.itemCode) {
                "userRecommend" -> {
                    swBtn.isVisible = true
                    // The listener is removed before isChecked is restored so the restore does not
                    // fire the handler and send a request; it is attached again afterwards.
                    swBtn.setOnCheckedChangeListener(null)
                    swBtn.isChecked = UserManager.userInfo.recommendFlag == 1
                    swBtn.setOnCheckedChangeListener { buttonView, isChecked ->
                        onRecommendChecked(buttonView, isChecked)
                    }
                    // Clears the root's click listener after setSingleClick was applied, so the
                    // switch is the control for this row.
                    root.setOnClickListener(null)
                }
                "messageNotify" -> {
                    swBtn.isVisible = true
                    swBtn.setOnCheckedChangeListener(null)
                    swBtn.isChecked = UserManager.userInfo.messageNotifyFlag == 1
                    swBtn.setOnCheckedChangeListener { buttonView, isChecked ->
                        onMessageNotifyChecked(buttonView, isChecked)
                    }
                    root.setOnClickListener(null)
                }
                else -> swBtn.isVisible = false
            }
        }
    }

    /**
     * 开启/关闭-为您推荐
     */
    private fun onRecommendChecked(buttonView: CompoundButton, isChecked: Boolean) {
        debugLog("mCheckedListener id=${buttonView.id} isChecked=$isChecked", "@@")
        // A checked switch gives 1, unchecked gives 0.
        val recommendFlag = if (isChecked) 1 else 0
        // Both flags are sent together. The unchanged one is read from UserManager so it is kept.
        // The cached flag is updated before the request is sent.
        UserManager.userInfo.recommendFlag = recommendFlag
        // The success callback writes the same value again; if the request fails, the cache still
        // holds the new value.
        Request.saveUserPrivacySwitchConfig(UserManager.userInfo.messageNotifyFlag, recommendFlag).request {
            UserManager.userInfo.recommendFlag = recommendFlag
        }
    }

    /**
     * 开启/关闭-消息通知
     */
    private fun onMessageNotifyChecked(buttonView: CompoundButton, isChecked: Boolean) {
        debugLog("mCheckedListener id=${buttonView.id} isChecked=$isChecked", "@@")
        val messageFlag = if (isChecked) 1 else 0
        // Mirrors onRecommendChecked: the recommend flag is resent as cached, and
        // messageNotifyFlag changes before the request is sent.
        UserManager.userInfo.messageNotifyFlag = messageFlag
        // Only the success callback runs here, so a failed request leaves the cached flag at the
        // toggled value.
        Request.saveUserPrivacySwitchConfig(messageFlag, UserManager.userInfo.recommendFlag).request {
            UserManager.userInfo.messageNotifyFlag = messageFlag
        }
    }
}
