package com.net.common.ui.permission

/**
 * Button choices of the permission explain dialogs.
 */
interface ClickAllowListener {
    fun clickAllow()
    fun clickRefuse()
    fun turn2Setting()
}
