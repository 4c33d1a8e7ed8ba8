package com.net.common.ui.splash

import android.app.Application

import com.net.common.base.MBBaseViewModel

/**
 * 开屏页Model
 * @param application Application
 */
class SplashViewModel(application: Application) : MBBaseViewModel(application) {
}
