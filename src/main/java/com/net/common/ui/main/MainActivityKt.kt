/*
 * String constants: the tab identifiers from TAB_HOME to TAB_WEB, plus the key names TAB_NAME and
 * WEB_URL.
 */
package com.net.common.ui.main

const val TAB_NAME = "tabName"

const val TAB_HOME = "home"
const val TAB_VIDEO = "video"
const val TAB_MINE = "mine"
const val TAB_QUIZ = "quiz"
const val TAB_REVIEW_HOME = "reviewHome"
const val TAB_DRAMA_LIST = "dramaList"
const val TAB_VIP = "dramaVip"
const val TAB_GROUPCHAT = "collageGroupChat"
const val TAB_TASK = "task"
const val TAB_WITHDRAW = "withdraw"
const val TAB_WEB = "web"
const val WEB_URL = "webUrl"
