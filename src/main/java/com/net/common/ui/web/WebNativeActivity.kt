/*
 * A native web page variant: onCreate rewrites the url extra with the common parameters before the
 * base class starts. initView replaces the base setup and only attaches a lifecycle observer
 * tagged with the page name.
 */
package com.net.common.ui.web

import android.os.Bundle

import com.net.common.ext.addWebCommonParameter
import com.xy.track.observer.ActivityLifecycleObserver
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.web.WebBaseNativeActivity

/**
 * 网页：加载原生网页
 */
class WebNativeActivity : WebBaseNativeActivity(), IActivityPoint {
    override fun getPageCode(): String = this::class.java.simpleName


    override fun onCreate(savedInstanceState: Bundle?) {
        val webUrl = intent?.getStringExtra("url")
        // A missing url stays null, so the extra is overwritten with null rather than a rewritten
        // URL.
        intent?.putExtra("url",webUrl?.addWebCommonParameter())
        super.onCreate(savedInstanceState)
    }
    override fun initView() {
        lifecycle.addObserver(ActivityLifecycleObserver(this, pageName))
    }

    override fun getPageName(): String = "网页"
}
