/*
 * Caches device identifiers and properties in one key-value store. Each getter reads its key
 * first, and only on a null read does it query DeviceUtils or CarrierUtils and write the answer
 * back, so later calls reuse it. Most getters also store an empty result, which pins "" until the
 * key is overwritten. getDeviceId, getMac and getOsVersion skip storing an empty or "UNKNOWN"
 * result, so they retry on the next call. The oaid is never probed: it must be stored through
 * setOaid before getOaid or getDeviceUniqueId can return it.
 */
package com.xy.common.device

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.common.ext.debugLog
import com.xy.common.utils.CarrierUtils
import com.xy.common.utils.DeviceUtils
import java.util.Locale
import java.util.UUID

/**
 * Singleton with no fields besides the cache, so every getter and the properties below share one
 * store.
 */
object DeviceInfo {

    /**
     * Created on first access. getDeviceKey and setDeviceKey use the same store, so a caller key
     * equal to a built-in one such as "imei" or "oaid" reads or replaces that cached value.
     */
    private val cache: CacheStore by lazy {
        CacheStore.getCacheStoreWithKey("BaseInfo_DeviceInfo")
    }

    /**
     * 获取android_id
     */
    fun getAndroidId(): String {
        var aid = cache.readString("android_id")
        // Only null counts as "not cached"; an empty string stored earlier is returned as is, so a
        // failed lookup is not retried.
        if (aid == null) {
            aid = DeviceUtils.getAndroidID(XBaseConfig.application) ?: ""
            cache.write("android_id", aid)
        }
        return aid
    }

    /**
     * 获取品牌
     */
    fun getBrand(): String {
        var brand = cache.readString("Brand")
        if (brand == null) {
            brand = DeviceUtils.getBrand() ?: ""
            cache.write("Brand", brand)
        }
        return brand
    }

    /**
     * 获取carrier
     */
    fun getCarrier(): String {
        var carrier = cache.readString("carrier")
        if (carrier == null) {
            // The !! throws if XBaseConfig.application has not been set before this call.
            carrier = CarrierUtils.getCarrier(XBaseConfig.application!!) ?: ""
            cache.write("carrier", carrier)
        }
        return carrier
    }

    /**
     * 获取DeviceId
     */
    fun getDeviceId(): String {
        var did = cache.readString("DeviceId")
        if (did == null) {
            did = DeviceUtils.getDeviceId(XBaseConfig.application) ?: ""
            // Only a non-empty id is written, so an empty result makes each later call query
            // DeviceUtils again until one succeeds.
            if (did.isNotEmpty()) {
                cache.write("DeviceId", did)
            }
        }
        return did
    }

    /**
     * Returns "" for a key that was never written; no device lookup happens here.
     */
    fun getDeviceKey(key: String): String {
        return cache.readString(key) ?: ""
    }

    fun setDeviceKey(key: String, value: String) {
        cache.write(key, value)
    }

