/*
 * Declares the initialization entry point that takes a context and identifier keys.
 */
package com.xy.awake.recall.base

import android.content.Context
import com.xy.awake.recall.consts.KeyConst

/**
 * 初始化
 */
interface IInItialize {
    fun initSdk(context: Context , key:KeyConst)
}
