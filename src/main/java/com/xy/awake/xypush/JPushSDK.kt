/*
 * Uploads a push device token to the recall server through ReCallNetManager and keeps the last
 * token and channel so it can send them again. uploadToken posts a token only when it differs from
 * the stored one. updateKeyConst first lets the base class take the new configuration, then
 * reposts any stored non-blank token so the server receives the updated key fields. postUpload
 * drops null or blank tokens. uploadHead builds the JSON body from the token, a channel type
 * number, the package name, the app key, the SDK version and the KeyConst fields.
 */
package com.xy.awake.xypush

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.base.IPushSDK
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recall.net.ReCallBack
import com.xy.awake.recall.net.ReCallNetManager
import com.xy.awake.recall.net.bean.CommonResponse
import com.xy.awake.recall.utils.KeyConstHelper
import com.xy.common.ext.debugLog
import com.xy.common.ext.infoLog
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.recall.R

class JPushSDK: IPushSDK() {

    /**
     * Starts as an empty string, so a first uploadToken call with "" stops at the equality check
     * without posting. A null token is not equal to "", so it is stored and then rejected by
     * postUpload's blank check.
     */
    var mToken: String? = ""

    var mMessageType: MESSAGE_TYPE = MESSAGE_TYPE.JPUSH;

    override fun initSdk(context: Context, key: KeyConst) {
        super.initSdk(context, key)
        infoLog("JPushSDK initSdk", "XPush")
    }

    override fun uploadToken(messageType: MESSAGE_TYPE, token: String?) {
        infoLog("JPushSDK uploadToken ${messageType.name}", "XPush")
        // A repeated token is ignored even when messageType differs, so mMessageType keeps the
        // earlier channel.
        if (mToken == token) return

        mMessageType = messageType
        mToken = token

        postUpload(messageType, token)
    }

    override fun updateKeyConst(key: KeyConst) {
        super.updateKeyConst(key)
        if(mToken.isNullOrBlank()) {
            return
        }

        postUpload(mMessageType, mToken)
    }

    private fun postUpload(messageType: MESSAGE_TYPE, token: String?) {
        if(token.isNullOrBlank()) {
            infoLog("JPushSDK 未拿到token，token为空", tag = "XPush")
            return
        }
        infoLog("JPushSDK 上传token：$token", tag = "XPush")
        ReCallNetManager.instance
            .uploadPushDevice(uploadHead(messageType, token), object :ReCallBack<CommonResponse> {
                override fun onFail(throwable: Throwable) {
                    debugLog("上传token失败 : token = $token}", "XPush")
                }

                override fun onSuccess(response: CommonResponse) {
                    debugLog("上传token成功 : token = $token", "XPush")
                }
            })
    }

    /**
     * 构建上传http参数
     * @return JSONObject
     */
    private fun uploadHead(messageType: MESSAGE_TYPE, token: String): JSONObject {
        val objects: JSONObject = JSONObject()
        // This class sends the token under jiguang_token, not channel_token.
        objects.put("jiguang_token",token)

        getChannelType(messageType)?.let {
            objects.put("channel_type", it)
        }

        objects.put("app_package", mContext?.applicationInfo?.packageName)
        objects.put("app_key",app_key)
        objects.put("sdk_ver",mContext?.getString(R.string.sdk_version))

        keyConst?.let {
            KeyConstHelper.putIntoObject(mContext, objects, it)
        }
        return objects
    }

    /**
     * 推送通道对应的上传类型编号
     * @return Int? 未知通道返回null
     */
    private fun getChannelType(messageType: MESSAGE_TYPE): Int? {
        return when (messageType) {
            MESSAGE_TYPE.HUAWEI -> { 2 }
            MESSAGE_TYPE.XIAOMI -> { 5 }
            MESSAGE_TYPE.OPPO -> { 4 }
            MESSAGE_TYPE.VIVO -> { 3 }
            MESSAGE_TYPE.JPUSH -> { 6}
            else ->  null
        }
    }
}
