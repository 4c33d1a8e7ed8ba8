/*
 * Keeps the app's persisted flags, counters, caches and beans as delegated properties, and caches
 * the parsed global configuration. Simple values go through DataStoreTools.MMKVCommonProperty into
 * the "AppCommonStore" store. Lists, maps and beans go through MMKVJsonProperty into
 * "AppJsonStore", with a TypeReference that gives their full generic type. Alias properties and
 * JvmName-annotated functions expose the same stored values under other names. getGlobalConfig
 * parses the config string held by XThemeDataStoreManager, keeps the first parsed bean in
 * mSysConfigBean, and on that parse pushes ad settings into XAdManager.
 */
package com.net.common.manager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.zalrotia.xadv3.XAdManager
import com.net.common.R
import com.net.common.bean.ArticleListBean
import com.net.common.bean.FunctionSwitchConfigBean
import com.net.common.bean.ShortcutBean
import com.net.common.bean.SysConfigBean
import com.net.common.bean.WebPreload
import com.net.common.ui.activity.PetExceptionBean
import com.net.common.ui.activity.PetWeightBean
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.dataStore.DataStoreTools

object DataStoreManager {

    /**
     * Every plain property below uses this helper, so they all share the AppCommonStore store; a
     * null key leaves the storage key to MMKVCommonProperty.
     */
    private fun <T> property(defaultValue: T, key: String? = null): DataStoreTools.MMKVCommonProperty<T> {
        return DataStoreTools.MMKVCommonProperty(defaultValue, key = key, storeKey = "AppCommonStore")
    }

    /**
     * The Fastjson TypeReference keeps the full generic type, such as HashMap<String, Long>, so
     * stored JSON is read back with its element types, which a plain Class could not describe.
     */
    private fun <T> jsonProperty(type: TypeReference<T>, defaultValue: T, key: String? = null): DataStoreTools.MMKVJsonProperty<T> {
        return DataStoreTools.MMKVJsonProperty(type, defaultValue, key = key, storeKey = "AppJsonStore")
    }

