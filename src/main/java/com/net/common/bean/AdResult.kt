/*
 * Pairs a reward result with a status text; both start null.
 */
package com.net.common.bean

import com.zalrotia.xadv3.bean.GainRewardBean

class AdResult {
    var result: GainRewardBean? = null

    /**
     * 0=启动
     * 1=成功
     * 2=失败
     */
    var msg: String? = null
}
