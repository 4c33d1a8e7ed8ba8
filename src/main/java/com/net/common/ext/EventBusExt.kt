package com.net.common.ext

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/**
 * get observable
 */
fun LiveEventBusKey.getBoolean(): Observable<Boolean> {
    return get()
}

fun LiveEventBusKey.getString(): Observable<String> {
    return get()
}

fun LiveEventBusKey.getInt(): Observable<Int> {
    return get()
}

/** The same, called with the key as the argument: getBoolean(key) / getInt(key). */
@JvmName("getBooleanOf") fun getBoolean(key: LiveEventBusKey) = key.getBoolean()

@JvmName("getIntOf") fun getInt(key: LiveEventBusKey) = key.getInt()

/**
 * Channels are keyed by the enum constant's name, so renaming a constant changes which channel it
 * uses.
 */
fun <T> LiveEventBusKey.get(): Observable<T> {
    return LiveEventBus.get(this.name)
}
