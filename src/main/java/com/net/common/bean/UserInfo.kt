/*
 * Holds one user's profile and account state as a data-binding observable bean, with every
 * property nullable and writable. Five balance getters (diamondTotal, coinTotalRmb, cashTotal,
 * coinTotal, coinTodayTotal) pass through the loginType check, so what callers read depends on
 * both the stored balance and loginType.
 */
package com.net.common.bean

import androidx.databinding.BaseObservable

class UserInfo : BaseObservable(){
    /**
     * Defaults to 0 rather than null, so a fresh instance reads as id 0 until the real id is
     * assigned.
     */
    var id: Long? = 0
    var loginType: Int? = 0 //登陆渠道; 为 99 时各余额字段返回 "0"
    var userName: String? = null//昵称
    var headerImage: String? = null//头像
    var wechatUnionId: String? = null// 微信UnionId
    var wechatOpenId: String? = null// 微信OpenId
    var phone: String? = null//手机号
    var createTime: String? = null
    var status: Int? = 0
    var memberFlag: Int? = 0//会员标志
    var guestUniqueId: String? = null
    var uaToken: String? = null//登录token
    var deviceId: String? = null//设备id
    var recommendFlag: Int? = null//推荐标识
    var loginTime: String? = null//最后一次登录时间
    var messageNotifyFlag: Int? = null//消息及通知开关
    var diamondTotal: String? = null//钻石余额
        get() {
            // Only reading is masked: the setter still stores the value in field, so with field
            // "120" this returns "0" while loginType is 99 and "120" again once loginType changes.
            return if (loginType == 99) "0" else field
        }
    var userUniqueId: String? = null//用户ID
    var coinTotalRmb: String? = null
        get() {
            return if (loginType == 99) "0" else field
        }
    var guestFlag: String? = null// 降级游客标识
    var inviteCode: String? = null//用户邀请码
    var stampFlag: Int? = null//邀请成功标识
    var alipayUserId: String? = null//支付宝用户id
    var alipayUserName: String? = null//支付宝用户名称
    var realNameCertFlag: Int? = 0

    var cashTotal: String? = null
        get() {
            return if (loginType == 99) "0" else field
        }

    var coinTotal: String? = null
        get() {
            return if (loginType == 99) "0" else field
        }

    var coinTodayTotal: String? = null//今日金币
        get() {
            return if (loginType == 99) "0" else field
        }

    var newUserFlag: Int? = 0//新用户标志
    var autoWithdrawalFlag: Int? = null// 自动提现标识
    var remark: String? = null
    var channel: String? = null
    /**
     * Unlike the other optional strings this starts as "1", not null.
     */
    var activeMetaLevel: String? = "1"//活跃楼层

}
