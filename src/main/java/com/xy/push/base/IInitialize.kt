/*
 * Declares the vendor init step that each push SDK runs with a context and an optional
 * registration listener.
 */
package com.xy.push.base

import android.content.Context
import com.xy.push.interfaces.OnRegisterListener

interface IInitialize {
    /**
     * 厂商初始化
     */
    fun init(context: Context, onRegisterListener: OnRegisterListener?)

}
