package com.net.common.bean

/**
 * 系统相关配置
 */
class SysConfigBean {
		 // 签到日历活动提醒
		 var sign_calendar_reminder: String? = ""

		 // 插页广告百分比配置
		 var insert_ad_percentage_config: String? = null

		 // 是否显示灰色主题风格开关
		 var show_gray_theme: Int? = 0

		 // 跳过广告断言开关
		 var skip_ad_validate: Int? = 0

		 // 应用开机广告展示时间间隔
		 var app_second_time_show_ad_time: Long? = null

		 // 提现页面浮层展示标识（1：展示，2：不展示）
		 var withdrawal_page_layer_show_flag: Int? = 1

		 //微信小游戏震动时间
		 var app_game_shock_time: String? = null

		 //广告预测出价AES加密秘钥
		 var ad_user_predict_ecpm_aes_key: String? = null

		 //广告检查定位权限数量
		 var ad_check_location_permissions_count: Int? = null

		 //客户端广告缓存时间
		 var client_ad_cache_time: Long? = null

		 //游戏挑战规则文本
		 var game_challenge_rule_content: String? = null

		 //应用主页广告广告展示次数
		 var app_center_ad_show_number: Int? = 0
		 
}
