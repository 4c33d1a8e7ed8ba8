/*
 * Wraps each backend call of the theme feature in a suspend lambda that calls
 * XThemeManger.apiService only when it is invoked, so creating one sends nothing. Callers get a
 * deferred request they can run later, and each run makes a fresh call. Most functions pass their
 * arguments through unchanged. startJump and reportLog build their request bodies first, and the
 * operation-dialog and float functions serialize or copy their business parameters.
 */
package com.cyvozo.network

import com.alibaba.fastjson.JSONObject
import com.cyvozo.bean.XThemeStartJumpBean
import com.cyvozo.manager.XThemeManger
import com.xy.common.ext.toJsonString
import com.xy.network.XResponse
import java.util.LinkedHashMap

object XThemeRequest {

    /**  ------------------------------------------初始化接口start--------------------------------------  */
    /**
     * 风控
     */
    fun requestRisk(jsonBody: JSONObject) = suspend {
        XThemeManger.apiService.requestRisk(jsonBody)
    }

    /**
     * 获取预埋资源
     */
    fun getPreloadResource() = suspend {
        XThemeManger.apiService.getPreloadResource()
    }

    /**
     * 请求全局配置
     */
    fun getGlobalConfigInfo() = suspend {
        XThemeManger.apiService.getConfigInfo()
    }
    /**  ------------------------------------------初始化接口end--------------------------------------  */


    /**
     *  获取首页Tab列表
     */
    fun getTabList() = suspend {
        XThemeManger.apiService.getTabList()
    }

    fun startJump(extra: String?, isFirst: String): suspend () -> XResponse<List<XThemeStartJumpBean>> {
        // The map is built when startJump is called, not when the lambda runs. The lambda holds
        // this one map, so every invocation sends the same extra and firstFlag values, with
        // pageCode fixed to "splashPage".
        val map = hashMapOf<String, String?>()
        map["extra"] = extra
        map["pageCode"] = "splashPage"
        map["firstFlag"] = isFirst
        return suspend {
            XThemeManger.apiService.startJump(map)
        }
    }

    /**
     * 上报 启动日志
     */
    fun startUp(map: HashMap<String, Any?>) = suspend {
        XThemeManger.apiService.startUp(map)
    }

    /**
     * 获取协议弹窗
     */
    fun getAgreementList() = suspend {
        XThemeManger.apiService.getAgreementList()
    }



    /**
     * 运营引导悬浮窗
     */
    fun getOpenFloatList(
        pageCode: String,
        extendParams: String? = null,
        businessParams: Map<String, Any?>? = null
    ) = suspend {
        // businessParams is converted to a JSON string inside the lambda, so it happens on each
        // invocation and uses the map's contents at that moment.
        XThemeManger.apiService.getOpenFloatList(
            pageCode,
            extendParams,
            businessParams.toJsonString()
        )
    }


    /**
     * 根据位置获取弹窗数据
     */
    fun getOperationDialog(
        pageCode: String,
        positionCode: String?,
        extendParams: String? = null,
        businessParams: Map<String, Any?>? = null
    ) = suspend {
        XThemeManger.apiService.getOperationDialog(
            pageCode,
            positionCode,
            extendParams,
            businessParams.toJsonString()
        )
    }

    /**
     * 根据url请求弹窗内容
     */
    fun getOperationDialog(
        url: String,
        businessParams: Map<String, Any> = LinkedHashMap()
    ) = suspend {
        // toMutableMap creates a new mutable map on each invocation, so the service gets a copy
        // rather than the caller's map or the default LinkedHashMap.
        XThemeManger.apiService.getOperationDialog(url, businessParams.toMutableMap())
    }
    /**
     * 根据url请求运营协议
     */
    fun requestOperationProtocol(
        url: String
    ) = suspend {
        XThemeManger.apiService.requestOperationProtocol(url)
    }

    /*** 获取日志上报信息 */
    fun uploadCheck() = suspend {
        XThemeManger.apiService.uploadCheck()
    }


    /************日志上报*************/
    fun reportLog(logId: String, logUrl: String) = suspend {
        // A new body is built on every invocation, with logId written under both the "logId" and
        // "id" keys.
        val jsonObject = JSONObject()
        jsonObject["logId"] = logId
        jsonObject["id"] = logId
        jsonObject["awsLogUrl"] = logUrl
        XThemeManger.apiService.reportLog(jsonObject)
    }

    /*****-------------------------------------第三方服务配置------------------------------------***********/

    fun getThirdServiceConfig(key: String?) = suspend {
        XThemeManger.apiService.getThirdService(key)
    }

}
