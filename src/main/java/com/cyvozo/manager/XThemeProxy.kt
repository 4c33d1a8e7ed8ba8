package com.cyvozo.manager

/**
 * Describe：调用宿主组件的方法定义
 */
interface XThemeProxy {
    /**
     * 获取用户ID
     */
    fun getUserId(): String?
    /**
     * 添加宿主页面的业务参数
     * @param url String 链接地址
     * @return String 返回添加完公共参数的连接地址
     */
    fun addWebBusinessParams(url: String?): String?
    /**
     * 跳转到登录页面
     */
    fun jumpRouterLogin(callback: (result: Boolean, data: Any?) -> Unit = { _, _ -> })

    /**
     * 路由跳转
     */
    fun navigationRouter(url: String?, callback: (result: Boolean, data: Any?) -> Unit = { _, _ -> })
}
