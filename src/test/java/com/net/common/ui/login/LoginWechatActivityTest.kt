package com.net.common.ui.login

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.EditText
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.R
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.ui.dialog.DeleteConfirmDialog
import com.net.common.ui.splash.SplashActivity
import com.net.qavideo.cocos.CocosKotlinActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.xy.common.dataStore.CacheStore
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.petbetu.wxapi.WXEntryActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginWechatActivityTest {
    @After
    fun tearDown() {
        AppHost.finish()
        reset()
    }

    @Test
    fun wechatLoginBindsTheGuestAndEntersTheGame() {
        toLoginPage()
        tap(R.id.clLoginBottom) // agreement box not ticked → LoginTipsDialog
        assertTrue(AppHost.dialogs().any { it is LoginTipsDialog })
        tap(R.id.flTySure)
        wechatAnswers("code-16")
        run(4000) { AppHost.current() is CocosKotlinActivity }

        val auth = Backend.requests().single { it.path == "/api/login/wechatUserAuth" }
        assertEquals("code-16", auth.params.getString("wechatCode"))
        assertTrue(UserManager.isBindWechat)
        assertTrue(AppHost.current() is CocosKotlinActivity)
    }

    @Test
    fun realNameCheckGatesTheGameWhenAntiAddictionIsOn() {
        toLoginPage()
        DataStoreManager.functionSwitchBean = DataStoreManager.functionSwitchBean.apply { prevent_addiction_switch = 1 }
        tap(R.id.clLoginBottom)
        tap(R.id.flTySure)
        wechatAnswers("code-17")
        val dialog = ActivityManager.activityStore.mapNotNull { it.get() }.flatMap { AppHost.dialogs(it) }.filterIsInstance<RealNameVerifyDialog>().single()
        val root = dialog.dialog!!.window!!.decorView
        fun verify(idCard: String) {
            root.findViewById<EditText>(R.id.EdRealName).setText("张三")
            root.findViewById<EditText>(R.id.EdRealNum).setText(idCard)
            Thread.sleep(1050) // the app's shared double-click guard
            root.findViewById<View>(R.id.tvVerifySure).performClick()
            run()
        }
        verify("110105194912310021") // bad check character: refused, the dialog stays
        assertTrue(dialog.dialog?.isShowing == true)
        assertTrue(AppHost.current() !is CocosKotlinActivity)

        verify("11010519491231002X")
        run(4000) { AppHost.current() is CocosKotlinActivity }
        assertEquals(2, Backend.requests().count { it.path == "/api/appUser/realNameAuthentication" })
        assertEquals(1, UserManager.getUserInfo().realNameCertFlag)
        assertTrue(AppHost.current() is CocosKotlinActivity)
    }

    @Test
    fun cancelledOrDeniedWechatAuthStaysOnTheLoginPage() {
        toLoginPage()
        tap(R.id.clLoginBottom)
        tap(R.id.flTySure)
        wechatAnswers("code-c", BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("授权取消", toast())
        tap(R.id.clLoginBottom) // the box is ticked now: straight to WeChat
        wechatAnswers("code-d", BaseResp.ErrCode.ERR_AUTH_DENIED)
        assertEquals("授权失败", toast())
        assertTrue(Backend.requests().none { it.path == "/api/login/wechatUserAuth" })
        assertTrue(ActivityManager.activityStore.any { (it.get() as? LoginWechatActivity)?.isFinishing == false })
        assertTrue(ActivityManager.activityStore.none { it.get() is CocosKotlinActivity })
        assertTrue(!UserManager.isBindWechat)
    }

    private fun toLoginPage() {
        backend(game = true)
        installWechat()
        AppHost.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        click("同意")
        run(5000) { AppHost.current() is LoginWechatActivity && AppHost.texts(AppHost.current()!!.window.decorView).contains("微信登录") }
    }

    /**
     * A fresh start: the app's HTTP clients keep the address of their first use in the shared sandbox, so the
     * stand-in listens on the process's first port.
     */
    private fun backend(game: Boolean) {
        reset()
        AppHost.backend(game)
        System.getProperty(PORT)?.let { Backend.start(it.toInt()) } ?: System.setProperty(PORT, Backend.baseUrl().substringAfterLast(':'))
        Backend.setGameMode(game)
        DataStoreManager.customDomain = Backend.baseUrl()
    }

    private fun click(text: String) {
        Thread.sleep(1050) // the app's shared double-click guard (1 s for the login button)
        try { AppHost.click(text) } catch (e: NullPointerException) { } // an implicit start the host can't resolve
        run()
    }

    /** Empties what outlives a test in the shared sandbox: the app's stores and its account-deleted flags. */
    private fun reset() {
        (CacheStore::class.java.getDeclaredField("stores").apply { isAccessible = true }.get(null) as Map<*, *>).values.forEach { (it as CacheStore).clearAll() }
        DeleteConfirmDialog.showed = false
        getBoolean(LiveEventBusKey.USER_ACCOUNT_DELETED).post(false)
    }

    /**
     * Runs the looper with its clock kept in step (the app's delayed main-thread work comes due), going on past
     * starts the host can't resolve (system settings pages).
     */
    private fun run(ms: Long = 1200, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (true) {
            runCatching { AppHost.run(0, done) }
            if (done() || System.currentTimeMillis() > end) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun tap(id: Int) {
        val pages = ActivityManager.activityStore.mapNotNull { it.get() }.filter { !it.isFinishing } // WeChat's answer page may be on top
        val roots = pages.flatMap { p -> AppHost.dialogs(p).mapNotNull { it.dialog?.window?.decorView } } + pages.map { it.window.decorView }
        Thread.sleep(1050) // the app's shared double-click guard (1 s for the login button)
        roots.firstNotNullOf { it.findViewById<View>(id) }.performClick()
        run()
    }

    /** WeChat as installed on the device: its package, signature and open-SDK level, as the SDK checks them. */
    private fun installWechat() {
        val info = PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(WECHAT_SIGNATURE))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000) }
            }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
    }

    /** WeChat's answer to the auth request: it opens the app's WXEntryActivity with a signed SendAuth response. */
    private fun wechatAnswers(code: String, result: Int = BaseResp.ErrCode.ERR_OK) {
        val resp = SendAuth.Resp().apply { errCode = result; this.code = code; transaction = "auth"; state = "s" }
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val version = 0x28000000
        val intent = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java)
            .putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", version)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, version, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
        AppHost.launch(WXEntryActivity::class.java, intent)
        run(2500)
    }

    /** The latest toast's text (the app's toasts carry their own view). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { v -> (v as? TextView ?: v.findViewById(android.R.id.message))?.text?.toString() }

    private companion object {
        const val PORT = "test.backend.port"
        // WeChat's published release-signing certificate, as the open SDK compares it.
        const val WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
    }
}
