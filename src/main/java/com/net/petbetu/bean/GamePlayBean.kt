package com.net.petbetu.bean

/**
 * Every field defaults to null, so GamePlayBean() builds an empty instance. equals and copy cover
 * every field, including userDailyDataResVo.
 */
data class GamePlayBean (
    /*累计刷单人数*/
    var adTimes: Int? = null,
    /*底部说明展示buttonNotes*/
    var buttonNotes: String? = null,
    /*按钮底部标签tips*/
    var buttonTips: String? = null,
    /*按钮激励标题title*/
    var buttonTitle: String? = null,
    /*按钮类型 1以广告方式点击玩游戏；2以领取取现券方式点击玩游戏(需要控制游戏权限)*/
    var buttonType: Int? = null,
    /*首页返回的平分金额 清0或更新*/
    var divideAmount: String? = null,
    /*剩余的免费次数*/
    var freeTimes: Int? = null,
    /*总参与次数*/
    var joinNumber: Int? = null,
    /*取现池金额*/
    var poolAmount: String? = null,
    /*挑战完成人数*/
    var reachNumber: Int? = null,
    /*最大步数对应的剩余次数. freeTimes为0时,剩余次数依然可点击; 这个值为0时不可点击*/
    var totalTimes: Int? = null,
    /*首页全部数据*/
    var userDailyDataResVo: UserDailyBean? = null
)
