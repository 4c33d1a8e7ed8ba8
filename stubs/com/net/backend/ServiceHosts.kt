// Stand-in for the app's other service hosts (not available): install attribution (install-track.example), A/B test
// (abtest.example), the install ping (tracking.example), analytics upload (analytics.example), push token save
// (pushservice-java.company.example) and recall reports (da.company.example), one HTTPS server on port 443 of the
// address the test JVM's hosts file gives these names (-Djdk.net.hosts.file), with the key and certificate the build
// makes (the JVM's trust store). It answers from what the app sends: installs attributed to their own channel (no ad
// network here), experiment groups from the device id, installs and events counted, push tokens and recall reports kept.
package com.net.backend

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object ServiceHosts {

    /** One request as it reached a host: the query as params, the JSON body as body. */
    data class Recorded(val host: String, val method: String, val path: String, val params: Map<String, String>, val headers: Headers, val body: Any?)

    private var server: HttpsServer? = null
    private val recorded = ArrayList<Recorded>()
    private val installs = HashMap<String, Int>()
    private val events = HashMap<String, MutableList<JSONObject>>()
    private val tokens = HashMap<String, JSONObject>()
    private val reports = ArrayList<JSONObject>()

    /** A/B experiments: key, id and number of groups; a device's group is fixed by its id. */
    private val experiments = listOf(Triple("ad_exp_reward", "1001", 2), Triple("guide_exp", "1002", 3))

    /** Clears what was kept; listens on port 443 of the address the names resolve to, unless it does (no-op without them). */
    @JvmStatic
    @Synchronized
    fun start() {
        listOf(recorded, reports).forEach { it.clear() }
        listOf(installs, events, tokens).forEach { it.clear() }
        if (server != null) return
        val store = System.getProperty("javax.net.ssl.trustStore")?.let { File(it) }?.takeIf { it.isFile } ?: return
        val address = runCatching { InetAddress.getByName("install-track.example") }.getOrNull() ?: return
        val password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray()
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, password) } }
        // the first TLS provider: under Robolectric Conscrypt, before which the JDK's own TLS can't initialise
        val ssl = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers, null, null)
        }
        server = runCatching { HttpsServer.create(InetSocketAddress(address, 443), 0) }
            .onFailure { println("service hosts stand-in: no port 443 on $address: $it") }.getOrNull()?.apply {
                httpsConfigurator = HttpsConfigurator(ssl)
                executor = Executors.newCachedThreadPool { r -> Thread(r, "service-hosts-stand-in").apply { isDaemon = true } }
                createContext("/") { handle(it) }
                start()
            }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The requests that reached [host] (all hosts: null), oldest first. */
    @JvmStatic
    @Synchronized
    fun requests(host: String? = null): List<Recorded> = recorded.filter { host == null || it.host == host }

    /** The analytics events accepted for a project, oldest first. */
    @JvmStatic
    @Synchronized
    fun events(project: String): List<JSONObject> = ArrayList(events[project].orEmpty())

    /** The push registration last saved for a token. */
    @JvmStatic
    @Synchronized
    fun pushDevice(token: String): JSONObject? = tokens[token]

    /** The recall reports (touch_click, touch_arrive) received, oldest first. */
    @JvmStatic
    @Synchronized
    fun recallReports(): List<JSONObject> = ArrayList(reports)

    private fun handle(ex: HttpExchange) {
        val text = ex.requestBody.use { it.readBytes() }.toString(Charsets.UTF_8)
        val params = ex.requestURI.rawQuery?.split("&")?.filter { it.isNotEmpty() }?.associate {
            val kv = it.split("=", limit = 2)
            URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }.orEmpty()
        val body = runCatching { JSON.parse(text) }.getOrNull()
        val host = ex.requestHeaders.getFirst("Host")?.substringBefore(':') ?: ""
        val (status, answer) = synchronized(this) {
            recorded.add(Recorded(host, ex.requestMethod, ex.requestURI.path, params, ex.requestHeaders, body))
            answer(host, ex.requestMethod + " " + ex.requestURI.path, params, ex.requestHeaders, body)
        }
        val bytes = answer.toJSONString().toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun answer(host: String, call: String, p: Map<String, String>, h: Headers, body: Any?): Pair<Int, JSONObject> {
        fun json(vararg kv: Pair<String, Any?>) = JSONObject(linkedMapOf(*kv))
        when ("$host $call") {
            "install-track.example GET /track_install" -> {
                // no ad network clicks here: every install is organic, attributed to the channel it was built for
                if (p["app_key"].isNullOrBlank()) return 200 to json("code" to 400, "msg" to "app_key required")
                return 200 to json("code" to 200, "msg" to "success", "data" to json("is_map" to 0, "track_channel" to p["channel"]))
            }
            "abtest.example GET /v1/init" -> {
                if (h.getFirst("app-key").isNullOrBlank()) return 200 to json("code" to 400, "message" to "app-key required")
                val device = h.getFirst("device-id").orEmpty().ifBlank { "uid:" + h.getFirst("x-uid") }
                val groups = experiments.map { (key, id, n) -> Triple(key, id, Math.floorMod("$key/$device".hashCode(), n)) }
                val data = JSONObject()
                groups.forEach { (key, id, group) -> data[key] = json("id" to "$id-$group", "exp_key" to key, "group_id" to group) }
                data["_exp"] = json("id" to groups.joinToString(",") { "${it.second}-${it.third}" })
                data["_isol"] = json("id" to "isol-" + Math.floorMod(device.hashCode(), 10))
                return 200 to json("code" to 200, "message" to "success", "request_uri" to "/v1/init", "data" to data)
            }
            "tracking.example GET /track_install" -> {
                val device = p["device_id"].orEmpty().ifBlank { p["android_id"].orEmpty() }
                val n = installs.merge(device, 1, Int::plus)
                return 200 to json("code" to 1, "message" to "success", "data" to json("device_id" to device, "installs" to n))
            }
            "analytics.example POST /sa" -> {
                val batch = (body as? JSONArray)?.map { it as? JSONObject }
                if (batch == null || batch.any { it?.getString("event").isNullOrBlank() }) return 400 to json("message" to "a JSON array of events")
                val all = events.getOrPut(p["project"] ?: "default") { ArrayList() }
                all.addAll(batch.filterNotNull())
                return 200 to json("accepted" to batch.size, "total" to all.size)
            }
            "pushservice-java.company.example POST /api/push_device/save" -> {
                val o = body as? JSONObject ?: return 400 to json("code" to 400, "msg" to "a JSON object")
                val token = o.getString("jiguang_token") ?: o.getString("channel_token")
                if (token.isNullOrBlank()) return 200 to json("code" to 400, "msg" to "token required")
                tokens[token] = o
                return 200 to json("code" to 200, "msg" to "success")
            }
            "da.company.example POST /recall" -> {
                val o = body as? JSONObject
                if (o?.getString("event_code").isNullOrBlank()) return 400 to json("code" to 400, "msg" to "event_code required")
                reports.add(o!!)
                return 200 to json("code" to 200, "msg" to "success")
            }
        }
        return 404 to json("code" to 404, "msg" to "no such path: $host $call")
    }
}
