/*
 * Runs a single local HTTP server built on MockNet with an HttpCacheFileHandler, and can cache an
 * app drawable as favicon.png in the cache directory. start probes for a free port, creates the
 * server and handler when absent, then sets isStarted. stop clears both, so the next start builds
 * fresh instances. start and stop are synchronized on the object.
 */
package com.zy.mocknet.server

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.zy.mocknet.MockNet
import com.zy.mocknet.application.handler.HttpCacheFileHandler
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.ServerSocket

object  LogFileHttpService {

    var mMockNet:MockNet? = null
    var mHttpCacheFileHandler: HttpCacheFileHandler? = null
    var isStarted: Boolean = false
    var currentPort:Int = 8880

    @Synchronized
    fun start(port:Int = 8880) {
        if(isStarted)
            return

        // Look for a free port, trying at most 50 ports above the requested one
        currentPort = port
        // Opening and closing a ServerSocket tests each port; if 8880 and 8881 are busy,
        // currentPort ends at 8882. After 51 failures the loop exits with currentPort at port +
        // 51.
        while (true){
            try {
                ServerSocket(currentPort).close()
                break
            } catch (e: Exception) {
                currentPort++
                if(currentPort-port > 50){
                    break
                }
            }
        }

        if (mMockNet == null) {
            mMockNet = MockNet.create()
        }
        // The handler is registered only when newly created, which after stop happens once on the
        // new MockNet.
        if (mHttpCacheFileHandler == null) {
            mHttpCacheFileHandler = HttpCacheFileHandler()
            mMockNet?.addHandler(mHttpCacheFileHandler)
        }
        mMockNet?.start( currentPort)

        isStarted = true
    }

    @Throws(IOException::class)
    fun setIcon(context: Context, id: Int) {
        val favicon = context.getDrawable(id)
        val icon=File(context.getCacheDir(),"favicon.png")
        // An existing favicon.png is kept as is, and drawables that are not BitmapDrawable write
        // no file.
        if (!icon.exists() && favicon is BitmapDrawable) {
            if (favicon.bitmap != null) {
                FileOutputStream(icon).use { fos ->
                    favicon.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                }
            }
        }
    }

    @Synchronized
    fun stop() {
        isStarted = false

        // Nulling both references lets the next start create a new server and handler.
        mMockNet?.stop()
        mMockNet = null
        mHttpCacheFileHandler = null
    }

}
