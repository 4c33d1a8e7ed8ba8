/*
 * Gives the seven shown Activity lifecycle callbacks empty bodies, so a subclass overrides only
 * the callbacks it needs and inherits no-ops for the rest.
 */
package com.xy.xframework.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 空实现的生命周期回调，按需重写
 */
open class DefaultActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Every body here is empty, so an override that calls super gains nothing from it.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
