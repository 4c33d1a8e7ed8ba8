/*
 * Turns UI, ad, login and game events into analytics reports posted through TrackManager, with two
 * methods that send straight to AnalysisManager instead. Most public methods fill an AMSecondLevel
 * bean or an attribute map and hand it to itemShow or itemClick. Those call getFirstLevel to
 * attach the page name and code, read from the top activity or from the fragment shown in
 * MainActivity. The result is serialized with fastjson and rebuilt as an org.json JSONObject for
 * posting. The object also keeps a shared resource context (event_source, resource_id,
 * resource_name) whose setters copy every change into NedBaseInfoConfig, and cleanEventSource
 * resets that context; because page data is read at call time, each report names the screen that
 * is on top when the method runs.
 */
package com.net.common.util

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.net.common.bean.AMFirstLevel
import com.net.common.bean.AMSecondLevel
import com.net.common.ext.getRouterParams
import com.net.common.manager.WebEventManager
import com.net.common.ui.main.MainActivity
import com.cyvozo.base.XThemeBaseFragment
import com.xy.analytics.sdk.AnalysisManager
import com.xy.analytics.sdk.extension.NedBaseInfoConfig
import com.xy.common.ext.debugLog
import com.xy.track.TrackManager
import com.xy.track.ui.IActivityPoint
import com.xy.track.ui.IFragmentPoint
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.bean.AuthState
import com.xy.xframework.lifecycle.ActivityManager
import org.json.JSONObject

/**
 * Held as a singleton, so the resource and skits fields below are shared by every caller in the
 * process.
 */
object TrackUtil {

    /**
     * Each of the three resource setters stores its value and then pushes the full triple to
     * NedBaseInfoConfig, taking the other two from their current fields, so assigning all three
     * one after another issues three updates and the last one carries the final combination.
     */
    var resource_id: String? = null
        set(value) {
            field = value
            NedBaseInfoConfig.getInstance().updateResource(event_source, value, resource_name)
        }

    var resource_name: String? = null
        set(value) {
            field = value
            NedBaseInfoConfig.getInstance().updateResource(event_source, resource_id, value)
        }

    /**
     * The stored source is filtered: "push" and "eckpy" are always kept, and any other value is
     * kept only while MainActivity is on top, otherwise the field becomes an empty string. For
     * example, setting "banner" while another screen is on top stores "", while the same call with
     * MainActivity on top keeps "banner"; null likewise survives only under MainActivity.
     */
    var event_source: String? = null
        set(value) {
            val topActivity = ActivityManager.getCurrentActivity()
            field = if (value == "push" || value == "eckpy" || topActivity is MainActivity) {
                value
            } else {
                ""
            }
            // Passes the filtered field rather than the raw argument, so NedBaseInfoConfig sees
            // the same value this object holds.
            NedBaseInfoConfig.getInstance().updateResource(field, resource_id, resource_name)
        }

    /**
     * Plain fields with no custom setters; assigning them does not update NedBaseInfoConfig.
     */
    var skits_source: String? = null
    var skits_name: String? = null
    var part_no: String? = null
    var skits_id: String? = null
    var item_id: String? = null
    /**
     * Each assignment here runs its setter, so NedBaseInfoConfig is updated three times, and
     * event_source ends up null or "" depending on whether MainActivity is on top; the explicit
     * call at the end then sets the reported triple to empty strings in both cases.
     */
    fun cleanEventSource() {
        event_source = null
        resource_id = null
        resource_name = null
        NedBaseInfoConfig.getInstance().updateResource("", "", "")
    }

    fun appException(jsonObject: JSONObject) {
        // Logs and forwards the caller's JSON unchanged through AnalysisManager, with no page
        // context added.
        Log.d("app_exception", jsonObject.toString())
        AnalysisManager.getInstance().track("app_exception", jsonObject)
    }

    fun timeConsuming(workCode: String, duration: Long, status: String) {
        // The duration is sent exactly as passed, with no unit conversion, and no page fields are
        // attached.
        val json = JSONObject().apply {
            put("work_code", workCode)
            put("duration", duration)
            put("status", status)
        }
        AnalysisManager.getInstance().track("time_consuming", json)
    }

