/*
 * Serializable holder of withdrawal popup data, such as the fee, the texts and a contentList of
 * WithdrawContentBean items; every field is nullable and starts as null.
 */
package com.net.petbetu.bean

import java.io.Serializable

class WithdrawPopupBean : Serializable {

    var fee: String? = null
    var code: String? = null
    var contentList: List<WithdrawContentBean>? = null
    var image: String? = null
    var popupContent: String? = null
    var userImg: String? = null
    var userName: String? = null


}
