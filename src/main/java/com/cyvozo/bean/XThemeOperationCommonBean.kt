package com.cyvozo.bean

/**
 * One shape shared by every module type. Which fields matter depends on the parent bean's type, as
 * the per-field notes say.
 */
class XThemeOperationCommonBean {

    /**
     * 内容
     */
    var textContent: String? = null

    /**
     * 后置事件标记 type 为 自定义 生效
     */
    var protocolAfterMark: Int? = null

    /**
     * 标题 type 为 自定义 生效
     */
    var textTitle: String? = null

    /**
     * 跳转协议参数 type 为 自定义 生效
     */
    var protocolUrl: String? = null

    /**
     * 后置事件标记（0:无后置事件，不调后置接口，不调预加载接口  1:有后置事件，调后置接口，但不调预加载接口 2:有后置事件的 并且 调用后置接口 后 需要同时 调预加载接口  ） type 为 自定义 生效
     */
    var btnProtocolAfterMark: Int? = null

    /**
     * 按钮协议参数 type 为 自定义 生效
     */
    var btnProtocolUrl: String? = null

    /**
     * 后置事件标记（0:无后置事件，不调后置接口，不调预加载接口  1:有后置事件，调后置接口，但不调预加载接口 2:有后置事件的 并且 调用后置接口 后 需要同时 调预加载接口  ） type 为 自定义 生效
     */
    var btn1protocolAfterMark: Int? = null

    /**
     * 后置事件标记（0:无后置事件，不调后置接口，不调预加载接口  1:有后置事件，调后置接口，但不调预加载接口 2:有后置事件的 并且 调用后置接口 后 需要同时 调预加载接口  ） type 为 自定义 生效
     */
    var btn2protocolAfterMark: Int? = null

    /**
     * 图片 url type 为 单图跳转 生效
     */
    var imageUrl: String? = null

    /**
     * 按钮图片 url type 为 单图左边或两按钮 生效
     */
    var btnImageUrl: String? = null

    /**
     * 按钮图片 url type 为 单图左边或两按钮 生效
     */
    var btnImage1Url: String? = null

    /**
     * 按钮图片 url type 为 单图左边或两按钮 生效
     */
    var btnImage2Url: String? = null

    /**
     * 按钮协议
     */
    var btnProtocol1Url: String? = null

    /**
     * 按钮协议
     */
    var btnProtocol2Url: String? = null

    /**
     * 协议登录标记
     */
    var protocolLoginFlag: String? = null

    /**
     * 例：
     *  "afterProtocolUrl": "{\"name\":\"scan\",\"code\":\"SCAN0045\"}",
     *
     *  "btnAfterProtocolUrl": "{\"name\":\"scan\",\"code\":\"SCAN0045\"}",
     *
     *  如果后置协议跟 protocolUrl、btnProtocolUrl、btn1ProtocolUrl、btn2ProtocolUrl不一样，需要需要用到此字段，如果此字段为空，则使用上面的字段
     */
    var afterProtocolUrl: String? = null

    /**
     * This is the after-protocol URL for btnProtocolUrl. When it is empty, btnProtocolUrl is used,
     * as described for afterProtocolUrl.
     */
    var btnAfterProtocolUrl: String? = null

    /**
     * This is the after-protocol URL for btnProtocol1Url, with the same fallback.
     */
    var btn1AfterProtocolUrl: String? = null

    /**
     * This is the after-protocol URL for btnProtocol2Url, with the same fallback.
     */
    var btn2AfterProtocolUrl: String? = null
}