    var isAgreeFirstRule by DataStoreManager.property(false)
    var isDeveloperModel by DataStoreManager.property(false)//开发者模式
    /**
     * Delegating to ::isDeveloperModel makes both names read and write one stored value; the JVM
     * setter of isDeveloperModel is already setDeveloperModel, so this setter needs another JVM
     * name to avoid a clash.
     */
    @set:JvmName("setDeveloperModelValue") var developerModel by ::isDeveloperModel
    var customChannel by DataStoreManager.property("")//开发者模式自定义渠道号
    var customTrackChannel by DataStoreManager.property("")//开发者模式自定义打点渠道号
    var customDomain by DataStoreManager.property("")//开发者模式自定义DOMAIN
    var releaseDebug by DataStoreManager.property(false)//开发者模式线上正式是否是debug包
    /**
     * Type and default are passed separately because the default instance alone cannot tell the
     * delegate its generic type.
     */
    var startJumpShowTimeList by DataStoreManager.jsonProperty(
        object : TypeReference<HashMap<String, Long>>() {},
        HashMap()
    )//启动跳转的页面展示时间
    var isBlackPeople by DataStoreManager.property(false)//是不是黑名单，服务器控制
    /**
     * Same alias pattern as developerModel: one stored value, and a renamed JVM setter so it does
     * not clash with the setter of isBlackPeople.
     */
    @set:JvmName("setBlackPeopleValue") var blackPeople by ::isBlackPeople
    var isFirstStart by DataStoreManager.property(true)//是不是第一次启动首页，不是登录页面
    /**
     * Alias of isFirstStart, with its setter renamed for the same JVM clash.
     */
    @set:JvmName("setFirstStartValue") var firstStart by ::isFirstStart
    var webPreload by DataStoreManager.jsonProperty(
        object : TypeReference<Map<String, WebPreload>>() {},
        linkedMapOf()
    )//网页预加载
    var customAdData by DataStoreManager.jsonProperty(
        object : TypeReference<Map<String, String>>() {},
        linkedMapOf()
    )//自定义广告字段的保存
    var closeAd by DataStoreManager.property(false)// 是否关闭广告
    var showChooseTxWay by DataStoreManager.property(false)//是否显示提现方式选择界面，如果显示，微信提现方式不能选取
    var clSlibTips by DataStoreManager.property(false)//false不弹框  true弹框
    var showQuizSlideGuide by DataStoreManager.property(true)//展示quiz上下滑动引导，只会展示一次
    var currentDramaListTab by DataStoreManager.property("")//首页当前展示的是哪个Tab，记忆当前的Tab
    var isTodayFirstSendMsgDayStr by DataStoreManager.property("")//当天第一次发消息, 保存的是日期
    var needShowVipFloatView by DataStoreManager.property("")//需要显示会员提示
    var appTodayStartTimes by DataStoreManager.property(0)//app今天启动次数
    var appTotalStartTimes by DataStoreManager.property(0)//app总启动次数
    var appStartTimeMillis by DataStoreManager.property(0L)//app每次启动的时候记录当前时间
    var appStartTimeStr by DataStoreManager.property("")//app每次启动后，记录当天的日期，说明app是哪天启动的
    var circleAutoClickCountDayStr by DataStoreManager.property("")//圈子明日之星的点赞和上升进入点击次数
    /**
     * JSON object keys are strings, so the HashMap<Int, Int> TypeReference is what turns them back
     * into Int keys when read.
     */
    var updateDialogShowMap by DataStoreManager.jsonProperty(object : TypeReference<HashMap<Int, Int>>() {}, hashMapOf())
    /**
     * This default is evaluated once, when DataStoreManager is first initialized, so an unset
     * value reads as the process's first access time and not as zero.
     */
    var updateDialogLastShowTime by DataStoreManager.property(System.currentTimeMillis())
    var updateDialogDayShowNum by DataStoreManager.property(0)
    var functionSwitchBean by DataStoreManager.jsonProperty(object : TypeReference<FunctionSwitchConfigBean>() {}, FunctionSwitchConfigBean())// 功能开关配置
    var historySearchList by DataStoreManager.jsonProperty(object : TypeReference<List<String>>() {}, arrayListOf())// 搜索历史
    var permissionDenyList by DataStoreManager.jsonProperty(
        object : TypeReference<Map<String, Int>>() {},
        linkedMapOf()
    )//权限拒绝次数： 1次就是点击取消，2次就是点击不在提醒
    var preventCheat by DataStoreManager.property(false)//滑动防刷是否开启, false 表示打卡功能不可用
    var startGameSwitch by DataStoreManager.property(false)//启动游戏开关，false 表示可以启动游戏
    var deviceUniqueId by DataStoreManager.property("")//存储该设备在当前签名下的唯一标识id，清除数据后也会导致变化
    var mOssTokenExpireTime by DataStoreManager.property(0L)//OSS的过期时间
    var mOssTokenRequestTime by DataStoreManager.property(0L)//OSS的请求时间
    /**
     * Stored as a Long date and paired with showInsertAdNumForUnlock, so a count can be tied to
     * the day it belongs to.
     */
    var showInsertAdDateForUnlock by DataStoreManager.property(0L)//当天播放插屏广告的日期
    var showInsertAdNumForUnlock by DataStoreManager.property(0)//插屏广告每天播放次数
    var showDetainmentDialogNum by DataStoreManager.property(0)//挽留弹窗当天展示次数
    var showDetainmentDialogDate by DataStoreManager.property(0L)//挽留弹窗展示日期
    var showInsertAdNum by DataStoreManager.property(0)//每天展示广告的次数
    var showInsertAdDate by DataStoreManager.property(0L)//每天展示广告的日期
    var signCalendarRemind by DataStoreManager.property(false)// 签到日历提醒标记
    var calendarRemindTime by DataStoreManager.property(0L)
    var withdrawalRedLevel by DataStoreManager.property("")//提现页面标记红包等级
    var withdrawalCoinLevel by DataStoreManager.property("")//提现页面标记金币等级
    var uploadDramaTimeMap by DataStoreManager.jsonProperty(
        object : TypeReference<Map<String, Long>>() {},
        linkedMapOf()
    )//保存从进入漫剧到当前时间的时长，一个漫剧时间保存一份，key 是dramaId或者savePageId，value是时长
    var unLockedPackListMap by DataStoreManager.jsonProperty(
        object : TypeReference<Map<String, String>>() {},
        linkedMapOf()
    )//解锁特权包内所有剧集ID
    var favoriteDramaList by DataStoreManager.jsonProperty(
        object : TypeReference<Map<String, String>>() {},
        linkedMapOf()
    )//全局收藏的漫剧列表
    var lastMessageTime by DataStoreManager.property(0L)//接收消息时记录最后一条消息的时间, 单位毫秒 用于后续请求消息带的时间字段
    var isShowChatPrivacyDialog by DataStoreManager.property(true)//打开过一次聊天界面就不显示授权弹窗
    var isShowPermissionExplain by DataStoreManager.property(true)//是否从系统或其它应用返回首页时显示开启通知权限提示
    var allowPermission by DataStoreManager.property(false)//用户授予了权限
    var firstLoginTip by DataStoreManager.property(true)//是否展示过第一次登录成功及分配好福米的toast
    var needShowSplashGuide by DataStoreManager.property(true)//展示是否需要显示新手引导
    var needCheckPermission by DataStoreManager.property(true)// 只弹一次弹窗

