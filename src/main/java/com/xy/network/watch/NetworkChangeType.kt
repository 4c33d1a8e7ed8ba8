/*
 * Two connectivity states, each carrying a mutable display description.
 */
package com.xy.network.watch

enum class NetworkChangeType(var desc:String){
    AVAILABLE("有网络"),
    Lost("无网络")
}
