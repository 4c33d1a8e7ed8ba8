package com.net.common

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.net.backend.Backend
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.navigation
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.ui.dialog.DeleteConfirmDialog
import com.net.common.ui.login.LoginWechatActivity
import com.net.common.ui.splash.SplashActivity
import com.net.common.ui.web.WebActivity
import com.net.qavideo.cocos.CocosKotlinActivity
import com.xy.common.dataStore.CacheStore
import com.xy.xframework.extensions.mLastClickMills
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.web.WebBaseFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder
import java.time.Duration

/**
 * The Robolectric host's part: the backend stand-in on 127.0.0.1 behind the developer setting,
 * activities started as the system would start them, the main looper run, and what shows read back.
 */
object AppHost {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Starts the backend stand-in and points the app at it, as DevelopToolActivity stores it. */
    fun backend(gameMode: Boolean = false): Backend {
        Backend.start(0)
        Backend.setGameMode(gameMode)
        DataStoreManager.isDeveloperModel = true
        DataStoreManager.customDomain = Backend.baseUrl()
        return Backend
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get().also { run() }

    /** Runs the main looper until [done] holds (or the time is up), starting activities that were asked for. */
    fun run(millis: Long = 600, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            startNextActivity()
            if (done() || System.currentTimeMillis() > end) break
            Thread.sleep(20)
        }
    }

    private fun startNextActivity() {
        val app = ActivityManager.currentActivity ?: return
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(app.application).nextStartedActivity ?: return
        val type = Class.forName(next.component?.className ?: return).asSubclass(Activity::class.java)
        Robolectric.buildActivity(type, next).also { controllers += it }.setup()
    }

    fun current(): Activity? = ActivityManager.currentActivity

    fun dialogs(activity: Activity? = current()): List<DialogFragment> =
        (activity as? FragmentActivity)?.supportFragmentManager?.let { all(it) }.orEmpty()
            .filter { it.dialog?.isShowing == true }

    private fun all(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { listOfNotNull(it as? DialogFragment) + all(it.childFragmentManager) }

    fun texts(view: View?): List<String> = when {
        view == null || !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(dialog: Dialog?): List<String> = texts(dialog?.window?.decorView)

    /** Clicks the shown view whose text is [text], in a dialog first, then in the page. */
    fun click(text: String) {
        val roots = dialogs().mapNotNull { it.dialog?.window?.decorView } + listOfNotNull(current()?.window?.decorView)
        val view = roots.firstNotNullOfOrNull { find(it, text) } ?: error("no \"$text\" shows")
        view.performClick()
        run()
    }

    /** The shown view whose text is [text], below [view]. */
    fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    // ---- the launcher start, the main looper run, taps, the backend on one port per sandbox

    /** System pages (permission requests) that were asked for: they have no activity here. */
    val implicit = mutableListOf<Intent>()

    private fun drain() {
        val a = current() ?: return
        for (s in listOf(shadowOf(a), shadowOf(a.application))) {
            while (true) {
                val n = s.peekNextStartedActivity() ?: break
                if (n.component != null) break
                implicit += s.nextStartedActivity
            }
        }
    }

    /** Like [run], but first sets aside the implicit intents (system pages) so the activities after them start. */
    fun pump(millis: Long = 600, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            drain()
            run(0)
            if (done() || System.currentTimeMillis() > end) break
            Thread.sleep(20)
        }
    }

    /** The showing dialogs' windows (fragments and plain dialogs), then the page's. */
    fun roots(): List<View> =
        dialogs().mapNotNull { it.dialog?.window?.decorView } +
            listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView) +
            listOfNotNull(current()?.window?.decorView)

    /** Taps the shown view whose text is [text] (or the clickable row around it), then pumps. */
    fun tap(text: String) {
        var v: View = roots().firstNotNullOfOrNull { find(it, text) } ?: error("no \"$text\" shows")
        while (!v.isClickable && v.parent is View) v = v.parent as View // the row that takes the tap
        v.performClick()
        pump(300)
    }

    fun shown(): List<String> = roots().flatMap { texts(it) }

    /** The text of the last toast (the app's toasts carry their own view). */
    fun lastToast(): String? {
        val t = ShadowToast.getLatestToast() ?: return null
        fun text(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else -> null
        }
        @Suppress("DEPRECATION")
        return text(t.view) ?: ShadowToast.getTextOfLatestToast()
    }

    fun paths() = Backend.requests().map { it.path }

    private var port = 0

    /** The stand-in on this sandbox's first port: the app keeps its API clients (and their address) for the process. */
    fun backendOnOnePort(game: Boolean) {
        backend(game)
        if (port == 0) port = Backend.baseUrl().substringAfterLast(':').toInt()
        else {
            Backend.start(port)
            Backend.setGameMode(game)
            DataStoreManager.customDomain = Backend.baseUrl()
        }
    }

