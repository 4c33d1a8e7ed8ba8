// Stand-in for the app-update library (not served on Maven Central): holds the update the app sets up for its own dialog and the download.
package update

import model.UiConfig
import model.UpdateConfig
import model.UpdateInfo

object UpdateAppUtils {
    private var updateInfo = UpdateInfo()

    @JvmStatic
    fun getInstance(): UpdateAppUtils {
        updateInfo = UpdateInfo()
        return this
    }

    @JvmStatic
    fun getUpdateInfo(): UpdateInfo = updateInfo

    fun apkUrl(apkUrl: String) = apply { updateInfo.apkUrl = apkUrl }

    fun updateTitle(title: String) = apply { updateInfo.updateTitle = title }

    fun updateContent(content: String) = apply { updateInfo.updateContent = content }

    fun updateConfig(config: UpdateConfig) = apply { updateInfo.config = config }

    fun uiConfig(uiConfig: UiConfig) = apply { updateInfo.uiConfig = uiConfig }
}
