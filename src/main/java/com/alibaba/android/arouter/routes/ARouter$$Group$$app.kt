/*
 * Registers every route path of the group "app" in the router's table: each short name below
 * becomes the path "/app/<name>", pointing at an activity for pages and at a dialog class for
 * dialogs. The route root in this package maps the group name "app" to this class, so loadInto
 * here is what fills in the group's paths. Both tables pass through the same RouteMeta.build call
 * and differ only in the route type they give it.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.net.common.ad.SecondSplashAdActivity
import com.net.common.ui.devtool.DevelopToolActivity
import com.net.common.ui.dialog.WebDialog
import com.net.common.ui.login.LoginWechatActivity
import com.net.common.ui.main.MainActivity
import com.net.common.ui.majia.MainPetTuActivity
import com.net.common.ui.majia.ReviewArticleDetailActivity
import com.net.common.ui.activity.PetExceptionActivity
import com.net.common.ui.activity.PetWeightActivity
import com.net.common.ui.mine.MineActivity
import com.net.common.ui.setting.AboutUsActivity
import com.net.common.ui.setting.DeleteAccountActivity
import com.net.common.ui.splash.SplashActivity
import com.net.common.ui.splash.SplashGuideActivity
import com.net.common.ui.test.TestActivity
import com.net.common.ui.web.WebActivity
import com.net.common.ui.web.WebNativeActivity
import com.net.petbetu.ui.activity.TiXianListActivity
import com.net.petbetu.ui.dialog.DailyTaskDialog
import com.net.petbetu.ui.dialog.TxRedMainDialog
import com.net.petbetu.ui.dialog.TxSelectWayDialog
import com.net.petbetu.ui.dialog.TxTipsDialog
import com.net.petbetu.ui.dialog.UserCenterDialog
import com.net.petbetu.ui.game.GameFailDialog
import com.net.petbetu.ui.game.GamePlayActivity
import com.net.petbetu.ui.game.GameRewardDialog
import com.net.petbetu.ui.level.LevelDialog
import com.net.petbetu.ui.level.LevelUpDialog
import com.net.petbetu.ui.prop.PropDialog
import com.net.petbetu.ui.withdraw.ImproveDialog
import com.net.petbetu.ui.withdraw.PaymentDialog
import com.net.petbetu.ui.withdraw.WithdrawRmbDialog
import com.net.petbetu.ui.withdraw.WithdrawTagDialog
import com.net.qavideo.cocos.CocosKotlinActivity

/**
 * The routes of the group "app": pages open as activities, dialogs are handed back as fragments.
 */
class `ARouter$$Group$$app` : IRouteGroup {
    /**
     * Writes into the atlas passed in and returns nothing; an entry already under the same path is
     * overwritten, so the dialog table, written second, would replace a page of the same name.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // The keys are route names, not class names: "SettingActivity" and "AboutUsActivity" both
        // open AboutUsActivity, and "CocosActivity" opens CocosKotlinActivity. Each route gets no
        // parameter-type map, priority -1 and extra Int.MIN_VALUE; for example "MainActivity" is
        // stored under "/app/MainActivity" as an ACTIVITY route in group "app".
        mapOf(
            "SplashActivity" to SplashActivity::class.java,
            "SplashGuideActivity" to SplashGuideActivity::class.java,
            "MainActivity" to MainActivity::class.java,
            "MainPetTuActivity" to MainPetTuActivity::class.java,
            "LoginWechatActivity" to LoginWechatActivity::class.java,
            "CocosActivity" to CocosKotlinActivity::class.java,
            "WebActivity" to WebActivity::class.java,
            "WebNativeActivity" to WebNativeActivity::class.java,
            "SecondSplashAdActivity" to SecondSplashAdActivity::class.java,
            "GamePlayActivity" to GamePlayActivity::class.java,
            "TiXianListActivity" to TiXianListActivity::class.java,
            "TestActivity" to TestActivity::class.java,
            "SettingActivity" to AboutUsActivity::class.java,
            "AboutUsActivity" to AboutUsActivity::class.java,
            "ReviewArticleDetailActivity" to ReviewArticleDetailActivity::class.java,
            "PetWeightActivity" to PetWeightActivity::class.java,
            "PetExceptionActivity" to PetExceptionActivity::class.java,
            "DevelopToolActivity" to DevelopToolActivity::class.java,
            "DeleteAccountActivity" to DeleteAccountActivity::class.java,
            "MineActivity" to MineActivity::class.java,
        ).forEach { (name, page) -> atlas["/app/$name"] = RouteMeta.build(RouteType.ACTIVITY, page, "/app/$name", "app", null, -1, Int.MIN_VALUE) }
        // Dialogs are registered as FRAGMENT routes rather than activities, and some names differ
        // from their class: "/app/MineDialog" resolves to UserCenterDialog and
        // "/app/WithdrawTipDialog" to TxTipsDialog.
        mapOf(
            "WebDialog" to WebDialog::class.java,
            "PaymentDialog" to PaymentDialog::class.java,
            "LevelDialog" to LevelDialog::class.java,
            "LevelUpDialog" to LevelUpDialog::class.java,
            "WithdrawTagDialog" to WithdrawTagDialog::class.java,
            "WithdrawRmbDialog" to WithdrawRmbDialog::class.java,
            "WithdrawTipDialog" to TxTipsDialog::class.java,
            "TxSelectWayDialog" to TxSelectWayDialog::class.java,
            "TxRedMainDialog" to TxRedMainDialog::class.java,
            "PropDialog" to PropDialog::class.java,
            "MineDialog" to UserCenterDialog::class.java,
            "ImproveDialog" to ImproveDialog::class.java,
            "GameRewardDialog" to GameRewardDialog::class.java,
            "GameFailDialog" to GameFailDialog::class.java,
            "DailyTaskDialog" to DailyTaskDialog::class.java,
        ).forEach { (name, dialog) -> atlas["/app/$name"] = RouteMeta.build(RouteType.FRAGMENT, dialog, "/app/$name", "app", null, -1, Int.MIN_VALUE) }
    }
}