    fun itemShow(itemCode: String, secondLevel: AMSecondLevel) {
        // Posts the whole AMFirstLevel, page fields and the nested item_attr bean included,
        // converted by fastjson and reparsed into an org.json JSONObject because TrackManager.post
        // takes that type.
        val event = getFirstLevel(itemCode)
        event.item_attr = secondLevel
        Log.d("item_show", event.toString())
        TrackManager.post("item_show", JSONObject(JSON.toJSONString(event)))
    }

    fun itemShow(itemCode: String, itemAttr: Map<String, Any?>) {
        // Unlike the bean overload, only five keys are sent, the three page fields, the item code
        // and the raw attribute map, so no other AMFirstLevel property reaches the payload; the
        // resource methods use this form to nest arbitrary keys under item_attr.
        val event = getFirstLevel(itemCode)
        val map = mapOf(
            "page" to event.page,
            "page_code" to event.page_code,
            "page_password" to event.page_password,
            "item_code" to itemCode,
            "item_attr" to itemAttr,
        )
        TrackManager.post("item_show", JSONObject(JSON.toJSONString(map)))
    }

    fun realNameFail(fail_reason: String?) {
        // An empty item code is used, so the report carries page context and fail_reason but no
        // item attributes.
        val event = getFirstLevel("")
        event.fail_reason = fail_reason
        Log.d("real_name_fail", event.toString())
        TrackManager.post("real_name_fail", JSONObject(JSON.toJSONString(event)))
    }

    fun itemClick(itemCode: String, secondLevel: AMSecondLevel) {
        // Same path as the bean overload of itemShow with only the event name changed, so show and
        // click reports for one item code have the same structure.
        val event = getFirstLevel(itemCode)
        event.item_attr = secondLevel
        Log.d("item_click", event.toString())
        TrackManager.post("item_click", JSONObject(JSON.toJSONString(event)))
    }

    fun itemClick(itemCode: String, itemAttr: Map<String, Any?>) {
        // Mirrors the map overload of itemShow under item_click; resourceClick and resourceClose
        // both go through here.
        val event = getFirstLevel(itemCode)
        val map = mapOf(
            "page" to event.page,
            "page_code" to event.page_code,
            "page_password" to event.page_password,
            "item_code" to itemCode,
            "item_attr" to itemAttr,
        )
        TrackManager.post("item_click", JSONObject(JSON.toJSONString(map)))
    }

    fun trackPost(
        eventName: String,
        itemCode: String = "",
        map: MutableMap<String, Any?> = mutableMapOf()
    ) {
        // The page fields are written into the caller's map in place, overwriting any existing
        // page, page_code or page_password entries. The default argument builds a new map on each
        // call, so callers that pass none never share state; challengeUnlock, for example, sends
        // only those three keys.
        val event = getFirstLevel(itemCode)
        map["page"] = event.page
        map["page_code"] = event.page_code
        map["page_password"] = event.page_password
        TrackManager.post(eventName, JSONObject(JSON.toJSONString(map)))
    }

    /**
     * 获取第一层参数
     */
    private fun getFirstLevel(
        itemCode: String,
        pageName: String? = null,
        pageCode: String? = null,
        pagePassword: String? = null,
    ): AMFirstLevel {
        // Page fields keep their AMFirstLevel defaults when the top activity is null or not a
        // FragmentActivity, and page_password is never set here, so it always carries whatever
        // AMFirstLevel starts with.
        val event = AMFirstLevel()
        val topActivity = ActivityManager.getCurrentActivity()
        if (topActivity is FragmentActivity) {
            var item_code: String? = pageCode
            var item_name: String? = pageName
            //未同时传入页面名称和编码时，从当前页面取
            if (item_code.isNullOrEmpty() || item_name.isNullOrEmpty()) {
                // Under MainActivity the shown fragment supplies both values, replacing any name
                // or code passed in; if that fragment is not an IFragmentPoint, the passed values
                // stay as they were.
                if (topActivity is MainActivity) {
                    val fragment: XThemeBaseFragment<*, *>? = topActivity.getCurrentFragment()
                    if (fragment is IFragmentPoint) {
                        item_code = fragment.getPageCode()
                        item_name = fragment.getPageName()
                    }
                } else if (topActivity is IActivityPoint) {
                    // A passed value wins here only when it is non-null, since ?: tests null
                    // alone: with pageCode "" and pageName null, the code stays "" while the name
                    // comes from the activity.
                    item_code = pageCode ?: topActivity.getPageCode()
                    item_name = pageName ?: topActivity.getPageName()
                }
            }
            // Missing values become empty strings, so whenever a FragmentActivity is on top the
            // event carries both page keys.
            event.page = item_name ?: ""
            event.page_code = item_code ?: ""
        }

        // Every caller in this object passes only itemCode, so page name and code always come from
        // the current screen.
        event.item_code = itemCode
        return event
    }

