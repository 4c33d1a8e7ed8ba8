/*
 * View model for the developer tool screen; it adds nothing to MBBaseViewModel.
 */
package com.net.common.ui.devtool

import android.app.Application
import com.net.common.base.MBBaseViewModel

class DevelopToolViewModel(application: Application) : MBBaseViewModel(application)
