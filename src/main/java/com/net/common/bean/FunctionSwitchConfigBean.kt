package com.net.common.bean

/**
 * 功能开关配置 1-打开，0-关闭
 */
class FunctionSwitchConfigBean {
		 //预加载开机第一个广告开关
		 var enable_first_pre_load_ad_switch: Int? = 1

		 //app协议弹窗开关
		 var app_agreement_dialog_switch: Int? = 1

		 //防沉迷规则开关
		 var prevent_addiction_switch: Int? = 0

		 //金币提现用户协议开关
		 var coin_withdrawal_user_agreement_switch: Int? = 0

		 //协议自动勾选开关
		 var agreement_auto_select_switch: Int? = 0

		 //钻石提现用户协议开关
		 var diamond_withdrawal_user_agreement_switch: Int? = 0

		 //用户广告投诉入口开关
		 var user_advise_enter_switch: Int? = 0

		 //钻石活动规则开关
		 var diamond_withdrawal_rule_switch: Int? = 0

		 //金币活动规则开关
		 var coin_withdrawal_rule_switch: Int? = 0

		 //等级活动规则开关
		 var grade_withdrawal_rule_switch: Int? = 0

		 //审核状态下是否弹引导上报弹窗开关
		 var examine_push_authority_dialog_switch: Int? = 1
}
