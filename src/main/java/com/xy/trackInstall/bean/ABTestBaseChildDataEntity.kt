package com.xy.trackInstall.bean

/**
 * One experiment entry of the AB test data: its id, the experiment key and the group the user is in.
 */
class ABTestBaseChildDataEntity {
    var id: String? = null
    var exp_key: String? = null
    var group_id: Int = 0
    override fun toString(): String {
        return "ABTestBaseChildDataEntity(id=$id, exp_key=$exp_key, group_id=$group_id)"
    }
}
