/*
 * Data holder pairing an experiment key with its integer group id.
 */
package com.xy.trackInstall.bean

data class ABTestAdEntity(val exp_key: String, val group_id: Int)