    var noticeEnable by DataStoreManager.property(false)// 是否开启开播通知功能
    var personalRecommend by DataStoreManager.property(false)//是否开启个性化推荐功能

    var showRewardTime by DataStoreManager.property(0)

    // 新人体系 签到、每日宝箱、每日专注、每日倒计时红包
    var userGuideFlag1 by DataStoreManager.property(0)// 新人签到首日引导
    var userGuideFlag2 by DataStoreManager.property(0)// 每日领取宝箱引导
    var userGuideFlag3 by DataStoreManager.property(0)// 每日专注首进引导
    var userGuideFlag4 by DataStoreManager.property(0)// 每日倒计时红包首进引导

    // 内容Tab列表数据缓存
    var mainTabArticleDate by DataStoreManager.jsonProperty(object : TypeReference<List<ArticleListBean>?>() {}, arrayListOf())

    // 宠物养成缓存数据 体重缓存数据,其余展示不需要缓存,就是缓存喂食使用
    var petWeightBeans by DataStoreManager.jsonProperty(object : TypeReference<MutableList<PetWeightBean>>() {}, arrayListOf())
    /**
     * The declared MutableList type must match the TypeReference, because Java callers pass lists
     * through setPetExceptionBeans.
     */
    var petExceptionBeans: MutableList<PetExceptionBean> by DataStoreManager.jsonProperty(object : TypeReference<MutableList<PetExceptionBean>>() {}, arrayListOf())//异常提醒本地数据缓存保存

    // 快捷键列表
    var shortcutList by DataStoreManager.jsonProperty(object : TypeReference<List<ShortcutBean>?>() {}, arrayListOf())

    /**
     * Counter stored as a plain Int with a default of 0 until first written.
     */
    var showSplashAdCount by DataStoreManager.property(0)//开屏广告的启动次数标记
    var showInsertAdCount by DataStoreManager.property(0)//插屏广告的展示次数标记
    /**
     * These three flags default to 1, not 0, when nothing has been stored yet.
     */
    var localFlagDm by DataStoreManager.property(1)//获取本地安全框标记弹幕
    var localFlagMusic by DataStoreManager.property(1)//获取本地安全框标记音乐
    var localFlagVoice by DataStoreManager.property(1)//获取本地安全框标记语音


    /**
     * Defaults to -1 when no level is stored; the amounts below are kept as strings with "0" as
     * their default.
     */
    var gameLevel by DataStoreManager.property(-1)
    var levelAmount by DataStoreManager.property("0")
    var cashAmount by DataStoreManager.property("0")
    var redAmount by DataStoreManager.property("0")

    /**
     * Filled by the first successful parse in getGlobalConfig and never cleared in this object, so
     * later changes to the stored config string are not picked up while the process lives.
     */
    private var mSysConfigBean: SysConfigBean? = null

