/*
 * Thin logging facade over Logger: each call sets a one-off tag with Logger.t and logs at one
 * level. Most methods drop null or blank messages. The error and uncaughtException overloads that
 * take a throwable log even without text, and they prefix a fixed caught or uncaught label. The
 * tag also steers WriteHandler, which sends tags starting with Monitor_, XRequest/XResponse or
 * AnalyMsg/AnalyAPI to separate files.
 */
package com.xy.common.monitor

import com.orhanobut.logger.Logger
import com.xy.common.ext.isJson
import com.xy.common.ext.isXml

object WatchLog {

    fun assert_(tag: String?=null, msg: String?=null) {
        if(msg.isNullOrBlank()) return
        Logger.t(tag).wtf(msg)
    }

    fun error(tag: String?=null, msg: String?=null, throwable: Throwable? = null) {
        Logger.t(tag).e(throwable, "已捕获异常，不会崩溃：%s \n", msg)
    }

    fun error(tag: String?=null, msg: String?=null) {
        if(msg.isNullOrBlank()) return
        Logger.t(tag).e("已捕获异常，不会崩溃：%s \n", msg)
    }

    fun uncaughtException(tag: String?=null, msg: String?=null, throwable: Throwable? = null) {
        Logger.t(tag).e(throwable, "未捕获异常，会崩溃：%s \n", msg)
    }

    fun debug(tag: String?=null, msg: String?=null) {
        if(msg.isNullOrBlank()) return
        Logger.t(tag).d(msg)
    }

    fun info(tag: String?=null, msg: String?=null) {
        if(msg.isNullOrBlank()) return
        Logger.t(tag).i(msg)
    }

    fun verbose(tag: String?=null, msg: String?=null) {
        if(msg.isNullOrBlank()) return
        Logger.t(tag).v(msg)
    }

    fun warn(tag: String?=null, msg: String?=null) {
        if(msg.isNullOrBlank()) return
        Logger.t(tag).w(msg)
    }

    //Json 格式化打印
    fun json(tag: String?=null, msg: String?=null) {
        if (msg.isNullOrBlank()) return
        // Text that isn't valid JSON is still logged at info level, so the format check never
        // drops a message.
        if (msg.isJson()) {
            Logger.t(tag).json(msg)
        } else {
            Logger.t(tag).i(msg)
        }
    }

    //Xml 格式化打印
    fun xml(tag: String?=null, msg: String?=null) {
        if (msg.isNullOrBlank()) return
        // This uses the same fallback as json: isXml returns false on any parse error, so non-XML
        // text goes to info.
        if (msg.isXml()) {
            Logger.t(tag).xml(msg)
        } else {
            Logger.t(tag).i(msg)
        }
    }
}
