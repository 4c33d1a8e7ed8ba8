/*
 * Holds one pet exception record, identified by a random UUID string, with image paths.
 */
package com.net.common.ui.activity

import java.util.UUID

class PetExceptionBean {
    var dataTimeStamp = 0L
    var uuid = UUID.randomUUID().toString()
    var name = ""
    var typeName = ""
    var content = ""
    var imgPaths = mutableListOf<String>()
}
