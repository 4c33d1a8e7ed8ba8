/*
 * An empty view model that only passes the Application to its base.
 */
package com.net.common.ui.test

import android.app.Application

import com.net.common.base.MBBaseViewModel

class TestViewModel(application: Application) : MBBaseViewModel(application) {

}
