/*
 * Passes begin and end monitor calls to com.xy.common.ext, keyed by the string and tagged "XPush".
 */
package com.xy.push.jpush.ext

fun String.beginMonitor() {
    com.xy.common.ext.beginMonitor(this,"XPush")
}

fun String.endMonitor() {
    com.xy.common.ext.endMonitor(this,"XPush")
}
