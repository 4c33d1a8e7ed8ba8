/*
 * Callback that receives a link URL in place of the built-in web view when one is registered.
 */
package com.xy.awake.rcdc.click

interface AfterClickUrlListener {
    fun afterClick(url : String)
}
