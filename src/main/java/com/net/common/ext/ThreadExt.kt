package com.net.common.ext

import android.os.Looper

/** 当前是否在主线程 */
fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
