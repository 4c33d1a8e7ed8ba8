// Stand-in for the app's backend server (not available): answers the paths of Api, XThemeApi, PayApi and AdApi on
// the JDK's HttpServer at 127.0.0.1 in the XResponse envelope, the agreement pages and, for the game (whose requests go
// through the app's request route), passBarrier and challengeStart / challengeEnd; keeps users, switches, props,
// rewards, levels, challenges, withdrawals and orders from what the app sends, issues the popups those actions stand
// for, reads its content from seed.json on the class path, serves the placeholder images the seed names (img/: one
// shape carrying its word, drawn once with Android's graphics) under /img/, and records every request.
// Pay orders stay unpaid and ad orders unverified until a test calls markPaid / confirmAdView. Signatures are ignored.
package com.net.backend

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors

object Backend {

    /** One request as it reached the stand-in: query and JSON body merged into params. */
    data class Recorded(val method: String, val path: String, val params: JSONObject, val body: String, val uaToken: String?, val headers: Headers? = null)

    private class User(val id: Long, val token: String, val device: String) {
        var loginType = 99 // 99 guest, 2 WeChat
        var userName: String? = "游客$id"
        var headerImage: String? = null
        var openId: String? = null
        var unionId: String? = null
        val createTime = System.currentTimeMillis()
        var messageNotifyFlag = 1
        var recommendFlag = 1
        var autoWithdrawalFlag = 0
        var realNameCertFlag = 0
        var coins = 0L
        var cashFen = 0L
        var cleanCars = 0
        var blocked = false
        val props = HashMap<String, Int>()
        val popups = HashMap<String, JSONObject>() // issued popups by popupUniqueId
        val claimed = HashSet<String>()
        val pending = ArrayList<JSONObject>() // popups sent with the next answer
        val claimedLevels = HashSet<String>()
        val withdrawnItems = HashSet<Int>()
        val records = ArrayList<JSONObject>()
        val counts = HashMap<String, Int>()
        var countsDay = ""
        var barrier = 0 // the last barrier the game reported passed
        var targetReached = false
        var challengeUnlocked = false
        var adStarts = 0 // challenge starts paid for with a watched ad
        val challenges = LinkedHashMap<String, Challenge>() // by day
    }

    private class Challenge(var starts: Int = 0, var playing: Boolean = false, var won: Boolean = false, var withdrawn: String? = null)
    private class PayOrder(val userId: Long, var paid: Boolean = false)
    private class AdOrder(val userId: Long, val biz: Map<String, String>, var confirmed: Boolean = false, var rewarded: Boolean = false)

    private var server: HttpServer? = null
    private var port = 0
    private var gameMode = false
    private var seed = JSONObject()
    private var nextId = 10001L
    private val users = HashMap<Long, User>()
    private val tokens = HashMap<String, Long>()
    private val deviceUsers = HashMap<String, Long>()
    private val deletedDevices = HashSet<String>()
    private val deletedTokens = HashSet<String>()
    private val payOrders = HashMap<String, PayOrder>()
    private val adOrders = HashMap<String, AdOrder>()
    private val recorded = ArrayList<Recorded>()
    private val riskyDevices = HashSet<String>()
    private var luckyUsers = 0
    private var appVersion: String? = null // the requesting app's version (header appVersion)
    private var logTask: JSONObject? = null

    /** Starts on 127.0.0.1 (port 0 = the last one, any at first) with fresh state; returns the port. */
    @JvmStatic
    @Synchronized
    fun start(port: Int = 0): Int {
        stop()
        reset()
        // port 0 reuses the last address, so clients the app built for an earlier start still reach it
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", if (port == 0) this.port else port), 0)
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        this.port = s.address.port
        ServiceHosts.start() // the app's other service hosts
        return this.port
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        ServiceHosts.stop()
    }

    @JvmStatic
    fun baseUrl() = "http://127.0.0.1:$port"

    /** Start-up answer's startGameSwitch: true = game mode (1), false = review mode (0). */
    @JvmStatic
    @Synchronized
    fun setGameMode(game: Boolean) {
        gameMode = game
    }

    /** Stands in for the pay provider's notice: marks an order created by prePay as paid. */
    @JvmStatic
    @Synchronized
    fun markPaid(outTradeNo: String): Boolean = payOrders[outTradeNo]?.let { it.paid = true; true } ?: false

    /** Stands in for the ad network's server callback: a watched ad for an order made by orderPreV2. */
    @JvmStatic
    @Synchronized
    fun confirmAdView(orderNo: String): Boolean = adOrders[orderNo]?.let { it.confirmed = true; true } ?: false

    /** Issues a popup (DynamicDataBean fields) to a user; it goes out with that user's next answer. Returns its popupUniqueId. */
    @JvmStatic
    @Synchronized
    fun addPopup(userId: Long, popup: Map<String, Any?>): String? {
        val u = users[userId] ?: return null
        val p = JSONObject(LinkedHashMap(popup))
        val id = p.getString("popupUniqueId") ?: UUID.randomUUID().toString().replace("-", "").also { p["popupUniqueId"] = it }
        u.popups[id] = p
        u.pending.add(p)
        return id
    }

    /** Sets a page's operation popups ("pageCode@positionCode"), a seed list as [json], until the next start. */
    @JvmStatic
    @Synchronized
    fun setPopups(key: String, json: String) {
        seed.getJSONObject("operationDialogs")[key] = JSON.parseArray(json)
    }

    /** Blacklists a user: its requests answer 651 and its start-up answer carries clearLocalFlag 1. */
    @JvmStatic
    @Synchronized
    fun blockUser(userId: Long) {
        users[userId]?.blocked = true
    }

    @JvmStatic
    @Synchronized
    fun requests(): List<Recorded> = ArrayList(recorded)

