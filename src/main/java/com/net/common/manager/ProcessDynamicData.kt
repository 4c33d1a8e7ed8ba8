/*
 * Parses a web event's JSON payload into one DynamicDataBean and wraps it as the only popup entry
 * of a fresh ExtendDataBean. It then hands that bean to DynamicDataListUtils, together with the
 * CocosKotlinActivity instance when that instance is an AppCompatActivity.
 */
package com.net.common.manager

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.net.common.bean.DynamicDataBean
import com.net.common.bean.ExtendDataBean
import com.net.common.util.DynamicDataListUtils
import com.net.qavideo.cocos.CocosKotlinActivity
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.lifecycle.ActivityManager
import kotlin.text.isBlank

suspend fun process(webEvent: WebEvent) {
    // Throws if mData is null; only a blank string counts as empty.
    val mData = webEvent.mData!!
    val dynamicDataBean = try {
        if (mData.isBlank()) null else JSON.parseObject<DynamicDataBean>(
            mData,
            object : TypeReference<DynamicDataBean>() {}
        )
    } catch (e: Exception) {
        // Malformed JSON is swallowed, so nothing gets processed.
        null

    }
    val extendDataBean = ExtendDataBean()


    val activity =
        when (val temp =
            ActivityManager.getActivity(CocosKotlinActivity::class.java)) {
            is AppCompatActivity -> {
                temp
            }

            else -> {
                // No matching activity still processes, with null.
                null
            }
        }
    dynamicDataBean?.let {
        extendDataBean.popupDataList = mutableListOf(it)
        DynamicDataListUtils.process(
            extendDataBean,
            activity
        )
    }


}
