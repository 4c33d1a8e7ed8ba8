package com.net.common

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.net.backend.Backend
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.navigation
import com.net.common.ad.AdManager
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.ui.dialog.DeleteConfirmDialog
import com.net.common.ui.login.LoginWechatActivity
import com.net.common.ui.majia.MainPetTuActivity
import com.net.common.ui.splash.SplashActivity
import com.net.common.ui.splash.SplashGuideActivity
import com.net.common.ui.web.WebActivity
import com.net.qavideo.cocos.CocosKotlinActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.xy.common.dataStore.CacheStore
import com.xy.xframework.extensions.mLastClickMills
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.web.WebBaseFragment
import com.zalrotia.xadv3.XAdManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder
import java.time.Duration

/**
 * The Robolectric host's part: the backend stand-in on 127.0.0.1 behind the developer setting,
 * activities started, paused, resumed and finished as the system does it (launch modes included),
 * the main looper run with its clock in step, and what shows read back.
 */
object AppHost {
    val controllers = mutableListOf<ActivityController<out Activity>>()

    /** System pages (permission requests, settings) that were asked for: they have no activity here. */
    val implicit = mutableListOf<Intent>()

    /** Starts the backend stand-in (on its first address: the app's HTTP clients keep it) and points the app at it, as DevelopToolActivity stores it. */
    fun backend(gameMode: Boolean = false): Backend {
        Backend.start()
        Backend.setGameMode(gameMode)
        DataStoreManager.isDeveloperModel = true
        DataStoreManager.customDomain = Backend.baseUrl()
        return Backend
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T = start(type, intent).also { run() }

    /** Starts [type] on top: the page below pauses, then stops once the new one shows. */
    private fun <T : Activity> start(type: Class<T>, intent: Intent?): T {
        val below = controllers.lastOrNull { !it.get().isDestroyed }?.takeIf { state(it) == Lifecycle.State.RESUMED }
        below?.pause()
        return Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get().also { below?.stop() }
    }

    /**
     * Runs the main looper with its clock in step with the time passing, until [done] holds or [millis] are up:
     * asked-for activities start, finished ones are destroyed and the page below comes back.
     */
    fun run(millis: Long = 600, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        var last = System.currentTimeMillis()
        while (true) {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            while (startNext() || closeFinished()) shadowOf(Looper.getMainLooper()).idle()
            if (done() || now > end) break
            Thread.sleep(20)
        }
    }

    private fun startNext(): Boolean {
        val pages = ActivityManager.activityStore.mapNotNull { it.get() }
        val next = (pages.map { shadowOf(it) } + shadowOf(RuntimeEnvironment.getApplication()))
            .firstNotNullOfOrNull { it.nextStartedActivity } ?: return false
        val info = next.component?.let { runCatching { RuntimeEnvironment.getApplication().packageManager.getActivityInfo(it, 0) }.getOrNull() }
        if (info == null) return implicit.add(next)
        val live = controllers.filter { !it.get().isFinishing }
        val type = info.targetActivity ?: info.name // an activity-alias starts its target
        val same = live.lastOrNull { it.get().javaClass.name == type }
        val reuse = when (info.launchMode) {
            ActivityInfo.LAUNCH_SINGLE_TASK, ActivityInfo.LAUNCH_SINGLE_INSTANCE -> same
            ActivityInfo.LAUNCH_SINGLE_TOP -> same?.takeIf { it == live.last() }
            else -> null
        }
        if (reuse == null) {
            start(Class.forName(type).asSubclass(Activity::class.java), next)
        } else { // the instance there takes the intent; the pages above it close
            live.drop(live.indexOf(reuse) + 1).forEach { it.get().finish(); close(it) }
            reuse.newIntent(next)
            bringBack(reuse)
        }
        return true
    }

    /** Finished pages are destroyed; when the top one was, the page below comes back. */
    private fun closeFinished(): Boolean {
        val finished = controllers.filter { it.get().isFinishing && !it.get().isDestroyed }
        if (finished.isEmpty()) return false
        val top = controllers.last { !it.get().isDestroyed }
        finished.forEach { close(it) }
        if (top in finished) controllers.lastOrNull { !it.get().isFinishing }?.let { bringBack(it) }
        return true
    }

    private fun state(c: ActivityController<out Activity>) = (c.get() as? FragmentActivity)?.lifecycle?.currentState ?: Lifecycle.State.RESUMED

    private fun close(c: ActivityController<out Activity>) {
        val state = state(c)
        if (state.isAtLeast(Lifecycle.State.RESUMED)) c.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) c.stop()
        if (!c.get().isDestroyed) c.destroy()
    }

