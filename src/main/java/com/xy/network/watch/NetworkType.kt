/*
 * Network kinds reported by NetworkManager, each carrying a display label in desc.
 */
package com.xy.network.watch

/**
 * 当前网络类型
 */
enum class NetworkType(var desc: String) {
    NONE("无网络"),
    WIFI("WiFi"),
    MOBILE("移动网络"),
    ETHERNET("以太网"),
    UNKNOWN("未知网络")
}
