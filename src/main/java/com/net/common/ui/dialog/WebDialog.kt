/*
 * Web dialog that allows screenshots only while DataStoreManager.preventCheat is off.
 */
package com.net.common.ui.dialog

import com.net.common.manager.DataStoreManager
import com.cyvozo.dialog.web.XThemeWebDialog

class WebDialog : XThemeWebDialog() {
    override var canScreenshots: Boolean = !DataStoreManager.preventCheat
}
