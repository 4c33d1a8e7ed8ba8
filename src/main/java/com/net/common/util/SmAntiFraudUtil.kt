/*
 * Starts the SmAntiFraud SDK and keeps the device id that its server callback delivers. init
 * registers the callback, then builds an option from the three constants and calls create with the
 * application instance. onSuccess stores the id in sDeviceId, which deviceId and getDeviceId read
 * back. Until a success arrives, reads return an empty string, and another init call runs the
 * registration and create again.
 */
package com.net.common.util

import android.util.Log
import com.ishumei.smantifraud.SmAntiFraud
import com.net.common.MyApplication

object SmAntiFraudUtil {
    private const val SM_ORGANIZATION = "YOUR_SM_ORGANIZATION"
    private const val SM_APP_ID = "YOUR_SM_APP_ID"
    private const val SM_PUBLIC_KEY =
        "MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjIxMTIzMTIwMDA4WhcNNDIxMTE4MTIwMDA4WjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCCNuBe6eEE0NE7wvC76ktBB7P0Uvh8aE7TtBZQ93aUVAhl+GhvMHHUU+1UgraCRiFIugGS86vQB94EhnDzW6SJ5vr9+rLxwIcjdECRdod81OiWVIN8pgU4fwa/DxkNRXIHoRNV+hdn91kUT24a3LhXBRxri3xuU5Wc3UctCLrOqfuP7Tdo9NvGFpGsusYPzYWShdsYiDrKi0PHI1DxWkGiCq23BxeBGd8Rru7iDDOK4T+9xqVCBq4V8G9GGiNtfurIhet4DNjOQsXr73sRes3lWMs4PsoD7uW4E0+iCJSVS3eB2ag5fhLRFV2b167X/2vjEwFbh8jlWD6VafpjU65VAgMBAAGjUDBOMB0GA1UdDgQWBBQasLeigBowzyUFC65kauRjLPls2zAfBgNVHSMEGDAWgBQasLeigBowzyUFC65kauRjLPls2zAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQAPojb+eqhFq/vSqx18o4nVlCABzGBTJ86n7oTVFFqvjSeML+2kESVblU1UmTfIXn8nS/X9futYs6kk+TvcuFm504qALD0ccxM6iLOEOSp/xnPjgfvDq9UquhRzaFZK3AIGmtAvmdNqBhgW0yo27HIjxMaKgK2k4CkhjACYDoZD6p3uBmUrCr4TO5EEx/BVhlqfZF/4EtpMz1/kec5cDwA62RJoWGmSWB4f1BYbRwTxs9ow2C1dvZAXuP47n863C4AZA1Cv7OTPXr/yvIun8vhyAk55csbcf3xyAsk3GCyoS3j8QGSbtMg+q3Pod2e9YFpst6Q7hTSCPW4WvFVbT2Js"

    /**
     * An empty value means no id has arrived yet, and init uses that as its only guard. An error
     * callback leaves it empty, so a later init tries again.
     */
    private var sDeviceId = ""

    /**
     * 初始化获取 deviceId
     */
    @Synchronized
    fun init() {
        // Once an id is stored, init does nothing. Calls made before the first success still
        // register the callback and call create again.
        if (sDeviceId.isNotEmpty()) return
        SmAntiFraud.registerServerIdCallback(object :
            SmAntiFraud.IServerSmidCallback {
            override fun onSuccess(boxId: String) {
                //获取SDK服务端id成功
                sDeviceId = boxId
                Log.d("SmAntiFraudUtil", "onSuccess:$boxId")
            }

            override fun onError(code: Int) {
                //获取SDK服务端id失败
                //code 错误码
                //ERROR_NO_NETWORK = -1   表示没有网络
                //ERROR_NO_RESPONSE = -2  表示没有回应
                //ERROR_SERVER_RESPONSE = -3  服务器发现错误
                val errorDesc = when (code) {
                    -1 -> {
                        "ERROR_NO_NETWORK"
                    }
                    -2 -> {
                        "ERROR_NO_RESPONSE"
                    }
                    -3 -> {
                        "ERROR_SERVER_RESPONSE"
                    }
                    else -> {
                        "ERROR_UNKNOWN"
                    }
                }
                // Codes -1 to -3 map to their names and any other code maps to ERROR_UNKNOWN, so
                // code -2 logs onError:ERROR_NO_RESPONSE(-2).
                Log.d("SmAntiFraudUtil", "onError:${errorDesc}($code)")
            }
        })
        val context = MyApplication.instance
        val option = SmAntiFraud.SmOption()
        option.organization = SM_ORGANIZATION
        option.appId = SM_APP_ID
        option.publicKey = SM_PUBLIC_KEY
        SmAntiFraud.create(context, option)
        Log.d("SmAntiFraudUtil", "create")
    }

    /**
     * The property getter would compile to getDeviceId and clash with the function below, so JVM
     * callers see it as deviceIdValue.
     */
    @get:JvmName("deviceIdValue")
    val deviceId get() = getDeviceId()

    fun getDeviceId(): String {
        Log.d("SmAntiFraudUtil", "getDeviceId:${sDeviceId}")
        return sDeviceId
    }
}
