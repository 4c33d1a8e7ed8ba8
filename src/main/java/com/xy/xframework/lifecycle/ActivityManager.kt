/*
 * Keeps an ordered list of weak references to activities through application lifecycle callbacks.
 * Creation appends an activity, resuming an earlier page moves it to the end, and destruction
 * removes it along with cleared references. A started-activity counter drives the FOREGROUND and
 * BACKGROUND states, and END follows when the last activity is destroyed. Each change is pushed
 * synchronously to the registered observers. Lookups and finishing walk only activities still
 * reachable.
 */
package com.xy.xframework.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.xy.common.ext.debugLog
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 页面栈与前后台状态：init 后自动记录所有 Activity，栈顶为当前页面
 */
object ActivityManager {

    /**
     * 页面栈，最后一个为当前页面
     */
    val activityStore: MutableList<WeakReference<Activity>> = CopyOnWriteArrayList()

    /**
     * Copy-on-write, so an observer can add or remove observers while changeState iterates.
     */
    private val stateObservers: MutableList<(ActivityStateType) -> Unit> = CopyOnWriteArrayList()

    /**
     * Counts activities between onStart and onStop; changed only from the lifecycle callbacks.
     */
    private var startedCount = 0

    /**
     * Starts as FOREGROUND, so the first activity start raises no event.
     */
    @Volatile
    var appState: ActivityStateType = ActivityStateType.FOREGROUND
        private set

    private var application: Application? = null

    fun init(application: Application) {
        // A repeat init with the same application returns early, so the callbacks are not
        // registered twice.
        if (this.application === application) return
        this.application = application
        application.registerActivityLifecycleCallbacks(object : DefaultActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Removing first keeps one entry per activity and prunes references already
                // cleared.
                remove(activity)
                activityStore.add(WeakReference(activity))
            }

            override fun onActivityStarted(activity: Activity) {
                // FOREGROUND is raised only on the 0 to 1 step; e.g. A started (1), B started (2),
                // A stopped (1) raises nothing.
                startedCount++
                if (startedCount == 1 && appState != ActivityStateType.FOREGROUND) {
                    changeState(ActivityStateType.FOREGROUND)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // 重新回到前台的页面移到栈顶
                if (getCurrentActivity() != activity && activityStore.any { it.get() == activity }) {
                    // An activity already in the list but not last, e.g. one brought forward
                    // without being recreated, moves to the end so getCurrentActivity matches the
                    // resumed page.
                    remove(activity)
                    activityStore.add(WeakReference(activity))
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // Guarded so the count never goes below zero; a configuration change stops and
                // restarts the activity, so it raises no BACKGROUND.
                if (startedCount > 0) startedCount--
                if (startedCount == 0 && !activity.isChangingConfigurations) {
                    changeState(ActivityStateType.BACKGROUND)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                remove(activity)
                // END is raised when the list empties, except during a configuration change.
                if (activityStore.isEmpty() && !activity.isChangingConfigurations) {
                    changeState(ActivityStateType.END)
                }
            }
        })
    }

    private fun remove(activity: Activity) {
        // Compares by the referent's identity and drops cleared references in the same pass.
        activityStore.removeAll { it.get() == null || it.get() == activity }
    }

    private fun changeState(state: ActivityStateType) {
        debugLog("app state -> $state", "ActivityManager")
        appState = state
        // Observers run on the calling thread, which is the main thread for lifecycle callbacks.
        stateObservers.forEach { it.invoke(state) }
    }

    /**
     * 监听前后台变化（FOREGROUND / BACKGROUND / END），一直有效
     */
    fun observeForever(observer: (ActivityStateType) -> Unit) {
        stateObservers.add(observer)
    }

    fun removeObserver(observer: (ActivityStateType) -> Unit) {
        stateObservers.remove(observer)
    }

    private fun aliveActivities(): List<Activity> = activityStore.mapNotNull { it.get() }

    /**
     * 当前页面（栈顶）
     */
    fun getCurrentActivity(): Activity? = aliveActivities().lastOrNull()

    /**
     * JvmName avoids a clash with getCurrentActivity(); lastTwo below does the same.
     */
    val currentActivity: Activity?
        @JvmName("currentActivityValue") get() = getCurrentActivity()

    /**
     * 当前页面的上一个页面
     */
    fun getLastTwo(): Activity? {
        val list = aliveActivities()
        // E.g. a list [A, B, C] gives B; fewer than two live activities give null.
        return if (list.size >= 2) list[list.size - 2] else null
    }

    val lastTwo: Activity?
        @JvmName("lastTwoValue") get() = getLastTwo()

    /**
     * Counts only activities still reachable.
     */
    val activitySize: Int
        get() = aliveActivities().size

    /**
     * 按类名（simpleName）找最近打开的页面
     */
    fun getActivity(name: String): Activity? = aliveActivities().lastOrNull { it::class.java.simpleName == name }

    /**
     * 找最近打开的该类型（含子类）页面
     */
    fun <T : Activity> getActivity(clazz: Class<T>): T? {
        // isInstance matches subclasses too; the last match is the most recently created or
        // resumed one.
        @Suppress("UNCHECKED_CAST")
        return aliveActivities().lastOrNull { clazz.isInstance(it) } as T?
    }

    /**
     * Matches by simple name only, so same-named classes in different packages count alike.
     */
    fun isInActivityStack(name: String): Boolean = getActivity(name) != null

    /**
     * Based on the counter, not appState: before any activity has started this is false while
     * appState is FOREGROUND.
     */
    fun isApplicationInForeground(): Boolean = startedCount > 0

    fun finishActivity(activity: Activity?) {
        // Activities already finishing are skipped, and null is ignored.
        activity?.takeIf { !it.isFinishing }?.finish()
    }

    /**
     * 关闭除 name（simpleName）以外的所有页面
     */
    fun finishActivityExcept(name: String) {
        // Every instance whose simple name equals name stays open.
        aliveActivities().filter { it::class.java.simpleName != name }.forEach { finishActivity(it) }
    }

    fun finishAllActivity() {
        aliveActivities().forEach { finishActivity(it) }
    }

    /**
     * 关闭所有页面并结束进程
     */
    fun exitApp() {
        finishAllActivity()
        // Posted to the main looper, so the process is killed after the current main-thread
        // message has returned.
        Handler(Looper.getMainLooper()).post {
            Process.killProcess(Process.myPid())
        }
    }
}