    //app异常
    fun appError(
        show_type: String?,
        url: String? = null,
        parameter_data: String? = null,
        error_data: String? = null
    ) {
        // The error details are reported as an item_show for "app_abnormal", so they arrive with
        // whichever page is on top at call time.
        val item_attr = AMSecondLevel().apply {
            this.show_type = show_type
            this.url = url
            this.parameter_data = parameter_data
            this.error_data = error_data
        }
        itemShow("app_abnormal", item_attr)
    }

    /**
     * 资源位曝光（广告隔断、推荐短剧等）
     * 通用字段：
     * @param resourceId 资源ID
     * @param resourceType 资源位类别
     * @param resourceName 资源/内容-名称
     * @param resourcePosition 场景/事件
     * @param resourceFatherId 资源位父级ID
     * @param contentId 内容ID
     * @param contentType 内容/跳转-类别
     * @param protocolUrl 协议跳转地址，从中取出dramaId作为短剧id
     * @param extraMap 添加后的map字段将和以上自定义字段合并上报数据
     */
    fun resourceShow(
        resourceId: String? = null,
        resourceType: String? = null,
        resourceName: String? = null,
        resourcePosition: String? = null,
        resourceFatherId: String? = null,
        contentId: String? = null,
        contentType: String? = null,
        protocolUrl: String? = null,
        extraMap: Map<String, Any?>? = null,
    ) {
        // Every named argument gets a key even when null, so the map always starts with the same
        // eight keys before extraMap is merged.
        var item_attr = mutableMapOf<String, Any?>()
        item_attr["resource_id"] = resourceId
        item_attr["resource_type"] = resourceType
        item_attr["resource_name"] = resourceName
        item_attr["resource_position"] = resourcePosition
        item_attr["resource_fatherid"] = resourceFatherId
        item_attr["content_id"] = contentId
        item_attr["content_type"] = contentType
        // Null when protocolUrl is null; otherwise whatever getRouterParams returns for the
        // dramaId parameter of that URL.
        item_attr["recom_skits_id"] = protocolUrl?.getRouterParams("dramaId")
        // Merged last, so an extra entry with a matching key replaces the named argument: an
        // extraMap holding resource_id to "9" sends "9" whatever resourceId was.
        extraMap?.let { item_attr.putAll(it) }
        itemShow("resources", item_attr)
    }

    /**
     * 资源位点击（广告隔断、推荐短剧等）
     * 通用字段：
     * @param resourceId 资源ID
     * @param resourceType 资源位类别
     * @param resourceName 资源/内容-名称
     * @param resourcePosition 场景/事件
     * @param resourceFatherId 资源位父级ID
     * @param contentId 内容ID
     * @param contentType 内容/跳转-类别
     * @param protocolUrl 协议跳转地址，从中取出dramaId作为短剧id
     * @param extraMap 添加后的map字段将和以上自定义字段合并上报数据
     */
    fun resourceClick(
        resourceId: String? = null,
        resourceType: String? = null,
        resourceName: String? = null,
        resourcePosition: String? = null,
        resourceFatherId: String? = null,
        contentId: String? = null,
        contentType: String? = null,
        protocolUrl: String? = null,
        extraMap: Map<String, Any?>? = null,
    ) {
        // Builds the same map as resourceShow, extraMap again applied last, but reports it as
        // item_click.
        var item_attr = mutableMapOf<String, Any?>()
        item_attr["resource_id"] = resourceId
        item_attr["resource_type"] = resourceType
        item_attr["resource_name"] = resourceName
        item_attr["resource_position"] = resourcePosition
        item_attr["resource_fatherid"] = resourceFatherId
        item_attr["content_id"] = contentId
        item_attr["content_type"] = contentType
        item_attr["recom_skits_id"] = protocolUrl?.getRouterParams("dramaId")
        extraMap?.let { item_attr.putAll(it) }
        itemClick("resources", item_attr)
    }

