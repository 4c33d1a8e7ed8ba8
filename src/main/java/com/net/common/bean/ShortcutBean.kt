package com.net.common.bean

/**
 * 桌面快捷方式（游戏数据 retainDataVoList 的项）
 */
class ShortcutBean {
    var imgUrl: String? = null//图标
    var content: String? = null//名字和描述
}
