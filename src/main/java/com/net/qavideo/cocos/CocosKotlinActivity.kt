/*
 * Hosts the Cocos game and links it to native UI and app lifecycle. onCreate adds a tracking
 * observer, publishes an update bean with upgradePopupFlag 0 to LoginViewModel, builds a dialog
 * callback that turns game music off and on, and subscribes to LiveEventBus game events that open
 * dialogs or go through WebEventManager. The dialog callback is registered with IBaseDialog only
 * between onStart and onStop, and resume and pause are passed to the game through callCocosFun.
 * When curGameType is 0, a back press goes to the game first, and a second press within one second
 * exits the app.
 */
package com.net.qavideo.cocos

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.net.common.bean.AppUpdateBean
import com.net.common.bean.DynamicDataBean
import com.net.common.manager.WebEventManager
import com.net.common.manager.process
import com.net.common.manager.removeCocosPreImageAfterDelay
import com.net.common.manager.showChallengeDialog
import com.net.common.manager.showFailDialog
import com.net.common.ui.login.LoginViewModel
import com.net.petbetu.utils.showToast
import com.xy.common.ext.toJsonString
import com.xy.track.observer.ActivityLifecycleObserver
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.dialog.list.IBaseDialog
import com.xy.xframework.dialog.list.XThemeDialogCallback
import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.launch

/**
 * cocos 游戏载体
 */
class CocosKotlinActivity: CocosActivity() {

    private var dialogCallback: XThemeDialogCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageName: String = this.pageName
        // The observer is bound to this activity's lifecycle and labelled with the pageName from
        // the base class.
        lifecycle.addObserver(ActivityLifecycleObserver(this, pageName))

        // Publishes a fresh bean with upgradePopupFlag 0 to the shared appUpdateData LiveData,
        // which its observers receive.
        val data = AppUpdateBean()
        data.upgradePopupFlag = 0
        LoginViewModel.appUpdateData.value = data

        // Held in a field so the same instance can be registered in onStart and unregistered in
        // onStop.
        dialogCallback = object : XThemeDialogCallback() {
            //游戏界面显示弹窗,关闭背景音乐
            override fun onDialogShow(dialog: IBaseDialog) {
                super.onDialogShow(dialog)
                WebEventManager.changeBgMusic(0)
            }

            // Dismissal sends changeBgMusic(1), the counterpart of the 0 sent on show.
            override fun onDialogDismiss(dialog: IBaseDialog) {
                super.onDialogDismiss(dialog)
                WebEventManager.changeBgMusic(1)
            }
        }
        observeGameEvents()
    }

    // 游戏事件（WebEventManager 转发）交给各自的处理
    private fun observeGameEvents() {
        // Each subscription uses this activity as its lifecycle owner.
        LiveEventBus.get("showDynamic", DynamicDataBean::class.java).observe(this) {
            val webEvent = WebEvent(this).apply {
                mEventId = "showDynamic"
                // The bean is serialised back to JSON so it travels in a WebEvent, and process
                // then runs in lifecycleScope.
                mData = it.toJsonString()
            }
            lifecycleScope.launch { process(webEvent) }
        }
        LiveEventBus.get("gameTools", Map::class.java).observe(this) {
            // Missing map keys become empty strings, so showFailDialog always receives four
            // non-null strings.
            showFailDialog(
                it["num"]?.toString() ?: "",
                it["type"]?.toString() ?: "",
                it["failTip"]?.toString() ?: "",
                it["failBtnType"]?.toString() ?: ""
            )
        }
        LiveEventBus.get("showGameDialog", Map::class.java).observe(this) {
            // Unlike the fail dialog, missing keys are passed on here as null.
            showChallengeDialog(it["dialogType"]?.toString(), it["reward"]?.toString(), it["content"]?.toString())
        }
        LiveEventBus.get("removePreImageView", String::class.java).observe(this) {
            val webEvent = WebEvent(this).apply {
                mEventId = "removePreImageView"
                mData = it
            }
            // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed before
            // it finishes.
            lifecycleScope.launch { removeCocosPreImageAfterDelay(webEvent) }
        }
    }

    override fun onResume() {
        super.onResume()
        WebEventManager.callCocosFun("gameOnResume")
    }

    override fun onPause() {
        super.onPause()
        WebEventManager.callCocosFun("gameOnPause")
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so dialogs shown while the activity is stopped do not
        // change the game music.
        dialogCallback?.let { IBaseDialog.registerDialogCallbacks(it) }
    }

    override fun onStop() {
        super.onStop()
        dialogCallback?.let { IBaseDialog.unregisterDialogCallbacks(it) }
    }

    /**
     * Time of the last first press; 0 means no press is waiting for confirmation.
     */
    private var backPressedTime: Long = 0

    override fun onBackPressed() {
        // For any other curGameType the press is ignored entirely, because super.onBackPressed is
        // never called.
        if (WebEventManager.curGameType == 0) {
            WebEventManager.onBackPressed {
                // A game reply of "1" ends handling with neither a toast nor an exit.
                if (it == "1") return@onBackPressed
                // Example: a press at 5000 ms stores 5000 and shows the toast; a press at 5800
                // (800 ms later) exits; a press at 6200 would show the toast again and restart the
                // window.
                if ((System.currentTimeMillis() - backPressedTime) < 1000) {
                    // Cleared before exiting so a stale timestamp cannot count as a first press
                    // later.
                    backPressedTime = 0L
                    SDKWrapper.getInstance().onBackPressed()
                    ActivityManager.exitApp()
                } else {
                    backPressedTime = System.currentTimeMillis()
                    showToast(this, "再按一次退出应用", null)
                }
            }
        }
    }

}