    private fun bringBack(c: ActivityController<out Activity>) {
        if (state(c) == Lifecycle.State.CREATED) c.restart()
        if (state(c) != Lifecycle.State.RESUMED) c.resume()
    }

    fun current(): Activity? = ActivityManager.currentActivity

    /** The showing dialog fragments of [activity], or of every live page (oldest first). */
    fun dialogs(activity: Activity? = null): List<DialogFragment> =
        (activity?.let { listOf(it) } ?: ActivityManager.activityStore.mapNotNull { it.get() })
            .flatMap { a -> (a as? FragmentActivity)?.supportFragmentManager?.let { all(it) }.orEmpty() }
            .filter { it.dialog?.isShowing == true }

    private fun all(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { listOfNotNull(it as? DialogFragment) + all(it.childFragmentManager) }

    /** The last showing dialog whose class is named [name]. */
    fun dialogNamed(name: String): DialogFragment? = dialogs().lastOrNull { it.javaClass.simpleName == name }

    fun texts(view: View?): List<String> = when {
        view == null || !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(dialog: Dialog?): List<String> = texts(dialog?.window?.decorView)

    /** The shown view whose text is [text], below [view]. */
    fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The showing dialogs' windows (fragments, newest first, and plain dialogs), then the page's. */
    fun roots(): List<View> =
        dialogs().asReversed().mapNotNull { it.dialog?.window?.decorView } +
            listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView) +
            listOfNotNull(current()?.window?.decorView)

    /** The shown view [id], in the dialogs first, then in the pages. */
    fun <T : View> view(id: Int): T = roots().firstNotNullOfOrNull { it.findViewById<T>(id)?.takeIf { v -> v.isShown } }
        ?: roots().firstNotNullOf { it.findViewById<T>(id) }

    /** The texts that show, dialogs first. */
    fun shown(): List<String> = roots().flatMap { texts(it) }

    /** Taps the shown view whose text is [text] (or the clickable row around it). */
    fun tap(text: String) {
        var v: View = roots().firstNotNullOfOrNull { find(it, text) } ?: error("no \"$text\" shows in ${shown()}")
        if (v is TextView && v.labelFor != View.NO_ID) v = v.rootView.findViewById(v.labelFor) // the word on an image button
        while (!v.isClickable && v.parent is View) v = v.parent as View // the row that takes the tap
        tap(v)
    }

    /** Taps [view] as a user who has paused since the last tap (the app's shared double-click guard has passed). */
    fun tap(view: View) {
        mLastClickMills = 0
        view.performClick()
        run()
    }

    /** The latest toast's text (the app's toasts carry their own view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        @Suppress("DEPRECATION")
        t.view?.let { v -> (v as? TextView ?: v.findViewById(android.R.id.message))?.text?.toString() } ?: ShadowToast.getTextOfLatestToast()
    }

    fun paths() = Backend.requests().map { it.path }

    /** The backend stand-in's requests to [path]. */
    fun sent(path: String) = Backend.requests().filter { it.path == path }

    /** The launcher start with the privacy dialog agreed and the guide passed, until the first page after them shows. */
    fun startApp(game: Boolean) {
        backend(game)
        installWechat()
        launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        if ("同意" in shown()) tap("同意") // the privacy dialog shows until it is agreed once
        run(8000) { current() is LoginWechatActivity || current() is SplashGuideActivity || current() is MainPetTuActivity || current() is CocosKotlinActivity }
        if (current() is SplashGuideActivity) tap(view(R.id.tvJumpMain)) // the guide's "jump", shown once
        run(5000) { current() !is SplashGuideActivity }
        run(300)
    }

    /** Game mode the app's way: the launcher start, the login page's WeChat login, WeChat's answer, the game host. */
    fun startGame(): CocosKotlinActivity {
        startApp(game = true)
        if (current() is LoginWechatActivity) {
            current()!!.findViewById<View>(R.id.ivCheckBox).isSelected = true // the agreement ticked
            tap(current()!!.findViewById<View>(R.id.clLoginBottom))
            wechatAnswers("code-" + System.nanoTime())
            run(5000) { current() is CocosKotlinActivity }
        }
        return current() as CocosKotlinActivity
    }

    /** WeChat as installed on the device: its package, signature and open-SDK level, as the SDK checks them. */
    private fun installWechat() {
        val info = PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(WECHAT_SIGNATURE))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply {
                    putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000)
                    putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntryActivity") // where its pay requests go
                }
            }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
    }

    /** WeChat's answer to the auth request: it opens the app's WXEntryActivity with a signed SendAuth response. */
    fun wechatAnswers(code: String, result: Int = BaseResp.ErrCode.ERR_OK) {
        wechatAnswers("WXEntryActivity", SendAuth.Resp().apply { errCode = result; this.code = code; transaction = "auth"; state = "s" })
        run(2500)
    }

    /** WeChat's answer [resp]: it starts `<applicationId>.wxapi.[entry]` with the response, signed as the open SDK checks it. */
    fun wechatAnswers(entry: String, resp: BaseResp) {
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val version = 0x28000000
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent().setClassName(app.packageName, app.packageName + ".wxapi." + entry).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", version)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, version, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", resp.type)
        app.startActivity(intent)
        run()
    }

    /** A web page of the app (route /app/WebActivity) and the bridge object it injects into the page (jsObj). */
    fun openPage(url: String): WebBaseFragment {
        "/app/WebActivity?url=${URLEncoder.encode(url, "UTF-8")}&title=page".navigation()
        run(3000) { current() is WebActivity }
        run(300)
        return (current() as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<WebBaseFragment>().first()
    }

    /** The web views below [v]. */
    fun webViews(v: View?): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the app last ran in a page's web view (its answers to the page). */
    fun lastScript(page: WebBaseFragment): String? =
        shadowOf(page.mWebView!!.view as WebView).lastEvaluatedJavascript

    /** Ends the test's pages and the stand-in, and empties what outlives a test in the shared sandbox. */
    fun finish() {
        controllers.asReversed().forEach { runCatching { close(it) } }
        controllers.clear()
        implicit.clear()
        ARouter.getInstance().destroy()
        Backend.stop()
        (CacheStore::class.java.getDeclaredField("stores").apply { isAccessible = true }.get(null) as Map<*, *>).values.forEach { (it as CacheStore).clearAll() }
        DeleteConfirmDialog.showed = false
        // The next test's app instance starts with no foreground/background observers or count left on the shared ActivityManager.
        ActivityManager::class.java.getDeclaredField("startedCount").apply { isAccessible = true }.set(ActivityManager, 0)
        (ActivityManager::class.java.getDeclaredField("stateObservers").apply { isAccessible = true }.get(ActivityManager) as MutableList<*>).clear()
        getBoolean(LiveEventBusKey.USER_ACCOUNT_DELETED).post(false)
        // What a new process would not have: the ad SDK's set-up and preloaded ad, a rewarded ad loading, the cached user and token.
        XAdManager.isInit = false
        XAdManager.initResult = -1
        XAdManager.callbackList.clear()
        XAdManager.mPreLoadAd = null
        AdManager.loadingAd = false
        UserManager::class.java.getDeclaredField("cacheUserInfo").apply { isAccessible = true }.set(UserManager, null)
    }

    // WeChat's published release-signing certificate, as the open SDK compares it.
    private const val WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
}
