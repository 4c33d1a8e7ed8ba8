/*
 * Position codes for the init and back points.
 */
package com.cyvozo.constant

object XThemePositionCode {
    const val POSITION_INIT = "init"
    const val POSITION_BACK = "back"
}
