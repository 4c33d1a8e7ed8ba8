/*
 * One stored weight record: pet name, day timestamp, weight, random uuid.
 */
package com.net.common.ui.activity

import java.util.UUID

class PetWeightBean() {
    //时间戳   00:00:00
    var dataTimeStamp: Long = 0

    var weight: Float = 0F

    var name:String = ""

    var uuid:String =  UUID.randomUUID().toString()
}
