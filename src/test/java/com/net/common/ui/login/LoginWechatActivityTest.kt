/*
 * Runs the game-mode login through AppHost, from app start to the WeChat login page. There
 * wechatAnswers delivers a WeChat reply with a code and an optional error code. The tests then
 * check what the fake Backend received, whether UserManager reports a binding, and which
 * activities ActivityManager.activityStore holds. toLoginPage is the shared first step; it waits
 * until the page shows its login label.
 */
package com.net.common.ui.login

import android.view.View
import android.widget.EditText
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.run
import com.net.common.AppHost.tap
import com.net.common.AppHost.toast
import com.net.common.AppHost.view
import com.net.common.AppHost.wechatAnswers
import com.net.common.R
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.qavideo.cocos.CocosKotlinActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.xy.xframework.lifecycle.ActivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginWechatActivityTest {
    @After
    fun tearDown() = AppHost.finish()

    @Test
    fun wechatLoginBindsTheGuestAndEntersTheGame() {
        toLoginPage()
        tap(view(R.id.clLoginBottom)) // agreement box not ticked → LoginTipsDialog
        assertTrue(AppHost.dialogs().any { it is LoginTipsDialog })
        // Confirming the tips dialog goes on to WeChat; after that the box counts as ticked, as
        // the cancel test shows by tapping the bar straight through.
        tap(view(R.id.flTySure))
        wechatAnswers("code-16")
        run(4000) { AppHost.current() is CocosKotlinActivity }
        run(1500) // the login page's observer outlives the start of the game host: one login, one game host

        // single() also fails if the auth request was sent twice.
        val auth = Backend.requests().single { it.path == "/api/login/wechatUserAuth" }
        assertEquals("code-16", auth.params.getString("wechatCode"))
        assertTrue(UserManager.isBindWechat)
        // Exactly one store entry may resolve to a CocosKotlinActivity.
        assertEquals(1, ActivityManager.activityStore.count { it.get() is CocosKotlinActivity })
    }

    @Test
    fun realNameCheckGatesTheGameWhenAntiAddictionIsOn() {
        toLoginPage()
        // With the anti-addiction switch on, a real-name dialog must be passed after login before
        // the game starts.
        DataStoreManager.functionSwitchBean = DataStoreManager.functionSwitchBean.apply { prevent_addiction_switch = 1 }
        tap(view(R.id.clLoginBottom))
        tap(view(R.id.flTySure))
        wechatAnswers("code-17")
        val dialog = AppHost.dialogs().filterIsInstance<RealNameVerifyDialog>().single()
        val root = dialog.dialog!!.window!!.decorView
        fun verify(idCard: String) {
            root.findViewById<EditText>(R.id.EdRealName).setText("张三")
            root.findViewById<EditText>(R.id.EdRealNum).setText(idCard)
            tap(root.findViewById<View>(R.id.tvVerifySure))
        }
        // The two numbers differ only in the last character; the first is refused and the second
        // is accepted.
        verify("110105194912310021") // bad check character: refused, the dialog stays
        assertTrue(dialog.dialog?.isShowing == true)
        assertTrue(AppHost.current() !is CocosKotlinActivity)

        verify("11010519491231002X")
        run(4000) { AppHost.current() is CocosKotlinActivity }
        // The refused number also reached the backend, so two requests are counted.
        assertEquals(2, Backend.requests().count { it.path == "/api/appUser/realNameAuthentication" })
        assertEquals(1, UserManager.getUserInfo().realNameCertFlag)
        assertTrue(AppHost.current() is CocosKotlinActivity)
    }

    @Test
    fun cancelledOrDeniedWechatAuthStaysOnTheLoginPage() {
        toLoginPage()
        tap(view(R.id.clLoginBottom))
        tap(view(R.id.flTySure))
        // A cancel and a denial each show their own toast, and neither sends the auth request nor
        // leaves the login page.
        wechatAnswers("code-c", BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("授权取消", toast())
        tap(view(R.id.clLoginBottom)) // the box is ticked now: straight to WeChat
        wechatAnswers("code-d", BaseResp.ErrCode.ERR_AUTH_DENIED)
        assertEquals("授权失败", toast())
        assertTrue(Backend.requests().none { it.path == "/api/login/wechatUserAuth" })
        assertTrue(ActivityManager.activityStore.any { (it.get() as? LoginWechatActivity)?.isFinishing == false })
        assertTrue(ActivityManager.activityStore.none { it.get() is CocosKotlinActivity })
        assertTrue(!UserManager.isBindWechat)
    }

    private fun toLoginPage() {
        AppHost.startApp(game = true)
        // Waits until the login page is current and shows its WeChat login label.
        run(5000) { AppHost.current() is LoginWechatActivity && "微信登录" in AppHost.shown() }
    }
}
