/*
 * Mutable holder with a single nullable name that is null by default.
 */
package com.zalrotia.xadv3.bean

class OrderPreBeanV2 {
    var adPrimeName: String? = null
}
