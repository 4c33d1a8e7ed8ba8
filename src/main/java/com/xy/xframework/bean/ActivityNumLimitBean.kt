/*
 * Holds a stack of weakly referenced activities with a count limit.
 */
package com.xy.xframework.bean

import android.app.Activity

import java.lang.ref.WeakReference
import java.util.Stack

class ActivityNumLimitBean {
    var store: Stack<WeakReference<Activity>> = Stack()
    var limitNum: Int = 1
}
