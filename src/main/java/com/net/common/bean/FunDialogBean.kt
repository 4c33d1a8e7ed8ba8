package com.net.common.bean

/**
 * 页面功能弹窗（api/dialogData/getFunDialog 的列表项；页面只判断列表是否变化）
 */
class FunDialogBean
