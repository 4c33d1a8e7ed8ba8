package com.net.petbetu.bean

class TxRecodeBean {
    /**
     * pageNum : 1
     * pageSize : 10
     * size : 9
     * orderBy : null
     * startRow : 1
     * endRow : 9
     * total : 9
     * pages : 1
     * list : [{"applyId":"1435857995927003137","payType":2,"withdrawalAmount":"50","withdrawalStatus":3,"auditReason":"取现用户体验申请，审核不通过","remark":null,"withdrawalTime":"01-12 06:41","bankCode":null,"bankCardNo":null,"payeeRealName":null}]
     * prePage : 0
     * nextPage : 0
     * isFirstPage : true
     * isLastPage : true
     * hasPreviousPage : false
     * hasNextPage : false
     * navigatePages : 8
     * navigatepageNums : [1]
     * navigateFirstPage : 1
     * navigateLastPage : 1
     * firstPage : 1
     * lastPage : 1
     */

    var pageNum: Int? = null
    var pageSize: Int? = null
    var pages: Int? = null
    /**
     * If these flags are not set, the defaults stay: isFirstPage true, isLastPage false,
     * hasNextPage false.
     */
    var isFirstPage = true
    var isLastPage = false
    var hasPreviousPage: Boolean? = null
    var hasNextPage = false
    /**
     * Null when no list is set. The sample has 9 items with pageSize 10, on one page.
     */
    var list: List<TxRecodeItemBean>? = null

}
