/*
 * An empty view model for the article detail page that adds nothing to its base.
 */
package com.net.common.ui.majia

import android.app.Application
import com.net.common.base.MBBaseViewModel

class ReviewDramaInfoViewModel(application: Application) : MBBaseViewModel(application)
