// Stand-in for the app-update library (not served on Maven Central): a service that keeps the app alive while the apk downloads and stops itself afterwards.
package update

import android.app.Service
import android.content.Intent
import android.os.IBinder

class UpdateAppService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!DownloadAppUtils.isDownloading()) DownloadAppUtils.onFinished = { stopSelf() }
        return START_NOT_STICKY
    }
}
