/*
 * Carries the attribute parameters of one event as mutable, mostly nullable fields, grouped by the
 * Chinese section comments into purchase, payment, content, ad, push, permission, crash, analysis,
 * order and error data. AMFirstLevel holds one instance as item_attr. Only game_level and
 * user_level get a non-null starting value, read from WebEventManager when an instance is built;
 * all other fields start null and are filled in later through their setters. toMap flattens the
 * object by turning it into JSON text with toJsonString and parsing that text back with fastjson
 * into a string-keyed map.
 */
package com.net.common.bean

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.net.common.manager.WebEventManager
import com.xy.common.ext.toJsonString

class AMSecondLevel {
    var sort_name: String? = null
    var sort_id: String? = null
    var title: String? = null
    var position: String? = null

    //部分购买信息
    var unlock_part: String? = null
    var unlock_coin: String? = null

    //支付入口信息
    var coin_id: String? = null
    var coin_num: String? = null
    var uncash_name: String? = null
    var uncash_type: String? = null

    //UI数据
    var part_no: String? = null

    //内容信息
    var recom_skits_id: String? = null
    var content_id: String? = null//内容id
    var content_type: String? = null//内容类型
    var resource_position: String? = null//位置
    var resource_type: String? = null //资源分类
    var resource_name: String? = null//资源名称
    var resource_id: String? = null
    var resource_fatherid: String? = null
    var item_id: String? = null//广告位Id
    var advertising_id: String? = null//广告id
    var advertising_name: String? = null//广告位名称
    var advertising_type: String? = null//广告类别
    var advertising_space: String? = null//广告触发广告位
    var advertising_platform_name: String? = null//广告渠道
    var advertising_platform: Int? = null //广告的平台
    var bidding_type: String? = null//是否竞价
    var ecpm: String? = null //广告价格
    var gm_abtest: String? = null //是否走聚合
    var click_code: String? = null//广点通点击坐标
    var pay_amount: String? = null//订单价格(分)
    var music_id: String? = null
    var music_name: String? = null
    var pay_id: String? = null
    var pay_name: String? = null

    //统计推送
    var push_name: String? = null//统计推送UI、标示
    var parameter_data: String? = null//统计推送附加参数
    var guide_order: Int? = null //引导位置
    var guide_name: String? = null //引导名称

    var peimission_type: String? = null//权限类型
    var check_or_not: String? = null//权限状态
    var agreement_type: String? = null

    var redbag_id: String? = null

    //奔溃事件
    var error_data: String? = null
    // =======================app分析数据======================
    var code_bits: String? = null
    var skits_source: String? = null//来源作品
    var show_source: String? = null//来源内容
    var segment_id: String? = null//分集
    var skits_id: String? = null//作品id
    var skits_name: String? = null//作品名称
    var show_type: String? = null//位置类型
    var show_num: String? = null//展示次数

    var art_type: String? = null
    var art_data_id: String? = null
    var art_item_name: String? = null

    var click_back: String? = null
    var pay_source: String? = null //购买来源字段

    /**
     *   支付数据
     */
    var order_type: String? = null//订单类型
    var choice_type: String? = null//充值-选择方式

    var url: String? = null

    var pop_type: String? = null
    var pop_name: String? = null

    var device_id: String? = null
    var customdata: String? = null

    @JvmField
    var is_right: String? = null

    /**
     * Both defaults are copied once, when the instance is created, so a later change in
     * WebEventManager does not reach instances built earlier.
     */
    var game_level: String? = WebEventManager.gameLevel
    var user_level: String? = WebEventManager.userLevel

    /**
     * 错误数据
     * */
    var errormsg: String? = null

    // 通过 JSON 序列化后再解析为字符串映射，失败或为空时返回 null
    fun toMap(): Map<String, String>? {
        val json = this.toJsonString()
        var result: Map<String, String>? = null
        if (json != null) {
            result = try {
                // Blank text is never handed to the parser; it goes straight to the null result.
                if (json.isNotBlank()) {
                    // The anonymous TypeReference subclass keeps the generic Map<String, String>
                    // type at runtime, which a plain class literal would lose to erasure.
                    JSON.parseObject(json, object : TypeReference<Map<String, String>>() {})
                } else {
                    null
                }
            } catch (e: Exception) {
                // Any parse exception is swallowed here, so callers get null on failure with no
                // cause attached, the same result as blank JSON.
                null
            }
        }
        return result
    }
}