    /** The launcher start with the privacy dialog agreed, until the first page after the splash shows. */
    fun startApp(game: Boolean) {
        backendOnOnePort(game)
        launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        pump(300)
        if ("同意" in shown()) tap("同意") // the privacy dialog shows until it is agreed once
        pump(8000) { current()?.javaClass?.simpleName in setOf("LoginWechatActivity", "SplashGuideActivity", "MainPetTuActivity") }
        pump(300)
    }

    /** A web page of the app (route /app/WebActivity) and the bridge object it injects into the page (jsObj). */
    fun openPage(url: String): WebBaseFragment {
        "/app/WebActivity?url=${URLEncoder.encode(url, "UTF-8")}&title=page".navigation()
        pump(3000) { current() is WebActivity }
        pump(300)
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

    // ---- game mode on the game host, with the main looper's clock moving (the app's coroutine delays)

    /** Game mode as after the splash: the game host, and the start-up call's guest user (not an earlier test's). */
    fun startGame() {
        val earlier = UserManager.userToken
        backend(true)
        launch(CocosKotlinActivity::class.java)
        MyApplication.instance.initBusiness()
        runClock(8000) { UserManager.userToken.let { it.isNotEmpty() && it != earlier } }
    }

    /** Runs the main looper with its clock moving (the app's coroutine delays), starting asked-for activities. */
    fun runClock(millis: Long = 2000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            run(0)
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** The last showing dialog whose class is named [name]. */
    fun dialogNamed(name: String): DialogFragment? = dialogs().lastOrNull { it.javaClass.simpleName == name }

    /** Clicks a view of the dialog once the app's click guard (600 ms after the last click or dialog close) has passed. */
    fun guardedTap(dialog: DialogFragment?, id: Int) = guardedTap(dialog!!.dialog!!.findViewById<View>(id))

    fun guardedTap(view: View) {
        runClock(3000) { System.currentTimeMillis() - mLastClickMills > 650 }
        view.performClick()
        runClock(500)
    }

    /** The backend stand-in's requests to [path]. */
    fun sent(path: String) = Backend.requests().filter { it.path == path }

    // ---- game mode from the launcher, on the process's first port, past starts the host can't resolve

    /** The system property that keeps the process's first backend port. */
    private const val PORT = "test.backend.port"

    /**
     * Game-mode start: privacy agreed on the splash, the guest's login page, then the game host by its route.
     * The app's HTTP clients keep the address of their first use in the shared sandbox, so the stand-in listens on the
     * process's first port (system property [PORT]).
     */
    fun startGameFromSplash(): CocosKotlinActivity {
        resetSharedStores()
        backend(gameMode = true)
        System.getProperty(PORT)?.let { Backend.start(it.toInt()) } ?: System.setProperty(PORT, Backend.baseUrl().substringAfterLast(':'))
        Backend.setGameMode(true)
        DataStoreManager.customDomain = Backend.baseUrl()
        launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        runCatching { click("同意") }
        runWithClock(5000) { current() is LoginWechatActivity }
        "/app/CocosActivity".navigation()
        runWithClock(3000) { current() is CocosKotlinActivity }
        return current() as CocosKotlinActivity
    }

    /** Empties what outlives a test in the shared sandbox: the app's stores and its account-deleted flags. */
    fun resetSharedStores() {
        (CacheStore::class.java.getDeclaredField("stores").apply { isAccessible = true }.get(null) as Map<*, *>).values.forEach { (it as CacheStore).clearAll() }
        DeleteConfirmDialog.showed = false
        getBoolean(LiveEventBusKey.USER_ACCOUNT_DELETED).post(false)
    }

    /**
     * Runs the looper with its clock kept in step (the app's delayed main-thread work comes due), going on past
     * starts the host can't resolve (system settings pages).
     */
    fun runWithClock(ms: Long = 1200, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (true) {
            runCatching { run(0, done) }
            if (done() || System.currentTimeMillis() > end) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Clicks the view [id] in a dialog or the page, after the app's shared double-click guard. */
    fun tapId(id: Int) {
        val roots = dialogs().mapNotNull { it.dialog?.window?.decorView } + current()!!.window.decorView
        Thread.sleep(1050) // the app's shared double-click guard (1 s for the login button)
        roots.firstNotNullOf { it.findViewById<View>(id) }.performClick()
        runWithClock()
    }

    /** The latest toast's text (the app's toasts carry their own view). */
    fun toast() = ShadowToast.getLatestToast()?.view?.let { v -> (v as? TextView ?: v.findViewById(android.R.id.message))?.text?.toString() }

    /** Dialogs shown on any live page (the splash and the login page both listen for the deletion). */
    fun shownDialogs() = ActivityManager.activityStore.mapNotNull { it.get() }.flatMap { dialogs(it) }

    fun finish() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        implicit.clear()
        ARouter.getInstance().destroy()
        Backend.stop()
    }
}
