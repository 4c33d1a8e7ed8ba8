// Stand-in for the app-update library (not served on Maven Central): the update the app set up.
package model

class UpdateInfo {
    var apkUrl = ""
    var updateTitle = ""
    var updateContent = ""
    var config = UpdateConfig()
    var uiConfig = UiConfig()
}
