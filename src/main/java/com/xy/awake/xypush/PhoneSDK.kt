/*
 * Sends a push channel token to the recall server through ReCallNetManager and remembers the last
 * token and channel so it can send them again. uploadToken skips a token equal to the stored one;
 * otherwise it records the token with its channel and posts it. updateKeyConst lets the base class
 * apply the new KeyConst, then reposts any stored non-blank token so the server gets the new
 * fields. The token goes under channel_token, together with a channel type number, the package
 * name, the app key, the SDK version and the KeyConst fields.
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

class PhoneSDK: IPushSDK() {

    var mToken: String? = ""

    /**
     * updateKeyConst reads this back when it reposts. Within this class, the HUAWEI default never
     * reaches an upload, because a non-blank token is only stored by uploadToken, which sets the
     * channel in the same step.
     */
    var mMessageType: MESSAGE_TYPE = MESSAGE_TYPE.HUAWEI;

    override fun initSdk(context: Context, key: KeyConst) {
        super.initSdk(context, key)
        infoLog("PhoneSDK initSdk", "XPush")
    }

    override fun uploadToken(messageType: MESSAGE_TYPE, token: String?) {
        infoLog("PhoneSDK uploadToken ${messageType.name}, token = $token", "XPush")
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
            debugLog("PhoneSDK 未拿到token，token为空", tag = "XPush")
            return
        }
        infoLog("PhoneSDK 上传token：$token", tag = "XPush")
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
        objects.put("channel_token",token)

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
        // Maps the channel to its upload number; for example, VIVO gives 3 and JPUSH gives 6. Any
        // other enum value returns null, and uploadHead then leaves channel_type out of the body.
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
