/*
 * Pairs a reward payload with a message, and both may be null.
 */
package com.zalrotia.xadv3.bean

class AdResult {

    var result: GainRewardBean? = null

    var msg: String? = null
}
