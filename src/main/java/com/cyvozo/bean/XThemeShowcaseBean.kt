/*
 * Holds a showcase's upper and lower image lists plus layout and display-type strings.
 * getTotalList merges both lists, upper items first, by turning each element into JSON and parsing
 * it back into a new XThemeModuleBean. Elements whose JSON is null, blank or fails to parse are
 * dropped.
 */
package com.cyvozo.bean

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.xy.common.ext.toJsonString

open class XThemeShowcaseBean {
    var upAppResourceImageList: MutableList<XThemeModuleBean>? = null
    var downAppResourceImageList: MutableList<XThemeModuleBean>? = null
    var layout: String? = null
    var resourceShowType: String? = null
    fun getTotalList():List<XThemeModuleBean>{
        val list = mutableListOf<XThemeModuleBean>()
        upAppResourceImageList?.forEach {
            val item = it.toJsonString()?.takeIf { it.isNotBlank() }?.runCatching {
                JSON.parseObject(this, object : TypeReference<XThemeModuleBean>() {})
            }?.getOrNull()
            if(item != null){
                // The copy shown takes imageUrl2 as its imageUrl, so the merged list carries the
                // second URL in the field the banner loads.
                item.imageUrl = item.imageUrl2
                list.add(item)
            }
        }
        downAppResourceImageList?.forEach {
            val item = it.toJsonString()?.takeIf { it.isNotBlank() }?.runCatching {
                JSON.parseObject(this, object : TypeReference<XThemeModuleBean>() {})
            }?.getOrNull()
            if(item != null){
                item.imageUrl = item.imageUrl2
                list.add(item)
            }
        }
        return list
    }
}
