package com.zy.mocknet.server.bean

/**
 * HTTP header lines in the order they were added.
 */
class Headers {
    val list = mutableListOf<Pair<String, String>>()

    fun addHeader(name: String, value: String) {
        list.add(name to value)
    }
}
