// Stand-in for the app-update library (not served on Maven Central): how the update dialog looks.
package model

class UiConfig {
    var uiType = "SIMPLE"
    var customLayoutId: Int? = null
    var downloadingToastText = "更新下载中..."
}