    /**
     * 资源位关闭（广告隔断、推荐短剧等）
     * 通用字段：
     * @param resourceId 资源ID
     * @param resourceType 资源位类别
     * @param resourceName 资源/内容-名称
     * @param resourcePosition 场景/事件
     * @param resourceFatherId 资源位父级ID
     * @param contentId 内容ID
     * @param contentType 内容/跳转-类别
     * @param protocolUrl 协议跳转地址，从中取出dramaId作为短剧id
     * @param extraMap 添加后的map字段将和以上自定义字段合并上报数据
     */
    fun resourceClose(
        resourceId: String? = null,
        resourceType: String? = null,
        resourceName: String? = null,
        resourcePosition: String? = null,
        resourceFatherId: String? = null,
        contentId: String? = null,
        contentType: String? = null,
        protocolUrl: String? = null,
        extraMap: Map<String, Any?>? = null,
    ) {
        // Same map again, reported as item_click under the item code "resources_close", so closes
        // are separated from clicks by item code rather than by event name.
        var item_attr = mutableMapOf<String, Any?>()
        item_attr["resource_id"] = resourceId
        item_attr["resource_type"] = resourceType
        item_attr["resource_name"] = resourceName
        item_attr["resource_position"] = resourcePosition
        item_attr["resource_fatherid"] = resourceFatherId
        item_attr["content_id"] = contentId
        item_attr["content_type"] = contentType
        item_attr["recom_skits_id"] = protocolUrl?.getRouterParams("dramaId")
        extraMap?.let { item_attr.putAll(it) }
        itemClick("resources_close", item_attr)
    }

    //广告请求
    fun adRequest(
        advertising_space: String?,
        advertising_type: String?,
    ) {
        // Posted under its own event name with an empty item code instead of going through
        // itemShow; only space and type are set on the attributes.
        val item_attr = AMSecondLevel()
        item_attr.advertising_space = advertising_space
        item_attr.advertising_type = advertising_type
        val event = getFirstLevel("")
        event.item_attr = item_attr
        TrackManager.post("traffic_request", JSONObject(JSON.toJSONString(event)))
    }

    //广告返回
    fun adReturn(
        advertising_space: String?,
        advertising_type: String?,
    ) {
        // Same shape as adRequest, carrying the same two attributes, under traffic_return.
        val item_attr = AMSecondLevel()
        item_attr.advertising_space = advertising_space
        item_attr.advertising_type = advertising_type
        val event = getFirstLevel("")
        event.item_attr = item_attr
        TrackManager.post("traffic_return", JSONObject(JSON.toJSONString(event)))
    }

    /**
     * 广告展示
     * 通用字段：
     * @param advertising_name 广告名
     * @param gameLevel 游戏关卡
     * @param advertising_space 广告位名
     * @param advertising_type 广告类型
     * @param advertising_id 广告品ID
     * @param show_num 当前展示次数
     * @param ecpmInfo mediation信息
     */
    fun adShow(
        gameLevel: String? = null,
        advertising_space: String? = null,
        advertising_name: String? = null,
        advertising_type: String? = null,
        advertising_id: String? = null,
        show_num: String? = null,
        customdata: String? = null,
        ecpmInfo: MediationAdEcpmInfo? = null,
    ) {
        // When ecpmInfo is null every mediation field below stays null; reqBiddingType is turned
        // into text before it is stored.
        val item_attr = AMSecondLevel()
        item_attr.advertising_space = advertising_space
        item_attr.advertising_name = advertising_name
        item_attr.advertising_id = advertising_id
        item_attr.advertising_type = advertising_type
        item_attr.customdata = customdata
        item_attr.show_num = show_num
        item_attr.advertising_platform_name = ecpmInfo?.sdkName
        item_attr.gm_abtest = ecpmInfo?.abTestId
        item_attr.segment_id = ecpmInfo?.segmentId
        item_attr.bidding_type = ecpmInfo?.reqBiddingType?.toString()
        item_attr.errormsg = ecpmInfo?.errorMsg
        item_attr.code_bits = ecpmInfo?.slotId
        item_attr.ecpm = ecpmInfo?.ecpm
        // An explicit gameLevel is kept whenever it is non-null, even if empty; only null falls
        // back to the level WebEventManager reports.
        item_attr.game_level = gameLevel ?: WebEventManager.getGameLevel()
        itemShow("advertising_show", item_attr)
    }