    @JvmStatic
    @Synchronized
    fun clearRequests() = recorded.clear()

    /** Issues a remote log task (LogReportBean fields id, startTime, endTime); the next uploadCheck answers it once. */
    @JvmStatic
    @Synchronized
    fun addLogTask(task: Map<String, Any?>) {
        logTask = JSONObject(LinkedHashMap(task))
    }

    @Synchronized
    private fun reset() {
        seed = Backend::class.java.getResourceAsStream("/com/net/backend/seed.json")!!.use {
            JSON.parseObject(it.readBytes().toString(Charsets.UTF_8))
        }
        gameMode = false
        nextId = 10001L
        listOf(users, tokens, deviceUsers, payOrders, adOrders).forEach { it.clear() }
        listOf(deletedDevices, deletedTokens, riskyDevices).forEach { it.clear() }
        recorded.clear()
        luckyUsers = 0
        logTask = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val p = start(args.getOrNull(0)?.toInt() ?: 0)
        setGameMode(args.getOrNull(1) == "game")
        println("backend stand-in at http://127.0.0.1:$p (${if (gameMode) "game" else "review"} mode)")
        Thread.currentThread().join()
    }

    // ------------------------------------------------------------------------------------------

    private fun handle(ex: HttpExchange) {
        val raw = ex.requestBody.use { it.readBytes() }
        val body = raw.toString(Charsets.UTF_8)
        val params = JSONObject()
        ex.requestURI.rawQuery?.split("&")?.filter { it.isNotEmpty() }?.forEach {
            val kv = it.split("=", limit = 2)
            params[URLDecoder.decode(kv[0], "UTF-8")] = URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }
        if (body.trimStart().startsWith("{")) params.putAll(JSON.parseObject(body))
        val path = ex.requestURI.path.let { p -> p.indexOf("/api/").let { if (it > 0) p.substring(it) else p } }
        val token = ex.requestHeaders.getFirst("uaToken")
        if (ex.requestMethod == "PUT" && !path.startsWith("/api/")) {
            // log storage (S3-style PUT /<bucket>/<key>): keeps nothing, answers the content's MD5 as its ETag
            synchronized(this) { recorded.add(Recorded(ex.requestMethod, path, params, "", token)) }
            ex.responseHeaders.add("ETag", "\"" + MessageDigest.getInstance("MD5").digest(raw).joinToString("") { "%02x".format(it) } + "\"")
            ex.sendResponseHeaders(200, -1)
            ex.close()
            return
        }
        if (path.startsWith("/img/")) { // a placeholder image named by the seed
            synchronized(this) { recorded.add(Recorded(ex.requestMethod, path, params, "", token)) }
            val png = image(path.removePrefix("/img/"))
            ex.responseHeaders.add("Content-Type", "image/png")
            ex.sendResponseHeaders(if (png == null) 404 else 200, png?.size?.toLong() ?: -1)
            ex.responseBody.use { if (png != null) it.write(png) }
            return
        }
        val (type, text) = synchronized(this) {
            recorded.add(Recorded(ex.requestMethod, path, params, body, token, ex.requestHeaders))
            appVersion = ex.requestHeaders.getFirst("appVersion")
            if (path.startsWith("/h5/") || path.startsWith("/agreement/") || path == "/pay/h5") "text/html" to page(path, params)
            else "application/json" to answer(path, params, token).toJSONString()
        }
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "$type; charset=UTF-8")
        ex.sendResponseHeaders(if (text.isEmpty()) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A PNG of img/ beside this file, on the class path. */
    private fun image(name: String): ByteArray? = name.takeIf { Regex("[a-z_]+\\.png").matches(it) }?.let { n ->
        Backend::class.java.getResourceAsStream("/com/net/backend/img/$n")?.use { it.readBytes() }
    }

    private fun page(path: String, p: JSONObject): String =
        if (path == "/pay/h5") payOrders[p.getString("outTradeNo")]?.let {
            "<html><body><p>订单 ${p.getString("outTradeNo")}：${if (it.paid) "已支付" else "待支付"}</p></body></html>"
        } ?: ""
        else if (path.startsWith("/agreement/")) seed.getJSONArray("agreements").map { it as JSONObject }
            .firstOrNull { it.getString("file") == path.removePrefix("/agreement/") }?.let { seed.getJSONObject("pages").getString(it.getString("page")) } ?: ""
        else seed.getJSONObject("pages").getString(path.removePrefix("/h5/")) ?: ""

    private fun ok(data: Any?) = JSONObject().apply { put("code", 1); put("message", "success"); put("data", data) }
    private fun fail(code: Int, msg: String) = JSONObject().apply { put("code", code); put("message", msg) }

    private fun answer(path: String, p: JSONObject, token: String?): JSONObject {
        if (token != null && token in deletedTokens) return fail(10010, "账号已注销")
        val u = token?.let { tokens[it] }?.let { users[it] }
        val free = path == "/api/appDevice/deviceReportV2" || path == "/api/login/logOut"
        if (u != null && u.blocked && !free) return fail(651, "账号异常，请重新登录")
        if (u != null && u.device in riskyDevices && !free && path != "/api/apprch/fxjc") return fail(656, "设备环境异常，请重新登录")
        val res = route(path, p, token, u)
        if (u != null && u.pending.isNotEmpty() && res.getIntValue("code") == 1) {
            res["extendData"] = JSONObject().apply { put("popupDataList", JSONArray(ArrayList<Any>(u.pending))) }
            u.pending.clear()
        }
        return res
    }

    private fun route(path: String, p: JSONObject, token: String?, cur: User?): JSONObject {
        when (path) {
            // ---- start-up, config and content (no user needed)
            "/api/appDevice/deviceReportV2" -> return startUp(p, cur)
            "/api/globalConfig/getConfigInfo" -> return ok(seed.getJSONObject("sysConfig").toJSONString())
            "/api/appFunctionSwitch/getFunctionSwitchList" -> return ok(seed.getJSONObject("functionSwitches"))
            "/api/appDevice/attributeBizV2" -> return ok(seed.getJSONArray("startJump"))
            "/api/appDevice/getPreloadResource" -> return ok(seed.getJSONObject("preloadResource"))
            "/api/resourceData/footerNavigationData" -> // the task tab's webUrl is a URL-encoded query value
                return ok(withBase(seed.getJSONArray("tabs").toJSONString().replace("webUrl={base}", "webUrl=" + java.net.URLEncoder.encode(baseUrl(), "UTF-8"))))
            "/api/sysConfig/getUrlConfigList" -> return ok(seed.getJSONArray("agreements").map { a ->
                a as JSONObject
                JSONObject().apply { put("code", a["code"]); put("type", "1"); put("url", "${baseUrl()}/h5/${a["page"]}") }
            })
            "/api/sysConfig/thirdServiceData" -> return ok(JSONObject().apply {
                // the log storage is this stand-in; uploaded files would be served under /files
                if (p.getString("keys")?.contains("log_aws_config") == true) put("log_aws_config", JSONObject().apply {
                    put("accessKey", "stand-in"); put("secretKey", "stand-in"); put("appPoint", baseUrl()); put("endPoint", "${baseUrl()}/files")
                    put("bucketName", "logs"); put("fileDir", "app")
                })
            })
            "/api/moduleFloatConfig/getOpenFloatList" -> return ok(pageItems("floatIcons", p.getString("effectPage")))
            "/api/dialogData/getDialogData" ->
                return ok(JSONObject().apply {
                    put("dialogLevel", 1); put("positionCode", p["positionCode"])
                    put("dialogList", pageItems("operationDialogs", "${p["pageCode"]}@${p["positionCode"]}"))
                })
            "/api/dialogData/getFunDialog" -> { // the page's popups meant for the first starts of the day
                val starts = p.getIntValue("startTimes")
                return ok(seed.getJSONObject("operationDialogs").filterKeys { it.startsWith("${p["pageCode"]}@") }.keys
                    .flatMap { pageItems("operationDialogs", it) }.filter { (it as JSONObject).getIntValue("frequency") >= starts })
            }
            "/api/apprch/fxjc" -> { // a risky environment reported (debug build, root, adb, proxy, emulator, multi-open) marks the device
                if (cur != null && cur.device.isNotEmpty() && p.getJSONObject("resultData")?.values?.any { it == "1" } == true) riskyDevices.add(cur.device)
                return ok("")
            }
            "/api/awsLogTool/uploadCheck" -> return ok(logTask).also { logTask = null }
            "/api/awsLogTool/reportLog", "/api/adcmm/aupec", "/api/pay/clientPayErrorNotify" -> return ok("")
            "/api/zApprove/getRandomList" -> return ok(seed.getJSONArray("articles").shuffled())
            "/api/resourceData/getUserCenterFunc" -> return ok(withBase(seed.getJSONArray("userCenterFunc").toJSONString()))
            "/api/resourceData/resourceDataAgreement" ->
                return seed.getJSONObject("pages").getString(p.getString("key"))?.let { ok(JSONObject().apply { put("content", it) }) }
                    ?: fail(0, "协议不存在")
            "/api/login/getWechatConfig" -> return ok(seed.getJSONObject("wechatConfig"))
            "/api/dialogData/versionUpgrade" -> { // the latest release, when it is newer than the app's version
                val latest = seed.getJSONObject("appUpdate")
                return ok(latest.takeIf { newer(it.getString("versionName"), appVersion) })
            }
            "/api/adprimeuser/getAdDataOfStart" -> return ok(seed.getJSONObject("adConfig").toJSONString())
            "/api/adprimeuser/getAdOfferPage" ->
                return ok(JSONObject().apply { put("adPrimeId", seed.getJSONObject("adConfig").getJSONObject("adPrimeData").getString(p.getString("bizAdType") ?: "rewardVideoAd")) })
            "/api/login/wechatUserAuth" -> return wechatAuth(p, token, cur)
            "/api/login/loginByPhoneVerify" -> return fail(0, "暂不支持手机号登录")
            "/api/alipayServer/alipayAuthorizedLogin" -> return ok(false)
            "/api/appUser/alipayUserAuth" -> return fail(0, "暂不支持支付宝登录")
        }
        val u = cur ?: return if (path.startsWith("/api/")) fail(0, "请先登录") else fail(0, "接口不存在: $path")
        when (path) {
            "/api/appUser/getUserInfo" -> return ok(userJson(u))
            "/api/appUser/saveUserInfoData" -> {
                p.getInteger("messageNotifyFlag")?.let { u.messageNotifyFlag = it }
                p.getInteger("personalRecommendationFlag")?.let { u.recommendFlag = it }
                p.getInteger("autoWithdrawalFlag")?.let { u.autoWithdrawalFlag = it }
                return ok("保存成功")
            }
            "/api/appUser/realNameAuthentication" -> {
                val name = p.getString("realName")?.trim() ?: ""
                if (name.length !in 2..20 || !idCardValid(p.getString("idCardNo") ?: "")) return fail(0, "实名认证失败，请核对姓名和身份证号")
                u.realNameCertFlag = 1
                return ok(true)
            }
            "/api/login/logOut" -> {
                tokens.remove(token)
                return ok(userJson(newGuest(u.device)))
            }
            "/api/login/cancel" -> {
                users.remove(u.id)
                tokens.filterValues { it == u.id }.keys.toList().forEach { tokens.remove(it); deletedTokens.add(it) }
                deletedDevices.add(u.device)
                deviceUsers.remove(u.device)
                return ok(null)
            }
            "/api/petGame/gameUseProp" -> {
                val type = p.getString("propType") ?: return fail(0, "道具类型为空")
                val left = u.props.getOrPut(type) { seed.getJSONObject("props").getIntValue(type) }
                if (left <= 0) return fail(0, "道具次数已用完")
                u.props[type] = left - 1
                bump(u, "prop")
                return ok(JSONObject().apply { put("propType", type); put("canUseCound", (left - 1).toString()) })
            }
            "/api/petGame/getCleanCarReward" -> {
                val id = p.getString("popupUniqueId")
                val popup = id?.let { u.popups[it] } ?: return fail(0, "奖励不存在")
                if (!u.claimed.add(id)) return fail(0, "奖励已领取")
                claim(u, popup, 1)
                return ok(JSONObject().apply { put("cashTotal", yuan(u.cashFen)); put("coinTotal", u.coins.toString()) })
            }
            // ---- the game's own calls (through the app's request route)
            "/api/petGame/passBarrier" -> { // a barrier cleared: its reward popup (101 WeChat cash and red packet, 102 red packet for guests)
                val n = p.getIntValue("barrierId")
                if (n <= u.barrier) return fail(0, "关卡已通过")
                u.barrier = n
                val r = seed.getJSONObject("barrierReward")
                val wx = u.loginType != 99
                val id = UUID.randomUUID().toString().replace("-", "")
                u.popups[id] = pend(u, if (wx) 101 else 102, "popupUniqueId" to id, "cashAmount" to r["cashAmount"].takeIf { wx },
                    "redPackAmount" to r["redPackAmount"], "redPackSoundEffectsFlag" to 1, "buttonUrl" to "/app/playRewardAd?bizParams=bizSceneCode=101@popupUniqueId=$id",
                    "buttonText2" to if (wx) "只要${r["cashAmount"]}元" else "仅要原奖励")
                if (n >= seed.getJSONObject("challenge").getIntValue("unlockBarrier") && !u.challengeUnlocked.also { u.challengeUnlocked = true })
                    pend(u, 201, "content" to "每日挑战已解锁！通关即可瓜分${seed.getJSONObject("challenge")["poolAmount"]}元奖池")
                return ok(JSONObject().apply { put("barrierId", n); put("popupUniqueId", id) })
            }
            "/api/challenge/challengeStart" -> {
                val c = seed.getJSONObject("challenge")
                val d = challenge(u)
                if (d.starts >= c.getIntValue("totalTimes")) return fail(0, "今日挑战机会已用完，请明日再来~")
                if (d.starts >= c.getIntValue("freeTimes")) {
                    if (u.adStarts <= 0) {
                        pend(u, 112, "buttonType" to 4, "buttonUrl" to "/app/playRewardAd?bizParams=bizSceneCode=204", "content" to "今日免费次数已用完，观看视频即可开始挑战")
                        return ok(false)
                    }
                    u.adStarts--
                }
                d.starts++
                d.playing = true
                pend(u, 202, "content" to "挑战开始！今日奖池${c["poolAmount"]}元，通关即可瓜分")
                return ok(true)
            }
            "/api/challenge/challengeEnd" -> {
                val c = seed.getJSONObject("challenge")
                val d = challenge(u)
                if (!d.playing) return fail(0, "挑战未开始")
                d.playing = false
                val score = p.getIntValue("score")
                if (score >= c.getIntValue("successScore")) {
                    d.won = true
                    pend(u, 203, "content" to "恭喜挑战成功！预计瓜分<font color='#FFEB51'>${share()}</font>元")
                } else {
                    val left = c.getIntValue("totalTimes") - d.starts
                    pend(u, 204, "challengeResultScore" to score.toString(), "challengeSuccessScore" to c.getString("successScore"),
                        "buttonText" to "剩余${left}次", "buttonType" to when { left <= 0 -> 100; d.starts < c.getIntValue("freeTimes") -> 99; else -> 1 })
                }
                return ok(d.won)
            }
            "/api/challenge/challengeDailyData" -> {
                val c = seed.getJSONObject("challenge")
                val d = challenge(u)
                val free = maxOf(c.getIntValue("freeTimes") - d.starts, 0)
                val total = maxOf(c.getIntValue("totalTimes") - d.starts, 0)
                val balance = if (d.won) d.withdrawn ?: share() else "0"
                return ok(JSONObject().apply {
                    put("poolAmount", c["poolAmount"]); put("divideAmount", balance); put("freeTimes", free); put("totalTimes", total)
                    put("joinNumber", challengers().count { it.starts > 0 }); put("reachNumber", challengers().count { it.won })
                    put("buttonType", 1); put("buttonTitle", c["buttonTitle"]); put("buttonNotes", c["buttonNotes"])
                    put("buttonTips", if (free > 0) "免费" else "看视频"); put("adTimes", u.adStarts)
                    put("userDailyDataResVo", JSONObject().apply {
                        put("bizStatus", when { !d.won -> 0; d.withdrawn == null -> 1; else -> 2 }); put("currentBalance", if (d.withdrawn == null) balance else "0")
                        put("freeTimes", free); put("totalTimes", total); put("adTimes", u.adStarts)
                    })
                })
            }
            "/api/challenge/challengeRecord" -> {
                val days = u.challenges.filterValues { it.starts > 0 }
                return ok(JSONObject().apply {
                    put("totalDivideAmount", yuan(days.values.sumOf { fen(it.withdrawn) }))
                    put("totalJoinNum", days.size.toString()); put("totalSuccessNum", days.values.count { it.won }.toString())
                    put("historyList", days.entries.reversed().map { (day, d) ->
                        JSONObject().apply {
                            put("challengeDay", day); put("poolAmount", seed.getJSONObject("challenge")["poolAmount"])
                            put("divideAmount", if (d.won) d.withdrawn ?: share(day) else "0"); put("reachNumber", challengers(day).count { it.won }.toString())
                        }
                    })
                })
            }
            "/api/lottery/getBonusPopInfo" -> {
                val orderNo = p.getString("orderNo")
                val order = adOrders[orderNo]
                if (order == null || order.userId != u.id || !order.rewarded) return fail(0, "奖励不存在")
                return ok(JSONObject().apply {
                    put("orderNo", orderNo); put("bonusType", p["bonusType"]); put("coinAmount", seed.getString("adRewardCoins"))
                })
            }
            "/api/configBizMeta/carTaskList" -> {
                today(u)
                return ok(seed.getJSONArray("dailyTasks").map { t ->
                    t as JSONObject
                    val target = t.getIntValue("targetVal")
                    val now = minOf(u.counts[t.getString("kind")] ?: 0, target)
                    JSONObject().apply {
                        put("title", t["title"]); put("remark", t["remark"]); put("amount", "${t["amount"]}金币")
                        put("amountCorner", if (now >= target) "已获得" else "可获得")
                        put("targetVal", target.toString()); put("nowVal", now.toString()); put("diffVal", (target - now).toString())
                        put("status", if (now >= target) "2" else "1")
                    }
                })
            }
            "/api/configBizMeta/levelWithdrawalTask" -> return ok(JSONObject().apply {
                put("nowLevel", level(u).toString()); put("userName", u.userName); put("userImg", u.headerImage)
                put("amount", yuan(u.cashFen)); put("payRemark", "奖励将计入红包余额")
                put("withdrawalItemVoList", seed.getJSONArray("levels").map { l -> levelItem(u, l as JSONObject) })
            })
            "/api/configBizMeta/levelWithdrawalTaskGetReward" -> {
                val l = seed.getJSONArray("levels").map { it as JSONObject }.firstOrNull { it.getString("dataId") == p.getString("id") }
                    ?: return fail(0, "奖励不存在")
                if (levelItem(u, l).getString("status") != "1") return fail(0, "暂不可领取")
                u.claimedLevels.add(l.getString("dataId"))
                u.cashFen += fen(l.getString("amount"))
                pend(u, 107, "redPackAmount" to l["amount"])
                return ok(JSONObject().apply { put("amount", l["amount"]); put("cashTotal", yuan(u.cashFen)) })
            }
            "/api/configBizMeta/diamondWithdrawalTask" -> return ok(JSONObject().apply {
                put("amount", yuan(u.cashFen)); put("remark", "红包余额")
                put("diamondWithdrawalItemVoList", seed.getJSONArray("redWithdrawals").map { redItem(u, it as JSONObject) })
            })
            "/api/withdrawalApprovalData/gameWithdrawalApply" -> {
                val item = seed.getJSONArray("redWithdrawals").map { it as JSONObject }
                    .firstOrNull { it.getInteger("bizMetaId") == p.getInteger("bizMetaId") && it.getInteger("bizType") == p.getInteger("bizType") }
                    ?: return fail(0, "提现项不存在")
                val view = redItem(u, item)
                val refuse = when {
                    u.loginType == 99 -> "请先绑定微信后再提现"
                    view.getIntValue("status") == 0 -> view.getString("tipContent")
                    view.getIntValue("status") == 2 -> "该档位已提现"
                    view.getIntValue("canWidthdrwalFlag") != 1 -> view.getString("popupContent")
                    else -> null
                }
                if (refuse != null) return ok(JSONObject().apply { put("withdrawalSuccessFlag", 0); put("dialogContent", refuse) })
                val amount = fen(item.getString("amount"))
                u.cashFen -= amount
                u.withdrawnItems.add(item.getIntValue("bizMetaId"))
                return withdraw(u, amount, item.getString("title"))
            }
            "/api/withdrawalApprovalData/challengeWithdrawalApply" -> { // the share of a won challenge, once
                val d = u.challenges.values.firstOrNull { it.won && it.withdrawn == null }
                    ?: return ok(JSONObject().apply { put("withdrawalSuccessFlag", 0); put("dialogContent", "暂无可提现的挑战奖励") })
                if (u.loginType == 99) return ok(JSONObject().apply { put("withdrawalSuccessFlag", 0); put("dialogContent", "请先绑定微信后再提现") })
                d.withdrawn = share(u.challenges.entries.first { it.value === d }.key)
                return withdraw(u, fen(d.withdrawn), "每日挑战瓜分")
            }
            "/api/withdrawalApprovalData/withdrawalApplyRecord" -> {
                val num = maxOf(p.getIntValue("pageNum"), 1)
                val size = p.getInteger("pageSize")?.takeIf { it > 0 } ?: 10
                val pages = (u.records.size + size - 1) / size
                return ok(JSONObject().apply {
                    put("applyTotalAmount", yuan(u.records.sumOf { fen(it.getString("withdrawalAmount")) }))
                    put("applyDataList", JSONObject().apply {
                        put("pageNum", num); put("pageSize", size); put("pages", pages); put("total", u.records.size)
                        put("isFirstPage", num == 1); put("isLastPage", num >= pages)
                        put("hasPreviousPage", num > 1); put("hasNextPage", num < pages)
                        put("list", u.records.drop((num - 1) * size).take(size))
                    })
                })
            }
            "/api/configBizMeta/coinWithdrawalTask" -> return ok(JSONObject().apply {
                put("amount", yuan(u.coins * 100 / seed.getLongValue("coinsPerYuan"))); put("remark", "${u.coins}金币")
                put("userImg", u.headerImage); put("userName", u.userName)
                // the main button: the largest item the coins cover goes to payment (11), else the next target (10)
                val items = seed.getJSONArray("coinWithdrawals").map { it as JSONObject }
                val chosen = items.lastOrNull { u.coins >= it.getLongValue("needCoins") }
                val next = items.firstOrNull { u.coins < it.getLongValue("needCoins") }
                put("popupVo", if (chosen != null) JSONObject().apply {
                    put("code", "11"); put("fee", "${chosen["amount"]}元")
                    put("contentList", listOf("提交申请" to "", "平台审核" to chosen.getString("popupContent2"), "打款到账" to "${chosen["amount"]}元转入微信零钱")
                        .map { (t, c) -> JSONObject().apply { put("title", t); put("content", c) } })
                } else JSONObject().apply {
                    put("code", "10"); put("popupContent", next?.let { "再赚${it.getLongValue("needCoins") - u.coins}金币即可提现${it["amount"]}元" })
                })
                put("withdrawalItemVoList", seed.getJSONArray("coinWithdrawals").map { c ->
                    c as JSONObject
                    val can = u.coins >= c.getLongValue("needCoins")
                    JSONObject().apply {
                        put("title", c["title"]); put("remark", "需${c["needCoins"]}金币"); put("amount", c["amount"])
                        put("status", if (can) "1" else "0"); put("eventCode", "906")
                        put("tipContent", if (can) "" else "金币不足"); put("popupContent", c["popupContent"]); put("popupContent2", c["popupContent2"])
                    }
                })
            })
            // ---- pay: orders stay unpaid until markPaid
            "/api/pay/prePay" -> { // payType 1: WeChat's app pay (the SDK's PayReq fields); 2: Alipay, on a pay page
                val type = p.getIntValue("payType")
                if (type !in 1..2) return fail(0, "不支持的支付方式")
                val no = "P" + System.currentTimeMillis() + (payOrders.size + 1)
                payOrders[no] = PayOrder(u.id)
                return ok(JSONObject().apply {
                    put("outTradeNo", no); put("successFlag", 0); put("httpReferer", baseUrl()); put("httpExeFlag", if (type == 1) 0 else 1)
                    put("prePayStr", if (type == 2) "${baseUrl()}/pay/h5?outTradeNo=$no&payType=2" else JSONObject().apply {
                        // The PayReq fields are made up here. The partnerId is fixed, and the
                        // prepayId is not one WeChat issued. The sign is an uppercase MD5 of the
                        // values alone, joined by "&". WeChat signs the sorted key=value pairs
                        // with the merchant's API key, so this sign is not one WeChat would
                        // produce.
                        put("appId", seed.getJSONObject("wechatConfig")["appId"]); put("partnerId", "stand-in"); put("prepayId", "wx$no")
                        put("nonceStr", UUID.randomUUID().toString().replace("-", "")); put("timeStamp", (System.currentTimeMillis() / 1000).toString())
                        put("sign", MessageDigest.getInstance("MD5").digest(values.joinToString("&").toByteArray()).joinToString("") { "%02X".format(it) })
                    }.toJSONString())
                })
            }
            "/api/pay/completeOrder" -> {
                val order = payOrders[p.getString("outTradeNo")]
                if (order == null || order.userId != u.id) return fail(0, "订单不存在")
                return ok(order.paid)
            }
            // ---- rewarded ads: rewarded only for an order made here and confirmed by confirmAdView
            "/api/order/orderPreV2" -> {
                val biz = pairs(p.getString("bizParams"))
                val no = biz["orderNo"] ?: return fail(0, "缺少订单号")
                adOrders.putIfAbsent(no, AdOrder(u.id, biz))
                return ok(JSONObject().apply { put("adPrimeName", "stand-in") })
            }
            "/api/order/adCompleteV2" -> {
                val no = pairs(p.getString("extra"))["orderNo"]
                val order = no?.let { adOrders[it] }
                if (order == null || order.userId != u.id) return fail(0, "订单不存在")
                if (!order.confirmed) return fail(0, "广告未完成，无法发放奖励")
                if (order.rewarded) return fail(0, "奖励已发放")
                order.rewarded = true
                bump(u, "ad")
                // the ad's scene: a challenge start (204), a reward popup taken times over (its popupUniqueId), else coins
                val popupId = order.biz["popupUniqueId"]?.takeIf { it in u.popups && it !in u.claimed }
                val coins = if (order.biz["bizSceneCode"] == "204" || popupId != null) 0L else seed.getLongValue("adRewardCoins")
                u.coins += coins
                when {
                    order.biz["bizSceneCode"] == "204" -> u.adStarts++
                    popupId != null -> {
                        u.claimed.add(popupId)
                        claim(u, u.popups.getValue(popupId), seed.getIntValue("adRewardTimes"), pend(u, 103, "orderNo" to no))
                    }
                    else -> pend(u, 103, "orderNo" to no, "coinAmount" to coins.toString(),
                        "cashAmount" to yuan(coins * 100 / seed.getLongValue("coinsPerYuan")), "redPackAmount" to yuan(0))
                }
                return ok(JSONObject().apply {
                    put("orderNo", no); put("transId", p["transId"]); put("quantity", coins.toString()); put("cashTotal", yuan(u.cashFen))
                })
            }
        }
        return fail(0, "接口不存在: $path")
    }

    private fun startUp(p: JSONObject, cur: User?): JSONObject {
        val device = p.getString("clientDeviceUniqueId") ?: p.getString("deviceId") ?: ""
        if (device in deletedDevices) return fail(10010, "设备已注销")
        val u = cur ?: deviceUsers[device]?.let { users[it] } ?: newGuest(device)
        bump(u, "login")
        return ok(JSONObject().apply {
            put("preventCheatingSwitch", seed.getIntValue("preventCheatingSwitch"))
            put("registerTime", u.createTime)
            put("startGameSwitch", if (gameMode) 1 else 0)
            put("clearLocalFlag", if (u.blocked) 1 else 0)
            put("user", userJson(u))
        }.toJSONString())
    }

    /** WeChat login: the code stands for one WeChat account; the caller's user is bound to it (or switched to its user). */
    private fun wechatAuth(p: JSONObject, token: String?, cur: User?): JSONObject {
        val code = p.getString("wechatCode")
        if (code.isNullOrBlank()) return fail(0, "微信授权失败")
        // Here the openId is derived from the code itself, so sending the same code again always
        // gives the same account. WeChat's login codes are good for one use only, and WeChat's
        // server returns the openId in exchange for the code.
        val openId = "o" + UUID.nameUUIDFromBytes(code.toByteArray()).toString().replace("-", "").take(27)
        val u = users.values.firstOrNull { it.openId == openId } ?: (cur?.takeIf { it.loginType == 99 } ?: newGuest("")).apply {
            loginType = 2
            this.openId = openId
            unionId = "u" + openId.drop(1)
            userName = "微信用户$id"
        }
        if (token != null && token != "anonymous") tokens[token] = u.id
        if (p.containsKey("bindSource")) return ok(u.token)
        return ok(JSONObject().apply {
            put("userId", u.id.toString()); put("uaToken", u.token); put("appUser", userJson(u)); put("status", 1); put("loginWay", 2)
        })
    }

    private fun newGuest(device: String): User {
        val u = User(nextId++, "t" + UUID.randomUUID().toString().replace("-", ""), device)
        users[u.id] = u
        tokens[u.token] = u.id
        if (device.isNotEmpty()) deviceUsers[device] = u.id
        return u
    }

    private fun userJson(u: User) = JSONObject().apply {
        put("id", u.id); put("loginType", u.loginType); put("userName", u.userName); put("headerImage", u.headerImage)
        put("wechatOpenId", u.openId); put("wechatUnionId", u.unionId); put("uaToken", u.token); put("deviceId", u.device)
        put("createTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(u.createTime))); put("status", 1)
        put("userUniqueId", u.id.toString()); put("guestFlag", if (u.loginType == 99) "1" else "0")
        put("messageNotifyFlag", u.messageNotifyFlag); put("recommendFlag", u.recommendFlag)
        put("autoWithdrawalFlag", u.autoWithdrawalFlag); put("realNameCertFlag", u.realNameCertFlag)
        put("coinTotal", u.coins.toString()); put("coinTodayTotal", u.coins.toString())
        put("coinTotalRmb", yuan(u.coins * 100 / seed.getLongValue("coinsPerYuan")))
        put("cashTotal", yuan(u.cashFen)); put("diamondTotal", yuan(u.cashFen))
        put("activeMetaLevel", level(u).toString()); put("newUserFlag", if (u.records.isEmpty()) 1 else 0)
        put("inviteCode", u.id.toString(36).uppercase())
    }

    private fun level(u: User) = 1 + u.cleanCars / maxOf(seed.getIntValue("carsPerLevel"), 1)

    private fun levelItem(u: User, l: JSONObject) = JSONObject().apply {
        val need = l.getIntValue("levelVal")
        put("dataId", l["dataId"]); put("title", l["title"]); put("amount", l["amount"]); put("levelVal", need.toString())
        put("nowVal", minOf(level(u), need).toString()); put("targetVal", need.toString())
        put("status", when { l.getString("dataId") in u.claimedLevels -> "2"; level(u) >= need -> "1"; else -> "0" })
        put("tipContent", if (l.getString("dataId") in u.claimedLevels) "已领取" else "达到${need}级可领取")
    }

    private fun redItem(u: User, r: JSONObject) = JSONObject().apply {
        val need = r.getIntValue("needLevel")
        val done = r.getBooleanValue("once") && r.getIntValue("bizMetaId") in u.withdrawnItems
        val enough = u.cashFen >= fen(r.getString("amount"))
        put("title", r["title"]); put("remark", r["remark"]); put("rate", "${r["amount"]}元")
        put("bizType", r["bizType"]); put("bizMetaId", r["bizMetaId"])
        put("status", when { done -> 2; level(u) < need -> 0; else -> 1 })
        put("canWidthdrwalFlag", if (!done && level(u) >= need && enough) 1 else 0)
        put("tipContent", if (done) "已提现" else "达到${need}级可提现")
        if (!enough) put("popupContent", "余额不足，继续游戏赚取红包吧")
    }

    /** Queues a popup (DynamicDataBean fields, null values left out) for the user's next answer; returns it. */
    private fun pend(u: User, code: Int, vararg fields: Pair<String, Any?>) = JSONObject().apply {
        put("popupCode", code); put("popupUniqueId", UUID.randomUUID().toString().replace("-", ""))
        fields.filter { it.second != null }.forEach { put(it.first, it.second) }
        u.pending.add(this)
    }

    /**
     * Pays a reward popup [times] over (into [result] too, when given) and issues what that leads to: 104 for a
     * barrier's reward, 109 (after 108 for a new withdrawal rate) when the level rises, 105 (110 the first time) when the
     * balance first covers a withdrawal item.
     */
    private fun claim(u: User, popup: JSONObject, times: Int, result: JSONObject? = null) {
        val level = level(u)
        val before = u.cashFen
        val cash = fen(popup.getString("cashAmount")) * times
        val red = fen(popup.getString("redPackAmount")) * times
        result?.apply { put("cashAmount", yuan(cash)); put("redPackAmount", yuan(red)) }
        u.cashFen += cash + red
        u.coins += (popup.getString("coinAmount")?.toLongOrNull() ?: 0) * times
        u.cleanCars++
        bump(u, "reward")
        val reds = seed.getJSONArray("redWithdrawals").map { it as JSONObject }
        if (popup.getIntValue("popupCode") in 101..102) {
            val next = reds.firstOrNull { it.getIntValue("needLevel") > level(u) }
            pend(u, 104, "cashAmount" to yuan(cash + red), "content" to (next?.let { "再过${barriers(u, it.getIntValue("needLevel"))}关，可全部打款至微信" } ?: "已可全部打款至微信"))
        }
        if (level(u) > level) {
            if (rate(level) != rate(level(u))) pend(u, 108, "withdrawalRateOld" to rate(level), "withdrawalRateNew" to rate(level(u)))
            pend(u, 109, "levelNumber" to level(u).toString(), "content" to "恭喜升级到${level(u)}级",
                "cashAmount" to (seed.getJSONArray("levels").map { it as JSONObject }.firstOrNull { it.getIntValue("levelVal") == level(u) }?.get("amount") ?: "0"))
        }
        reds.firstOrNull { fen(it.getString("amount")) in before + 1..u.cashFen }?.let {
            if (!u.targetReached) pend(u, 110, "content" to (++luckyUsers).toString()).also { u.targetReached = true }
            val need = it.getIntValue("needLevel")
            pend(u, 105, "cashAmount" to it["amount"], "content" to if (level(u) >= need) "已达到提现条件，马上去提现吧" else "再通过${barriers(u, need)}关即可提现")
        }
    }

    private fun barriers(u: User, level: Int) = (level - 1) * maxOf(seed.getIntValue("carsPerLevel"), 1) - u.cleanCars

    private fun rate(level: Int) = seed.getJSONObject("withdrawalRates").filterKeys { it.toInt() <= level }.maxByOrNull { it.key.toInt() }?.value

    /** Books a withdrawal application (under review) and issues its result popup (106). */
    private fun withdraw(u: User, amount: Long, remark: String?): JSONObject {
        u.records.add(0, JSONObject().apply {
            put("applyId", UUID.randomUUID().toString().replace("-", "")); put("payType", 2)
            put("withdrawalAmount", yuan(amount)); put("withdrawalStatus", 10); put("remark", remark)
            put("withdrawalTime", SimpleDateFormat("MM-dd HH:mm").format(Date()))
        })
        pend(u, 106, "withdrawalStatus" to "4", "withdrawalAmount" to yuan(amount))
        return ok(JSONObject().apply { put("withdrawalSuccessFlag", 1); put("dialogContent", "申请提交成功，资金将在七个工作日内转入微信账户") })
    }

    private fun day() = SimpleDateFormat("yyyy-MM-dd").format(Date())

    /** The user's challenge of today. */
    private fun challenge(u: User) = u.challenges.getOrPut(day()) { Challenge() }

    /** All users' challenges of a day. */
    private fun challengers(day: String = day()) = users.values.mapNotNull { it.challenges[day] }

    /** A winner's share of the day's pool. */
    private fun share(day: String = day()) =
        yuan(fen(seed.getJSONObject("challenge").getString("poolAmount")) / maxOf(challengers(day).count { it.won }, 1))

    /** Whether version [latest] (like 1.2.0) is above [current]. */
    private fun newer(latest: String?, current: String?): Boolean {
        val a = latest?.split(".")?.map { it.toIntOrNull() ?: 0 } ?: return false
        val b = current?.split(".")?.map { it.toIntOrNull() ?: 0 } ?: emptyList()
        return (0 until maxOf(a.size, b.size)).map { a.getOrElse(it) { 0 } - b.getOrElse(it) { 0 } }.firstOrNull { it != 0 }?.let { it > 0 } ?: false
    }

    /** Counts today's actions for the daily tasks; reaching a task's target pays its coins once. */
    private fun bump(u: User, kind: String) {
        today(u)
        val before = u.counts[kind] ?: 0
        u.counts[kind] = before + 1
        seed.getJSONArray("dailyTasks").map { it as JSONObject }.filter { it.getString("kind") == kind }
            .forEach { if (before < it.getIntValue("targetVal") && before + 1 >= it.getIntValue("targetVal")) u.coins += it.getLongValue("amount") }
    }

    private fun today(u: User) {
        val day = SimpleDateFormat("yyyyMMdd").format(Date())
        if (u.countsDay != day) {
            u.counts.clear()
            u.countsDay = day
        }
    }

    /** The seed's operation popups or float icons for a page. */
    private fun pageItems(kind: String, key: String?): JSONArray =
        seed.getJSONObject(kind)?.getJSONArray(key)?.let { withBase(it.toJSONString()) } ?: JSONArray()

    /** A seed list, [json], with "{base}" standing for this stand-in's address. */
    private fun withBase(json: String): JSONArray = JSON.parseArray(json.replace("{base}", baseUrl()))

    private fun pairs(s: String?): Map<String, String> =
        s?.split("@")?.mapNotNull { it.split("=", limit = 2).takeIf { kv -> kv.size == 2 } }?.associate { it[0] to it[1] } ?: emptyMap()

    private fun fen(yuan: String?): Long = yuan?.toBigDecimalOrNull()?.movePointRight(2)?.toLong() ?: 0L
    private fun yuan(fen: Long): String = BigDecimal.valueOf(fen, 2).toPlainString()

    /** 18-digit resident ID: digits, a valid birth date and the ISO 7064 check character. */
    private fun idCardValid(id: String): Boolean {
        if (!Regex("\\d{17}[\\dXx]").matches(id)) return false
        val birth = id.substring(6, 14)
        val f = SimpleDateFormat("yyyyMMdd").apply { isLenient = false }
        if (runCatching { f.parse(birth) }.isFailure) return false
        val w = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { (id[it] - '0') * w[it] }
        return "10X98765432"[sum % 11] == id[17].uppercaseChar()
    }
}
