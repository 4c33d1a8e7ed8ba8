/*
 * Login screen that decides whether the user goes straight to the "/app/CocosActivity" route or
 * must log in with WeChat first. initView builds the agreement text and waits for app-update data.
 * Once any update dialog is settled or skipped, it runs the optional notification-permission
 * request and then jumpToCocos. jumpToCocos navigates bound users on, possibly after a real-name
 * verification dialog, and reveals the login group for everyone else. The login button requires
 * the agreement box, runs WeChat auth, refreshes user info and repeats the same real-name check
 * before loginSuccess navigates. realNameDialog is shared by both paths and is dismissed before
 * each replacement and on destroy.
 */
package com.net.common.ui.login

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.net.common.constant.DialogLevel
import com.zalrotia.pay.ISimpleAuthListener
import com.zalrotia.pay.PayManager
import com.net.common.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityLoginWechatBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.common.manager.DataStoreManager
import com.net.common.manager.NotificationManager
import com.net.common.manager.PermissionManager
import com.net.common.manager.PushManager
import com.net.common.manager.UserManager
import com.net.common.ui.dialog.DeleteConfirmDialog
import com.net.common.util.AppUpdateUtil
import com.net.common.util.TimeUtil
import com.net.common.util.TrackUtil
import com.permissionx.guolindev.PermissionX
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.launchMainCatch
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.track.TrackManager
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginWechatActivity : MBBaseActivity<ActivityLoginWechatBinding, LoginViewModel>(){

    override fun fitsSystemWindows(): Boolean {
        return false
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_login_wechat
    }
    override fun interceptFinish(): Boolean {
        return false
    }

    @JvmField
    var nextUrl: String? = null

    /**
     * Filled from the "userError" boolean extra by the ARouter injector; when true, initView shows
     * the expired-login toast instead of the network warning.
     */
    @JvmField
    var userError: Boolean? = false

    override fun initView() {
        super.initView()
        setLoginCheckView()
        NotificationManager.notifyBackgroundRunning()

        // The agreement box starts ticked only when the remote switch equals 1; any other value
        // leaves the user to tick it.
        binding.ivCheckBox.isSelected =
            DataStoreManager.functionSwitchBean.agreement_auto_select_switch == 1
        // The two toasts are exclusive, and an expired login takes precedence over the blacklist
        // warning.
        if (userError == true) {
            ToastUtils.show("当前登录过期，请重新登录账号")
        } else if (DataStoreManager.isBlackPeople) {
            ToastUtils.show("当前网络环境异常，请稍后再试!")
        }
        // Routing runs from the update-data observer, so nothing after this point happens until
        // appUpdateData emits.
        goMainBeforeCheckUpdate {
            if (DataStoreManager.needCheckPermission) {
                checkAppPermission()
            } else {
                jumpToCocos()
            }
        }
        PushManager.jumpInvoke()
    }

    override fun initListener() {
        super.initListener()
        binding.ivCheckBox.setOnClickListener {
            binding.ivCheckBox.isSelected = !binding.ivCheckBox.isSelected
        }
        binding.clLoginBottom.setSingleClick(1000) {
            // Blacklisted users are stopped before any click tracking or auth starts.
            if (DataStoreManager.isBlackPeople) {
                ToastUtils.show("当前网络环境异常，请稍后再试!")
                return@setSingleClick
            }
            // The flag holds whether the agreement box is ticked and is tracked as "1" or "0";
            // unticked users get a tips dialog whose button ticks the box and continues the login.
            val isShowing = binding.ivCheckBox.isSelected
            TrackUtil.loginClick(if (isShowing) "1" else "0")
            if (!isShowing) {
                LoginTipsDialog().setBtnCallBack {
                    binding.ivCheckBox.isSelected = true
                    startWechatLogin()
                }.show()
                return@setSingleClick
            }
            startWechatLogin()
        }
        // The code carried by each "wechatCode" event is passed to the view model for binding, for
        // as long as this activity's lifecycle allows.
        LiveEventBus.get("wechatCode", String::class.java)
            .observe(this@LoginWechatActivity) {
                viewModel.userBindWechat(it)
            }
        // After a 500 ms delay, the static showed flag limits the deletion dialog to one at a
        // time. Its button finishes all activities and exits after another 500 ms. It also resets
        // the flag and posts false so the dialog is not opened again.
        getBoolean(LiveEventBusKey.USER_ACCOUNT_DELETED).observe(this) {
            GlobalScope.launchMainCatch {
                delay(500L)
                if (it && !DeleteConfirmDialog.showed) {
                    DeleteConfirmDialog.showed = true
                    DeleteConfirmDialog.newInstance("设备已注销", "", "", "退出APP")
                        .putString("mode", "2")
                        .setBtnCallBack {
                            ActivityManager.finishAllActivity()
                            GlobalScope.launch {
                                delay(500L)
                                ActivityManager.exitApp()
                            }
                            DeleteConfirmDialog.showed = false
                            getBoolean(LiveEventBusKey.USER_ACCOUNT_DELETED).post(false)
                            true
                        }
                        .show(this@LoginWechatActivity)
                }
            }
        }
    }

    private fun startWechatLogin() {
        // The loading indicator is cleared in every auth callback and again in onResume.
        showLoading()
        PayManager.startWxSimpleAuth("YOUR_WECHAT_APP_ID", "", object : ISimpleAuthListener() {
            override fun authSuccess(result: AuthResult) {
                dismissLoading()
                TrackManager.loginTrack("2")
                // Login only continues if the refreshed user is bound to WeChat; otherwise nothing
                // happens and the login group stays visible.
                UserManager.requestUserInfo {
                    if (UserManager.isBindWechat) {
                        val switchBean=DataStoreManager.functionSwitchBean.prevent_addiction_switch
                        // Verification is needed only when the switch is 1 and the flag is 0; if
                        // the returned user is null, the safe call yields null, the check is false
                        // and loginSuccess runs directly.
                        if (switchBean==1 && it?.realNameCertFlag == 0) {
                            // Any earlier dialog is dismissed and dropped first, so only one
                            // verification dialog is tracked.
                            if (null != realNameDialog) realNameDialog!!.dismissAllowingStateLoss()
                            realNameDialog = null
                            realNameDialog = RealNameVerifyDialog().verifyCallBack {
                                loginSuccess()
                            }
                            realNameDialog?.show(this@LoginWechatActivity)
                        } else {
                            loginSuccess()
                        }
                    }
                }
            }

            override fun authFail(result: AuthResult) {
                // The message is matched exactly to pick the toast; tracking falls back to a
                // generic reason when authMsg is null.
                if ("未安装微信或者微信版本过低" == result.authMsg) {
                    ToastUtils.show("未安装微信或者微信版本过低")
                } else {
                    ToastUtils.show("授权失败")
                }
                TrackUtil.loginFail("2", result.authMsg ?: "授权失败")
                dismissLoading()
            }

            override fun authCancel(result: AuthResult) {
                ToastUtils.show("授权取消")
                TrackUtil.loginFail("2", "用户取消")
                dismissLoading()
            }
        })
    }

    private fun loginSuccess() {
        // Runs on lifecycleScope: the login group is hidden, and after 1000 ms the activity
        // navigates and finishes; destroying the activity during the delay cancels both.
        lifecycleScope.launchCatch {
            ToastUtils.show("登录成功,正在努力进入,请稍后~")
            binding.groupLogin.visibility = View.INVISIBLE
            delay(1000L)
            "/app/CocosActivity".navigation()
            finish()
        }

    }


    /**
     * Holds the verification dialog currently shown by either login path, so it can be dismissed
     * when replaced or when the activity is destroyed.
     */
    private var realNameDialog: RealNameVerifyDialog? = null

    // 有更新弹窗时先展示更新弹窗,否则直接继续后面的流程
    private fun goMainBeforeCheckUpdate(callback: () -> Unit) {
        // Each emission is evaluated on its own; upgradePopupFlag 0 means no update popup, so the
        // flow continues at once.
        LoginViewModel.appUpdateData.observe(this) {
            if (it.upgradePopupFlag == 0) {
                callback.invoke()
                return@observe
            }
            val updateMap = DataStoreManager.updateDialogShowMap
            val hasShowCount = updateMap[it.id] ?: 0
            // With totalPopupNums 3 and a stored count of 3, the limit is exceeded and upgradeMode
            // 1 continues without a dialog. A null total counts as 0 here, yet null still differs
            // from 0 in the check below.
            val isExceedMaxShowCount = hasShowCount >= (it.totalPopupNums ?: 0)
            //弹框展示次数有限制且超过了最大展示次数,upgradeMode不为2时直接继续后面的流程
            if (it.totalPopupNums != 0 && isExceedMaxShowCount && it.upgradeMode != 2) {
                callback.invoke()
                return@observe
            }
            val dialog = AppUpdateUtil.getUpdateDialog(it)
            // Closing the dialog resumes the flow only when upgradeMode is not 2; in mode 2,
            // dismissal leaves the user on this screen.
            dialog?.addDismissCallback {
                if (it.upgradeMode != 2) callback.invoke()
            }
            //每天弹框展示次数为无限制,或者upgradeMode为2时直接展示
            if ((it.popupFrequency == 0) || it.upgradeMode == 2) {
                addPriorityDialog(dialog, DialogLevel.UPDATE_APP, true)
            } else {
                // On the same day the counter is compared with the cap. With popupFrequency 2 and
                // a count of 2, the flow continues without a dialog. With a count of 1, the
                // counter rises to 2 and the dialog is shown.
                if (TimeUtil.isToday(DataStoreManager.updateDialogLastShowTime)) {
                    //如果当前弹窗展示次数小于配置的展示次数,就展示;否则就直接继续下面的流程
                    if (DataStoreManager.updateDialogDayShowNum < (it.popupFrequency ?: 0)) {
                        DataStoreManager.updateDialogDayShowNum++
                        addPriorityDialog(dialog, DialogLevel.UPDATE_APP, true)
                    } else {
                        callback.invoke()
                    }
                } else {
                    //重置展示在记录
                    DataStoreManager.updateDialogDayShowNum = 1
                    addPriorityDialog(dialog, DialogLevel.UPDATE_APP, true)
                }
            }
        }
    }

    private fun jumpToCocos() {
        // Bound users move on; unbound users are tracked and shown the login group instead.
        if (UserManager.isBindWechat) {
            val switchBean=DataStoreManager.functionSwitchBean.prevent_addiction_switch

            if (switchBean==1 &&  UserManager.userInfo.realNameCertFlag == 0) {
                if (null != realNameDialog) realNameDialog!!.dismissAllowingStateLoss()
                realNameDialog = null
                realNameDialog = RealNameVerifyDialog().verifyCallBack {
                    "/app/CocosActivity".navigation()
                    finish()
                }
                realNameDialog?.show(this@LoginWechatActivity)
            } else {
                "/app/CocosActivity".navigation { _, _ ->
                    finish()
                }
            }
        } else {
            TrackUtil.loginShow()
            binding.groupLogin.visibility = View.VISIBLE
        }
    }

    private fun checkAppPermission() {
        //动态配置是否检查权限
        if (DataStoreManager.functionSwitchBean.examine_push_authority_dialog_switch != 0) {
            // SDK_INT above 32 (API 33 and later) requests POST_NOTIFICATIONS, and earlier
            // versions request ACCESS_NOTIFICATION_POLICY.
            val permissionList = mutableListOf(
                if (Build.VERSION.SDK_INT > 32) {
                    Manifest.permission.POST_NOTIFICATIONS
                } else {
                    Manifest.permission.ACCESS_NOTIFICATION_POLICY
                }
            )
            // Cleared before the request, so later launches skip this step whatever the user
            // answers.
            DataStoreManager.needCheckPermission = false

            //如果没同意,就先展示,然后再拉起弹窗
            val isReal = if (!PermissionManager.isGranted(permissionList)) {
                TrackUtil.permissionShow()
                true
            } else {
                false
            }
            PermissionX.init(this)
                .permissions(permissionList)
                .onForwardToSettings { _, _ -> }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        if (isReal) {
                            TrackUtil.permissionClick("允许")
                        }
                        jumpToCocos()
                    } else {
                        if (isReal) {
                            TrackUtil.permissionClick("不允许")
                        }
                        jumpToCocos()
                    }
                }
        } else {
             // A switch value of 0 skips the permission request entirely.
             jumpToCocos()
        }
    }


    override fun onResume() {
        super.onResume()
        // Clears any loading indicator left by startWechatLogin when the user returns to this
        // screen.
        dismissLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // dismissAllowingStateLoss avoids failing when the activity state has already been saved.
        if (null != realNameDialog) realNameDialog!!.dismissAllowingStateLoss()
        realNameDialog = null
    }

    override fun onBackPressed() {
        // Back from this screen closes every activity and exits the app after 300 ms, rather than
        // returning to an earlier page.
        super.onBackPressed()
        ActivityManager.finishAllActivity()
        GlobalScope.launchDefaultCatch {
            delay(300)
            ActivityManager.exitApp()
        }
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "微信登录"
    }

    override fun getPageCode(): String {
        return "loginPage"
    }

    private fun setLoginCheckView() {
        try {
            val fullText = "登录即代表同意《用户协议》和《隐私政策》"
            val userAgreement = "《用户协议》"
            val privacyPolicy = "《隐私政策》"
            // In this text, the user link spans indices 7 to 13 and the privacy link spans 14 to
            // 20, the full length of the text.
            val userStart = fullText.indexOf(userAgreement)
            val userEnd = userStart + userAgreement.length
            val privacyStart = fullText.indexOf(privacyPolicy)
            val privacyEnd = privacyStart + privacyPolicy.length
            // If either link text is not found, the tip keeps its layout text and gets no links.
            if (userStart == -1 || privacyStart == -1 || fullText.isEmpty()) return
            val spannableString = SpannableStringBuilder().apply { append(fullText) }
            // 定义可点击文字的样式（UI层处理）
            val clickableUser = object : ClickableSpan() {
                // Opens the agreement route with a title parameter; if no route is configured, the
                // safe calls make the click do nothing.
                override fun onClick(widget: View) {
                    XThemeAgreementManager.userAgreement?.withParams("title", "用户协议")?.navigation()
                }

                // Both spans replace the default link look with a fixed color and no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#2277FF")
                    ds.isUnderlineText = false
                }
            }

            val clickablePrivacy = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    XThemeAgreementManager.privacyPolicyAgreement?.withParams("title", "隐私政策")?.navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#2277FF")
                    ds.isUnderlineText = false
                }
            }
            spannableString.setSpan(clickableUser, userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(clickablePrivacy, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod is needed for ClickableSpan clicks to reach onClick, and the
            // transparent highlight hides the pressed-state background.
            binding.tvLoginTip.movementMethod = LinkMovementMethod.getInstance()
            binding.tvLoginTip.text = spannableString
            binding.tvLoginTip.highlightColor = Color.TRANSPARENT
        } catch (e: Exception) {
            // Any failure is only logged, and the tip keeps its original text.
            e.printStackTrace()
        }

    }
}
