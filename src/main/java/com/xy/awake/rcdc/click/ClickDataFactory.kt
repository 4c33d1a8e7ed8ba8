/*
 * Carries out the landing action of a clicked push message, chosen by landing.type. Type 2 opens a
 * link, either through a registered listener or in the internal web view. Type 3 starts an
 * activity named by class and fills its extras from customized fields. Type 1 and unknown types
 * only log.
 */
package com.xy.awake.rcdc.click

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.ReCallManager
import com.xy.common.ext.infoLog
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.ComeInMessage

object ClickDataFactory {

	//自定义页面
	private fun customClick(activity : Context,customMessage: ComeInMessage){
		// The as-String cast sits outside this method's try, so a missing URL throws to clickData,
		// which catches it.
		val androidUrl  = customMessage.landing?.rule?.android_url as String
		try {
			// android_url must be a fully qualified class name, loaded by reflection. An unknown
			// name throws ClassNotFoundException, which the catch reports.
			val intent = Intent(activity, Class.forName(androidUrl))
			// NEW_TASK is required because the context may not be an activity.
			intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
			// Each field's name becomes the extra key, and its value's type picks the putExtra
			// overload. A value that is not a Boolean, Int, Long or Float, such as a Double or a
			// nested object, is sent as its string.
			customMessage.landing?.rule?.customized_fields?.forEach { it: JSONObject ->
				//判断类型
				when (it["value"]){
					is Boolean ->{
						intent.putExtra(it["name"] as String,it["value"] as Boolean)
					}
					is Int ->{
						intent.putExtra(it["name"] as String,it["value"] as Int)
					}
					is Long ->{
						intent.putExtra(it["name"] as String,it["value"] as Long)
					}
					is Float ->{
						intent.putExtra(it["name"] as String,it["value"] as Float)
					}
					else ->{
						intent.putExtra(it["name"] as String,it["value"].toString())
					}
				}

			}
			activity.startActivity(intent)


		}catch (e : Exception){
			CatchExceptionManager.throwException(e)
		}
	}

	//网页页面
	private fun webViewClick(activity : Context,customMessage: ComeInMessage){
		// A null link makes this cast throw, and clickData's catch reports it. A blank link only
		// logs and returns.
		val mUrl = customMessage.landing?.rule?.linkUrl as String
		if(mUrl.isBlank()){
			infoLog("未设置url!!!!!","XPush")
			return
		}
		// A registered listener takes over the URL completely. Otherwise the built-in
		// WebViewActivity opens it.
		if(ReCallManager.afterClickUrlListener==null){
			val intent = Intent(activity, WebViewActivity::class.java)
			intent.putExtra(Intent.EXTRA_ORIGINATING_URI,mUrl)
			activity.startActivity(intent)
		}else{
			ReCallManager.afterClickUrlListener?.afterClick(mUrl)
		}
	}



	fun clickData(activity : Context,customMessage: ComeInMessage) {
		infoLog("ClickDataFactory：点击解析:$customMessage","XPush")
		try{
			// A null landing also falls to the else branch and is ignored.
			when(customMessage.landing?.type){
				1 ->{
					infoLog("ClickDataFactory：点击回到应用","XPush")
				}
				2 -> {
					infoLog("ClickDataFactory：打开指定链接","XPush")
					webViewClick(activity,customMessage)
				}
				3 -> {
					infoLog("ClickDataFactory：自定义页面","XPush")
					customClick(activity,customMessage)
				}
				else -> {
					infoLog("ClickDataFactory：兼容新数据不处理","XPush")
				}
			}
		}catch (e :Exception){
			CatchExceptionManager.throwException(e)
		}
	}


}
