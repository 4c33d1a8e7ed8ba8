// Stand-in for the app-update library (not served on Maven Central): the settings of one update.
package model

class UpdateConfig {
    var force = false
    var alwaysShow = true
    var thisTimeShow = false
    var alwaysShowDownLoadDialog = false
    var checkWifi = false
    var showDownloadingToast = true
    var downloadBy = 257 // 257: the app downloads the apk itself, 258: the browser does
    var serverVersionName = ""
}
