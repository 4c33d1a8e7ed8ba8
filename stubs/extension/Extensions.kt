// Stand-in for the app-update library (not served on Maven Central): the helper functions the update code calls.
package extension

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Process
import util.GlobalContextProvider
import java.io.File

fun globalContext(): Context? = GlobalContextProvider.mContext

fun deleteFile(path: String?) {
    if (path.isNullOrEmpty()) return
    File(path).takeIf { it.isFile }?.delete()
}

fun exitApp() {
    (globalContext()?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.appTasks?.forEach { it.finishAndRemoveTask() }
    Process.killProcess(Process.myPid())
}

fun isWifiConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val network = manager.activeNetwork ?: return false
    return manager.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
}