    /**
     * 广告点击
     * 通用字段：
     * @param advertising_name 广告名
     * @param gameLevel 游戏关卡
     * @param advertising_space 广告位名
     * @param advertising_type 广告类型
     * @param advertising_id 广告品ID
     * @param show_num 当前展示次数
     * @param ecpmInfo mediation信息
     */
    fun adClick(
        gameLevel: String? = null,
        advertising_space: String? = null,
        advertising_name: String? = null,
        advertising_type: String? = null,
        advertising_id: String? = null,
        show_num: String? = null,
        customdata: String? = null,
        ecpmInfo: MediationAdEcpmInfo? = null,
    ) {
        // Builds the same attribute set as adShow, including the gameLevel fallback, and reports
        // it as item_click under advertising_click.
        val item_attr = AMSecondLevel()
        item_attr.advertising_space = advertising_space
        item_attr.advertising_name = advertising_name
        item_attr.advertising_id = advertising_id
        item_attr.advertising_type = advertising_type
        item_attr.customdata = customdata
        item_attr.show_num = show_num
        item_attr.advertising_platform_name = ecpmInfo?.sdkName
        item_attr.gm_abtest = ecpmInfo?.abTestId
        item_attr.segment_id = ecpmInfo?.segmentId
        item_attr.bidding_type = ecpmInfo?.reqBiddingType?.toString()
        item_attr.errormsg = ecpmInfo?.errorMsg
        item_attr.code_bits = ecpmInfo?.slotId
        item_attr.ecpm = ecpmInfo?.ecpm
        item_attr.game_level = gameLevel ?: WebEventManager.getGameLevel()
        itemClick("advertising_click", item_attr)
    }

