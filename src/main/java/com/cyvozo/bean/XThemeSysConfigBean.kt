/*
 * Holds developPs, whose getter returns a fixed literal whenever the stored value is null or
 * blank.
 */
package com.cyvozo.bean

open class XThemeSysConfigBean {
    var developPs: String? = null
        get() {
            return if (field.isNullOrBlank()) "DEVELOP_PASSWORD" else field
        }
}