    // Java-style accessors of the properties above, in the form some callers use.
    @JvmName("customTrackChannelFun") fun getCustomTrackChannel() = customTrackChannel
    /**
     * Each function gets its own JVM name so it does not clash with the accessor Kotlin already
     * generates for the property, such as setCustomChannel.
     */
    @JvmName("customChannelFun") fun setCustomChannel(value: String) { customChannel = value }
    @JvmName("customDomainFun") fun setCustomDomain(value: String) { customDomain = value }
    @JvmName("customTrackChannelFun") fun setCustomTrackChannel(value: String) { customTrackChannel = value }
    @JvmName("functionSwitchBeanFun") fun getFunctionSwitchBean() = functionSwitchBean
    /**
     * The getter and setter share the JVM name functionSwitchBeanFun; this is legal because their
     * parameter lists differ.
     */
    @JvmName("functionSwitchBeanFun") fun setFunctionSwitchBean(value: FunctionSwitchConfigBean) { functionSwitchBean = value }
    @JvmName("noticeEnableFun") fun getNoticeEnable() = noticeEnable
    @JvmName("noticeEnableFun") fun setNoticeEnable(value: Boolean) { noticeEnable = value }
    @JvmName("personalRecommendFun") fun getPersonalRecommend() = personalRecommend
    @JvmName("personalRecommendFun") fun setPersonalRecommend(value: Boolean) { personalRecommend = value }
    @JvmName("petWeightBeansFun") fun getPetWeightBeans() = petWeightBeans
    @JvmName("petWeightBeansFun") fun setPetWeightBeans(value: MutableList<PetWeightBean>) { petWeightBeans = value }
    @JvmName("petExceptionBeansFun") fun getPetExceptionBeans() = petExceptionBeans
    @JvmName("petExceptionBeansFun") fun setPetExceptionBeans(value: MutableList<PetExceptionBean>) { petExceptionBeans = value }
    @JvmName("signCalendarRemindFun") fun getSignCalendarRemind() = signCalendarRemind
    @JvmName("signCalendarRemindFun") fun setSignCalendarRemind(value: Boolean) { signCalendarRemind = value }
    @JvmName("showPermissionExplainFun") fun setShowPermissionExplain(value: Boolean) { isShowPermissionExplain = value }

    /**
     * Every read calls getGlobalConfig again, so it returns the cached bean or a fresh default;
     * its JVM getter is renamed because getGlobalConfig already takes that name.
     */
    @get:JvmName("globalConfigBean")
    val globalConfig get() = getGlobalConfig()

    // 解析并缓存全局配置，同时同步广告相关配置
    fun getGlobalConfig(): SysConfigBean {
        // The stored string is checked before the cache, so once it becomes blank the method
        // returns a new default even though mSysConfigBean is still set.
        val globalConfig = XThemeDataStoreManager.globalConfig
        if (globalConfig.isNotBlank()) {
            try {
                // Returning from inside the try means the ad setup below runs only on the call
                // that first parses the config successfully.
                if (mSysConfigBean != null) return mSysConfigBean!!
                val bean = JSON.parseObject(globalConfig, SysConfigBean::class.java)
                mSysConfigBean = bean
                // The flow view resource is only ever set, never unset, here; a later config with
                // a different flag has no effect once the bean is cached.
                if (bean.withdrawal_page_layer_show_flag == 1) {
                    XAdManager.setFlowViewResourceId(R.drawable.icon_ad_top_flow)
                }
                // If the bean has no key (null), XAdManager keeps the key it already holds instead
                // of being cleared.
                XAdManager.ad_user_predict_ecpm_aes_key = bean.ad_user_predict_ecpm_aes_key
                    ?: XAdManager.ad_user_predict_ecpm_aes_key
                return bean
            } catch (e: Exception) {
                // If parsing throws, mSysConfigBean stays null and the next call tries to parse
                // again. If XAdManager throws after caching, the bean stays cached and later calls
                // return it.
                e.printStackTrace()
            }
        }
        // This default is not cached, so every blank or failed call returns a new instance, and
        // changes made to it are lost.
        return SysConfigBean()
    }
}