    fun authFail(authResult: AuthResult) {
        // Only cancel and fail states are reported; any other state returns without posting.
        if (authResult.authState == AuthState.AUTH_CANCEL || authResult.authState == AuthState.AUTH_FAIL) {
            // An Exception thrown while logging or posting is swallowed here, so it does not reach
            // the caller.
            try {
                debugLog("TrackUtil authState = ${authResult.authState}", "authFail")
                // Nothing is sent without trackData, which becomes bind_source. An authType of "1"
                // maps to bind_type "2", and any other value, null included, maps to "1".
                if (authResult.trackData.isNullOrEmpty().not()) {
                    val bind_type = if (authResult.authType == "1") "2" else "1"
                    if (authResult.authState == AuthState.AUTH_CANCEL) {
                        // A cancel always reports the fixed reason text and ignores authMsg.
                        authBindFail(authResult.trackData, bind_type, "主动取消")
                    } else {
                        authBindFail(authResult.trackData, bind_type, authResult.authMsg)
                    }
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * 三方绑定失败
     * @param bind_source 埋点需要
     * @param bind_type 授权绑定类型
     * @param reason 失败原因
     */
    private fun authBindFail(bind_source: String? = null, bind_type: String? = null, reason: String? = null) {
        // Posts a flat three-key map with no page context, unlike the itemShow family.
        TrackManager.post("binding_fail", JSONObject(JSON.toJSONString(mapOf(
            "bind_source" to bind_source,
            "bind_type" to bind_type,
            "reason" to reason,
        ))))
        debugLog("TrackUtil authFail 上报","authFail")
    }

    /**
     * 广告看完
     */
    fun adPlayFinish(
        advertising_space: String?,
        advertising_type: String?,
        code_bits: String?,
        skits_id: String? = null,
        skits_name: String? = null,
        part_no: String? = null,
    ) {
        // Reports advertising_watch with space, type and code_bits nested under item_attr and an
        // empty item code.
        val item_attr = AMSecondLevel()
        item_attr.advertising_space = advertising_space
        item_attr.advertising_type = advertising_type
        item_attr.code_bits = code_bits
        val event = getFirstLevel("")
        event.item_attr = item_attr
        TrackManager.post("advertising_watch", JSONObject(JSON.toJSONString(event)))
    }


    //挑战解锁
    fun challengeUnlock() {
        // Goes through trackPost with a fresh map, so the payload holds only the page fields.
        trackPost("challenge_unlock")
    }

    //协议弹窗展示
    fun agreementShow(agreement_type: String?) {
        val item_attr = AMSecondLevel()
        item_attr.agreement_type = agreement_type
        itemShow("agreement_detail", item_attr)
    }

    //可选弹窗曝光埋点
    fun popShow(pop_name: String? = null) {
        val item_attr = AMSecondLevel()
        item_attr.pop_name = pop_name
        // The level is read from WebEventManager at call time, so it reflects the level current
        // when the popup is reported.
        item_attr.game_level = WebEventManager.getGameLevel()
        itemShow("pop_show", item_attr)
    }

    //可选弹窗点击事件埋点
    fun popClick(pop_name: String? = null, choice_type: String? = null) {
        val item_attr = AMSecondLevel()
        item_attr.pop_name = pop_name
        item_attr.game_level = WebEventManager.getGameLevel()
        item_attr.choice_type = choice_type
        itemClick("pop_click", item_attr)
    }

    //死亡遮罩曝光埋点
    fun deathShow(pop_name: String? = null) {
        // Same payload shape as popShow, under death_show.
        val item_attr = AMSecondLevel()
        item_attr.pop_name = pop_name
        item_attr.game_level = WebEventManager.getGameLevel()
        itemShow("death_show", item_attr)
    }

    //死亡遮罩点击事件埋点
    fun deathClick(pop_name: String? = null, choice_type: String? = null) {
        val item_attr = AMSecondLevel()
        item_attr.pop_name = pop_name
        item_attr.game_level = WebEventManager.getGameLevel()
        item_attr.choice_type = choice_type
        itemClick("death_click", item_attr)
    }

    //立即领取页面曝光埋点
    fun redrewardShow() {
        // The bean is empty, but it is still nested as item_attr, so the report keeps the same
        // structure as attributed ones.
        val item_attr = AMSecondLevel()
        itemShow("redreward_show", item_attr)
    }

    //立即领取页面点击事件埋点
    fun redrewardClick(choice_type: String?) {
        val item_attr = AMSecondLevel()
        item_attr.choice_type = choice_type
        itemClick("redreward_click", item_attr)
    }

    //通关页面埋点展示
    fun levelShow() {
        val item_attr = AMSecondLevel()
        itemShow("level_show", item_attr)
    }

    //通关页面点击事件埋点
    fun levelClick() {
        val item_attr = AMSecondLevel()
        itemClick("level_click", item_attr)
    }

    /**
     * Shares the level_click item code with levelClick; only this method fills click_code, which
     * is what tells the two apart in the data.
     */
    fun crossClick(crossCode: String?) {
        val item_attr = AMSecondLevel()
        item_attr.click_code = crossCode
        itemClick("level_click", item_attr)
    }

    //去提现
    fun toCashClick(item_id: String?, click_back: String? = null) {
        val item_attr = AMSecondLevel()
        item_attr.item_id = item_id
        item_attr.click_back = click_back
        itemClick("to_cash_click", item_attr)
    }

    //免责声明协议框曝光埋点
    fun loginAgreementDialogShow() {
        val item_attr = AMSecondLevel()
        itemShow("agreement_show", item_attr)
    }

    //免责声明协议框点击事件埋点
    fun loginAgreementDialogClick(click_code: String? = null) {
        val item_attr = AMSecondLevel()
        item_attr.click_code = click_code
        itemClick("agreement_click", item_attr)
    }

    //游客/用户登陆页点击操作
    fun dailyClick(peimission_type: String?) {
        val item_attr = AMSecondLevel()
        item_attr.peimission_type = peimission_type
        itemClick("daily_click", item_attr)
    }

    //任务完成弹窗曝光埋点
    fun clockShow(push_name: String? = null) {
        val item_attr = AMSecondLevel()
        item_attr.push_name = push_name
        itemShow("clock_show", item_attr)
    }

    //任务完成点击
    fun clockClick(push_name: String? = null, click_code: String? = null) {
        val item_attr = AMSecondLevel()
        item_attr.push_name = push_name
        item_attr.click_code = click_code
        itemClick("clock_click", item_attr)
    }

    //登录失败
    fun loginFail(login_type: String? = null, fail_reason: String? = null) {
        // Builds the org.json object directly, so there is no fastjson pass and no page context;
        // org.json's put removes a key when given null, so a null login_type or fail_reason is
        // simply absent.
        TrackManager.post("login_fail", JSONObject().apply {
            put("login_type", login_type)
            put("fail_reason", fail_reason)
        })
    }

    //游戏状态一资格提示弹窗曝光
    fun rewardShow() {
        val item_attr = AMSecondLevel().apply {
            game_level = WebEventManager.getGameLevel()
        }
        itemShow("reward_show", item_attr)
    }


    //游戏状态一资格提示弹窗点击
    fun rewardClick(choice_type: String? = null) {
        val item_attr = AMSecondLevel().apply {
            game_level = WebEventManager.getGameLevel()
            this.choice_type = choice_type
        }
        itemClick("reward_click", item_attr)
    }

    //游戏首页保留享受红包页面曝光
    fun userPageShow(itemId: String, userLevel: String? = null) {
        // itemId cannot be null, while userLevel is optional and stays null when omitted.
        val item_attr = AMSecondLevel().apply {
            this.item_id = itemId
            this.user_level = userLevel
        }
        itemShow("user_page", item_attr)
    }

    //游戏首页立即领取红包页面曝光
    fun redRewardPageShow() {
        val item_attr = AMSecondLevel().apply {
            game_level = WebEventManager.getGameLevel()
        }
        itemShow("redreward_page", item_attr)
    }

    //游戏页弹窗失败页曝光
    fun failShow() {
        val item_attr = AMSecondLevel().apply {
            game_level = WebEventManager.getGameLevel()
        }
        itemShow("fail_show", item_attr)
    }

    //游戏页弹窗失败页点击
    fun failClick() {
        val item_attr = AMSecondLevel().apply {
            game_level = WebEventManager.getGameLevel()
        }
        itemClick("fail_click", item_attr)
    }

    //权限预先弹窗曝光
    fun requireShow(pushName: String) {
        val item_attr = AMSecondLevel().apply {
            this.push_name = pushName
        }
        itemShow("require_show", item_attr)
    }

    //权限预先弹窗点击
    fun requireClick(pushName: String, click_code: String?) {
        val item_attr = AMSecondLevel().apply {
            this.push_name = pushName
            this.click_code = click_code
        }
        itemClick("require_click", item_attr)
    }

    //游客登录页点击
    fun loginClick(check_or_not: String?) {
        val item_attr = AMSecondLevel().apply {
            this.check_or_not = check_or_not
        }
        itemClick("login_click", item_attr)
    }

    //通知授权页点击操作
    fun loginPushClick(click_code: String?) {
        val item_attr = AMSecondLevel().apply {
            this.click_code = click_code
        }
        itemClick("login_push_click", item_attr)
    }

    //通知权限请求点击
    fun permissionClick(click_code: String?) {
        val item_attr = AMSecondLevel().apply {
            this.click_code = click_code
        }
        itemClick("permission_click", item_attr)
    }

    //定位权限提示弹窗点击
    fun positionClick(peimission_type: String?) {
        val item_attr = AMSecondLevel().apply {
            this.peimission_type = peimission_type
        }
        itemClick("position_click", item_attr)
    }

    //通用登陆页
    fun loginShow() {
        // The empty apply block leaves every attribute at its default.
        val item_attr = AMSecondLevel().apply {
        }
        itemShow("login_show", item_attr)
    }

    fun guideShow(order: Int, name: String) {
        val item_attr = AMSecondLevel().apply {
            // guide_order takes an Int here, while most other attributes in this object are
            // strings.
            this.guide_order = order
            this.guide_name = name
        }
        itemShow("guide_show", item_attr)
    }

    fun challengeGuide(guide_order: Int) {
        // Reported under the item code "guide" with only the order, apart from guideShow's
        // "guide_show".
        val item_attr = AMSecondLevel().apply {
            this.guide_order = guide_order
        }
        itemShow("guide", item_attr)
    }

    //开启挑战弹窗曝光
    fun challengeNewShow() {
        val item_attr = AMSecondLevel().apply {
            game_level = WebEventManager.getGameLevel()
        }
        itemShow("challenge_show", item_attr)
    }

    //开启挑战弹窗点击
    fun challengeNewClick(click_code: String? = null) {
        val item_attr = AMSecondLevel().apply {
            game_level = WebEventManager.getGameLevel()
            this.click_code = click_code
        }
        itemClick("challenge_click", item_attr)
    }

    //挑战福利合集页曝光埋点
    fun challengeWelfareShow() {
        // The show and click for this page share the item code "challenge_reward" and are told
        // apart only by event name, item_show versus item_click; money_lack and challenge_result
        // below follow the same pattern.
        val item_attr = AMSecondLevel().apply {
        }
        itemShow("challenge_reward", item_attr)
    }

    //挑战福利合集页点击事件埋点
    fun challengeWelfareClick(choice_type: String? = null) {
        val item_attr = AMSecondLevel().apply {
            this.choice_type = choice_type
        }
        itemClick("challenge_reward", item_attr)
    }

    //游戏开始弹窗曝光
    fun gamePlayShow(showSource: String? = null) {
        // Reported under "chaitivity_show", while the matching click uses "challenge_start_click",
        // so the two do not share an item code.
        val item_attr = AMSecondLevel().apply {
            show_source = showSource
        }
        itemShow("chaitivity_show", item_attr)
    }

    //游戏开始弹窗点击
    fun gamePlayClick(click_code: String?) {
        val item_attr = AMSecondLevel().apply {
            this.click_code = click_code
        }
        itemClick("challenge_start_click", item_attr)
    }

    //挑战继续（失败资格不足曝光）
    fun challengeContinueShow() {
        val item_attr = AMSecondLevel().apply {
        }
        itemShow("money_lack", item_attr)
    }

    //挑战继续（失败资格不足点击）
    fun challengeContinueClick(choice_type: String? = null) {
        val item_attr = AMSecondLevel().apply {
            this.choice_type = choice_type
        }
        itemClick("money_lack", item_attr)
    }

    //资格挽留曝光
    fun challengeRetentionShow() {
        val item_attr = AMSecondLevel().apply {
        }
        itemShow("retention_show", item_attr)
    }

    //资格挽留点击
    fun challengeRetentionClick(choice_type: String? = null) {
        val item_attr = AMSecondLevel().apply {
            this.choice_type = choice_type
        }
        itemClick("retention_click", item_attr)
    }

    //挑战失败曝光
    fun challengeFailShow() {
        val item_attr = AMSecondLevel().apply {
        }
        itemShow("challenge_result", item_attr)
    }

    //挑战失败点击
    fun challengeFailClick(choice_type: String? = null) {
        val item_attr = AMSecondLevel().apply {
            this.choice_type = choice_type
        }
        itemClick("challenge_result", item_attr)
    }

    //通知授权页曝光
    fun loginPushShow() {
        val item_attr = AMSecondLevel().apply {
        }
        itemShow("login_push_show", item_attr)
    }

    //通知权限请求曝光
    fun permissionShow() {
        // Sent with no attributes; the matching click, permissionClick, reports under
        // permission_click with a click_code.
        val item_attr = AMSecondLevel().apply {
        }
        itemShow("permission_show", item_attr)
    }

    //定位权限提示弹窗曝光
    fun positionShow() {
        // Sent with no attributes; the matching click, positionClick, reports under position_click
        // with peimission_type.
        val item_attr = AMSecondLevel().apply {
        }
        itemShow("position_show", item_attr)
    }



}
