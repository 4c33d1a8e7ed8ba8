/*
 * A titled step that can travel in a Bundle because it is Serializable.
 */
package com.net.petbetu.bean

import java.io.Serializable

/**
 * 打款步骤（WithdrawPopupBean.contentList）
 */
class WithdrawContentBean : Serializable {
    var title: String? = null
    var content: String? = null
}
