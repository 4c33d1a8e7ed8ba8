/*
 * Base IBaseDialog implementation that only holds state: no page code, a random id, no child
 * queue, level 1, and empty synchronized callback lists. It has no show or dismiss code of its
 * own.
 */
package com.xy.xframework.dialog.list

import androidx.appcompat.app.AppCompatActivity
import java.util.Collections
import java.util.UUID

/**
 * 虚拟Dialog 为了外层统一入口显示多个弹窗
 * */
open class XVirtualDialog : IBaseDialog {
    override var showCurrentPageCode: String? = null
    /**
     * A new random id is made for each instance.
     */
    override var dialogUniqueId: String? = UUID.randomUUID().toString()  // 弹窗ID

    override var mChildDialogList: XDialogListUtil? = null  //  子弹窗队列
    override var currentActivity = null as AppCompatActivity?
    override var isSuspend = false  //true 挂起弹窗
    /**
     * With this default, a dialog added without a level goes after every queued dialog whose level
     * is 1 or more.
     */
    override var dialogLevel: Int = 1  // 优先级 越大越靠前
    @Volatile
    override var isShown = false

    override var showDialogTime = 0L  //弹窗展示时间

    /**
     * Backed by synchronized lists.
     */
    override var showCallbackList: MutableList<(() -> Unit)?> ///显示回调队列
        = Collections.synchronizedList(mutableListOf())
    override var dismissCallbackList: MutableList<(() -> Unit)?> ///消失回调队列
        = Collections.synchronizedList(mutableListOf())
}
