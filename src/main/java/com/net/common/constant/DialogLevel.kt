/*
 * Dialog ranks as offsets below Int.MAX_VALUE, so subtraction never overflows. Declaration order
 * is not rank order; by value, largest first: YOUNG_MODE_TIPS and MAX_LEVEL (equal), ANIMATION
 * (-500), START_APP_INSERT_AD (-1000), UPDATE_APP (-2000), CERTIFICATION (-3000), PERMISSION
 * (-3300), FUNCTION (-4000), OPERATION (-10000).
 */
package com.net.common.constant

object DialogLevel {

    /**
     * 开屏插屏广告
     */
    const val START_APP_INSERT_AD = Int.MAX_VALUE - 1000

    /***
     * APP实名认证
     */
    const val CERTIFICATION = Int.MAX_VALUE - 3000

    /***
     * APP更新提示
     */
    const val UPDATE_APP = Int.MAX_VALUE - 2000

    /***
     * APP权限弹窗
     */
    const val PERMISSION = Int.MAX_VALUE - 3300

    /***
     * APP开启青少年模式
     */
    const val YOUNG_MODE_TIPS = Int.MAX_VALUE

    /***
     * 系统核心功能弹窗
     */
    const val FUNCTION = Int.MAX_VALUE - 4000

    /***
     * 业务操作弹窗
     */
    const val OPERATION = Int.MAX_VALUE - 10000

    /***
     * 动画弹窗
     */
    const val ANIMATION = Int.MAX_VALUE - 500

    /***
     * MAX LEVEL
     */
    const val MAX_LEVEL = Int.MAX_VALUE
}
