/*
 * Handles an incoming link by reading its "url" and "extend_param" query parameters. If
 * MainActivity is already in the activity stack, the url goes straight to RouterManager. Otherwise
 * the splash page opens with both values as extras. With no url, the splash page opens only when
 * at most one activity is tracked. The activity finishes itself on every path.
 */
package com.net.common.ui.router

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.net.common.ext.navigation
import com.net.common.ext.pageRouter
import com.net.common.manager.RouterManager
import com.net.common.ui.main.MainActivity
import com.xy.xframework.lifecycle.ActivityManager

class RouterActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        val host = data?.host
        val path = data?.path
        val page = data?.getQueryParameter("url")
        val extend_param = data?.getQueryParameter("extend_param")
        Log.d("RouterActivity222", "host = $host , path =  $path , page = $page , extend_param = $extend_param")
        if (!page.isNullOrEmpty()) {
            val mainActivityName = MainActivity::class.java.simpleName
            // The stack is checked by simple class name, so any tracked activity with the same
            // simple name counts as present.
            val isInStack = ActivityManager.isInActivityStack(mainActivityName)
            if (isInStack) {
                RouterManager.routerPare(page)
            } else {
                val extras = mutableMapOf<String, Any>()
                extras["url"] = page
                if (!extend_param.isNullOrEmpty()) {
                    extras["extend_param"] = extend_param
                }
                "/app/SplashActivity".pageRouter(extras)
                    .navigation()
            }
        } else if (ActivityManager.activitySize <= 1) {
            // No other activity is open, so start the app from the splash screen
            "/app/SplashActivity".navigation()
        }
        // This also runs when a link without a url arrives while other activities are open, so in
        // that case nothing is opened.
        finish()
    }


}
