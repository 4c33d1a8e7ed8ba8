/*
 * Routes String, Exception and Throwable log calls to the matching com.xy.common.ext functions,
 * always with the "XPush" tag.
 */
package com.xy.push.jpush.ext

fun String.errorLog() {
    com.xy.common.ext.errorLog(this,"XPush")
}

fun Exception.errorLog() {
    com.xy.common.ext.errorLog(this,"XPush")
}

fun Throwable.errorLog() {
    com.xy.common.ext.errorLog(this,"XPush")
}

fun String.infoLog() {
    com.xy.common.ext.infoLog(this,"XPush")
}

fun String.debugLog() {
    com.xy.common.ext.debugLog(this,"XPush")
}
