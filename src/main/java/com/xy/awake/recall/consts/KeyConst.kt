/*
 * Holds mutable user, device and distinct identifiers plus insertion-ordered custom properties.
 */
package com.xy.awake.recall.consts

/**
 * Key 值
 */
class KeyConst {

    /**
     * UserID
     */
    var USER_ID: String? = ""

    /**
     * 设备ID
     */
    var DEVICE_ID: String? = ""

    /***
     * DistinctID
     */
    var DISTINCT_ID: String? = ""

    /***
     * 自定义属性
     */
    var CUSTOM_PROPERTIES: MutableMap<String, String>? = LinkedHashMap()

    /**
     * Does nothing if CUSTOM_PROPERTIES was set to null. A value for an existing key is
     * overwritten.
     */
    fun putCustomProperties(key: String, value: String) {
        CUSTOM_PROPERTIES?.put(key, value)
    }

    fun putCustomProperties(map: Map<String, String>) {
        CUSTOM_PROPERTIES?.putAll(map)
    }
}
