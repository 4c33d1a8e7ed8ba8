package com.net.common

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.net.backend.Backend
import com.net.common.manager.DataStoreManager
import com.xy.xframework.lifecycle.ActivityManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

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

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    fun finish() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        ARouter.getInstance().destroy()
        Backend.stop()
    }
}
