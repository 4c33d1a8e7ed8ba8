// Stand-in for the app-update library (not served on Maven Central): downloads the apk of UpdateAppUtils' update with HttpURLConnection, reports progress on the main thread and opens the installer.
package update

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.FileProvider
import extension.globalContext
import util.SPUtil
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object DownloadAppUtils {
    private val handler = Handler(Looper.getMainLooper())
    private var onError: (() -> Unit)? = null
    private var onReDownload: (() -> Unit)? = null
    private var onProgress: ((Int) -> Unit)? = null
    internal var onFinished: (() -> Unit)? = null

    @Volatile
    private var downloading = false
    private var downloadedUrl: String? = null

    fun isDownloading() = downloading

    fun setOnError(block: () -> Unit) { onError = block }

    fun setOnReDownload(block: () -> Unit) { onReDownload = block }

    fun setOnProgress(block: (Int) -> Unit) { onProgress = block }

    /** Opens the apk url in the browser. */
    fun downloadForWebView(url: String) {
        val context = globalContext() ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun download() {
        val context = globalContext() ?: return
        if (downloading) return
        val url = UpdateAppUtils.getUpdateInfo().apkUrl
        val file = File(context.getExternalFilesDir(null) ?: context.filesDir, "update_${url.hashCode()}.apk")
        if (url == downloadedUrl && file.exists()) {
            handler.post { onReDownload?.invoke() }
        }
        downloading = true
        Thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                val total = connection.contentLength
                var read = 0L
                var lastProgress = -1
                connection.inputStream.use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            read += n
                            val progress = if (total > 0) (read * 99 / total).toInt() else 0
                            if (progress != lastProgress) {
                                lastProgress = progress
                                handler.post { onProgress?.invoke(progress) }
                            }
                        }
                    }
                }
                connection.disconnect()
                downloadedUrl = url
                SPUtil.putBase("KEY_OF_SP_APK_PATH", file.absolutePath)
                downloading = false
                handler.post {
                    onProgress?.invoke(100)
                    install(file)
                    onFinished?.invoke()
                }
            } catch (e: Exception) {
                Log.e("DownloadAppUtils", "download failed", e)
                downloading = false
                handler.post {
                    onError?.invoke()
                    onFinished?.invoke()
                }
            }
        }.start()
    }

    private fun install(file: File) {
        val context = globalContext() ?: return
        try {
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
            } else {
                Uri.fromFile(file)
            }
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e("DownloadAppUtils", "install failed", e)
        }
    }
}
