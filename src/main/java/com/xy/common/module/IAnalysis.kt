/*
 * Contract for an analytics backend: it is initialised with the Application, then tracks events
 * and updates the user id, base info and session id.
 */
package com.xy.common.module

import android.app.Application

import org.json.JSONObject

interface IAnalysis {

    fun init(application: Application)

    fun track(eventName: String, properties: JSONObject? = null)

    fun updateUserId(userId: String)

    fun updateBaseInfoConfig(key: String, value: String)

    fun forceSessionId()
}
