/*
 * Names cache durations as CacheStage values, each holding a single millisecond count. The
 * companion offers lazily created shared instances, and equality and hashing depend on validTimeMs
 * alone, so two stages with the same count are interchangeable.
 */
package com.cyvozo.manager

/**
 * -------------------------------------------------------------------
 * Description : 服务端缓存策略
 *
 * [RESPONSE_TIME_X]      多长时间内，再次访问缓存
 * -------------------------------------------------------------------
 */
class CacheStage(var validTimeMs: Int) {
    companion object {
        val NONE by lazy { CacheStage(0) }
        val RESPONSE_TWICE by lazy { CacheStage(1) }
        val RESPONSE_DIF_TWICE by lazy { CacheStage(2) }
        /**
         * 5 * 60 * 1000 = 300000 ms; the 10- and 60-minute entries scale the same way.
         */
        val RESPONSE_TIME_5MIN by lazy { CacheStage(5 * 60 * 1000) }
        val RESPONSE_TIME_10MIN by lazy { CacheStage(10 * 60 * 1000) }
        val RESPONSE_TIME_60MIN by lazy { CacheStage(60 * 60 * 1000) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CacheStage

        if (validTimeMs != other.validTimeMs) return false

        return true
    }

    override fun hashCode(): Int {
        return validTimeMs
    }
}
