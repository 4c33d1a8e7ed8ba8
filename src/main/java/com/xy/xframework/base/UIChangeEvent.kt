/*
 * Groups the event objects a base screen observes to show or dismiss a dialog, finish itself and
 * handle the back key.
 */
package com.xy.xframework.base

import com.xy.xframework.command.SingleLiveEvent
import com.xy.xframework.dialog.loading.ShowDialogEntity

/**
 * Each event is created on first access with LazyThreadSafetyMode.NONE, so it has no
 * synchronization and the first read of each should happen on one thread.
 */
class UIChangeEvent {

    /* 显示弹窗 */
    val showDialogEvent by lazy(LazyThreadSafetyMode.NONE) { SingleLiveEvent<ShowDialogEntity>() }

    /* 关闭弹窗 */
    val dismissDialogEvent by lazy(LazyThreadSafetyMode.NONE) { SingleLiveEvent<Void>() }

    /* 关闭界面 */
    val finishEvent by lazy(LazyThreadSafetyMode.NONE) { SingleLiveEvent<Void>() }

    /* 返回键 */
    val onBackPressedEvent by lazy(LazyThreadSafetyMode.NONE) { SingleLiveEvent<Any>() }
}