    /**
     * Returns the first non-empty value in a fixed order: oaid, android id, imei, serial, mac,
     * meid, imsi, then a random UUID. TextUtils.isEmpty treats both null and "" as missing. The
     * result itself is never cached.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceUniqueId(mContext: Context): String {
        var deviceId: String
        /*---oaid---*/
        val oaid = getOaid()
        // The oaid comes only from the store, so this branch is taken only after setOaid has
        // stored a non-zero value.
        if (!TextUtils.isEmpty(oaid)) {
            deviceId = oaid
            ("DeviceUniqueId: oaid = $oaid").debugLog()
        } else {
            /*---androidId---*/
            val androidId = getAndroidId()
            // getAndroidId caches even an empty id, so once "" is stored this branch is skipped on
            // every later call.
            if (!TextUtils.isEmpty(androidId)) {
                deviceId = androidId
                ("DeviceUniqueId: androidID = $androidId").debugLog()
            } else {
                /*---imei---*/
                @SuppressLint("MissingPermission") val imei =
                    DeviceUtils.getIMEI(mContext)
                // From here on, each source is queried straight from DeviceUtils with mContext,
                // not through the cached getters.
                if (!TextUtils.isEmpty(imei)) {
                    deviceId = imei
                    ("DeviceUniqueId: imei = $imei").debugLog()
                } else {
                    /*---获取序列号---*/
                    val serialId = DeviceUtils.getSerialId()
                    if (!TextUtils.isEmpty(serialId)) {
                        deviceId = serialId
                        ("DeviceUniqueId: serialId = $serialId").debugLog()
                    } else {
                        /*---hardware mac---*/
                        @SuppressLint("HardwareIds") var mac =
                            DeviceUtils.getMacAddress(mContext)
                        if (!TextUtils.isEmpty(mac)) {
                            // Example: "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff".
                            mac = mac.replace(":", "").lowercase(Locale.ROOT)
                            deviceId = mac
                            ("DeviceUniqueId: mac = $mac").debugLog()
                        } else {
                            /*---CDMA 的 meid---*/
                            val meid =
                                DeviceUtils.getMEID(mContext)
                            if (!TextUtils.isEmpty(meid)) {
                                deviceId = meid
                                ("DeviceUniqueId: meid = $meid").debugLog()
                            } else {
                                /*---获取 GSM 的 IMSI---*/
                                val imsi =
                                    DeviceUtils.getIMSI(mContext)
                                if (!TextUtils.isEmpty(imsi)) {
                                    deviceId = imsi
                                    ("DeviceUniqueId: imsi = $imsi").debugLog()
                                } else {
                                    /*---获取UUID---*/
                                    var newDeviceId = UUID.randomUUID().toString()
                                    // A 36-character UUID string loses its 4 dashes, leaving 32
                                    // characters. It is not stored, so each call that reaches this
                                    // branch returns a different id.
                                    newDeviceId = newDeviceId.replace("-", "")
                                    deviceId = newDeviceId
                                    ("DeviceUniqueId: uuid = $newDeviceId").debugLog()
                                }
                            }
                        }
                    }
                }
            }
        }
        return deviceId
    }

    /**
     * 获取esn
     */
    fun getEsn(): String {
        var esn = cache.readString("esn")
        if (esn == null) {
            esn = DeviceUtils.getEsn(XBaseConfig.application) ?: ""
            cache.write("esn", esn)
        }
        return esn
    }

    /**
     * 获取imei
     */
    fun getImei(): String {
        var imei = cache.readString("imei")
        if (imei == null) {
            // Unlike getDeviceUniqueId, which asks DeviceUtils.getIMEI on every call, this keeps
            // the first answer, including an empty one.
            imei = DeviceUtils.getIMEI(XBaseConfig.application) ?: ""
            cache.write("imei", imei)
        }
        return imei
    }

    /**
     * 获取imsi
     */
    fun getImsi(): String {
        var imsi = cache.readString("imsi")
        if (imsi == null) {
            imsi = DeviceUtils.getIMSI(XBaseConfig.application) ?: ""
            cache.write("imsi", imsi)
        }
        return imsi
    }

    /**
     * 获取mac
     */
    fun getMac(): String {
        var mac = cache.readString("mac")
        if (mac == null) {
            mac = DeviceUtils.getMacAddress(XBaseConfig.application) ?: ""
            // An empty mac is not written, so the lookup repeats on the next call.
            if (mac.isNotEmpty()) {
                cache.write("mac", mac)
            }
        }
        return mac
    }

    /**
     * 获取制造商
     */
    fun getManufacturer(): String {
        var manufacturer = cache.readString("Manufacturer")
        if (manufacturer == null) {
            manufacturer = DeviceUtils.getManufacturer() ?: ""
            cache.write("Manufacturer", manufacturer)
        }
        return manufacturer
    }

    fun getMeid(): String? {
        var meid = cache.readString("meid")
        if (meid == null) {
            meid = DeviceUtils.getMEID(XBaseConfig.application) ?: ""
            cache.write("meid", meid)
        }
        return meid
    }

    /**
     * 获取手机型号
     */
    fun getModel(): String {
        var mod = cache.readString("model")
        if (mod == null) {
            mod = DeviceUtils.getModel() ?: ""
            cache.write("model", mod)
        }
        return mod
    }

    fun getOaid(): String {
        var oaid = cache.readString("oaid") ?: ""
        // This exact all-zero value is returned as "", so getDeviceUniqueId falls through to the
        // android id just as if no oaid were stored.
        if ("00000000-0000-0000-0000-000000000000" == oaid) {
            oaid = ""
        }
        return oaid
    }

    fun setOaid(oaid: String) {
        // Written without filtering; the all-zero value is kept in the store and only hidden by
        // getOaid.
        cache.write("oaid", oaid)
    }

    /**
     * 获取系统类型
     */
    fun getOs(): String? {
        // Constant, never stored.
        return "Android"
    }

    /**
     * 获取系统版本
     */
    fun getOsVersion(): String {
        var osVer = cache.readString("os_version")
        if (osVer == null) {
            // "UNKNOWN" stands in only when DeviceUtils.getOS returns null. It is returned but not
            // stored, so the next call queries again.
            osVer = DeviceUtils.getOS() ?: "UNKNOWN"
            if (osVer != "UNKNOWN") {
                cache.write("os_version", osVer)
            }
        }
        return osVer
    }

    fun getScreenHeight(): String {
        var screenHeight = cache.readString("screen_height")
        if (screenHeight == null) {
            // Index 0 is width and index 1 is height. Both keys are written together, so a later
            // getScreenWidth reads from the store. The stored sizes are never refreshed.
            val widthHeight: IntArray = DeviceUtils.getDeviceSize(XBaseConfig.application)
            screenHeight = widthHeight[1].toString()
            cache.write("screen_width", widthHeight[0].toString())
            cache.write("screen_height", screenHeight)
        }
        return screenHeight
    }

    fun getScreenWidth(): String {
        var screenWidth = cache.readString("screen_width")
        if (screenWidth == null) {
            // Mirrors getScreenHeight: one getDeviceSize call fills both keys.
            val widthHeight: IntArray = DeviceUtils.getDeviceSize(XBaseConfig.application)
            screenWidth = widthHeight[0].toString()
            cache.write("screen_width", screenWidth)
            cache.write("screen_height", widthHeight[1].toString())
        }
        return screenWidth
    }

    /**
     * 获取serial
     */
    fun getSerial(): String {
        var serial = cache.readString("serial")
        if (serial == null) {
            serial = DeviceUtils.getSerialId() ?: ""
            cache.write("serial", serial)
        }
        return serial
    }

    /**
     * 获取UA
     */
    fun getUserAgent(): String {
        var mUA = cache.readString("UserAgent")
        if (mUA == null) {
            mUA = DeviceUtils.getUserAgent(XBaseConfig.application) ?: ""
            cache.write("UserAgent", mUA)
        }
        return mUA
    }

    // Property-style access to the getters above.
    val androidId: String
        /**
         * The JvmName is required because this getter's default JVM name, getAndroidId, would
         * clash with the function of that name above. Each property calls its getter on every read
         * and has no backing field.
         */
        @JvmName("androidIdValue") get() = getAndroidId()

    val brand: String
        @JvmName("brandValue") get() = getBrand()

    val deviceId: String
        @JvmName("deviceIdValue") get() = getDeviceId()

    val esn: String
        @JvmName("esnValue") get() = getEsn()

    val imei: String
        @JvmName("imeiValue") get() = getImei()

    val imsi: String
        @JvmName("imsiValue") get() = getImsi()

    val mac: String
        @JvmName("macValue") get() = getMac()

    val manufacturer: String
        @JvmName("manufacturerValue") get() = getManufacturer()

    val meid: String?
        @JvmName("meidValue") get() = getMeid()

    val model: String
        @JvmName("modelValue") get() = getModel()

    val os: String?
        @JvmName("osValue") get() = getOs()

    val osVersion: String
        @JvmName("osVersionValue") get() = getOsVersion()

    val screenHeight: String
        @JvmName("screenHeightValue") get() = getScreenHeight()

    val screenWidth: String
        @JvmName("screenWidthValue") get() = getScreenWidth()

    val serial: String
        @JvmName("serialValue") get() = getSerial()

    val userAgent: String
        @JvmName("userAgentValue") get() = getUserAgent()

    var oaid: String
        @JvmName("oaidValue") get() = getOaid()
        /**
         * The setter's default JVM name, setOaid(String), would clash with the function above,
         * hence the rename.
         */
        @JvmName("setOaidValue") set(value) = setOaid(value)
}
