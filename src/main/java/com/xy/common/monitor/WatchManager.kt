/*
 * Sets up Logger at startup with two adapters. The first is a pretty logcat printer tagged XLog
 * with no thread or stack lines. The second is a CSV disk logger whose lines are queued to a
 * WriteHandler on its own HandlerThread. Both adapters return showLog from isLoggable, so with the
 * default false nothing is logged to logcat or disk. Calling initWatch again adds another pair of
 * adapters.
 */
package com.xy.common.monitor

import android.content.Context
import android.os.HandlerThread

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.CsvFormatStrategy
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.DiskLogStrategy
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

import java.io.File

object WatchManager {

    fun initWatch(context: Context, showLog: Boolean = false) {
        val baseFormatStrategy: FormatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false) // 显示线程信息
            .methodCount(0) // 显示方法层数
            .methodOffset(0)// 隐藏内部方法调用
            .tag("XLog") // 自定义 Tag
            .build()

        Logger.addLogAdapter(object : AndroidLogAdapter(baseFormatStrategy) {

            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return showLog
            }
        })

        val logFileDir = context.cacheDir.absolutePath + File.separatorChar + "xLogV2"
        val diskLogHandlerThread = HandlerThread("AndroidFileLogger.$logFileDir")
        diskLogHandlerThread.start()
        // Files live under cacheDir/xLogV2, and WriteHandler starts a new file once the current
        // one reaches 1024 * 1024 bytes.
        val diskLogWriteHandler = WriteHandler(
            diskLogHandlerThread.looper,
            logFileDir,
            1024 * 1024
        )
        val formatStrategy = CsvFormatStrategy.newBuilder()
            .tag("XLog")
            .logStrategy(object : DiskLogStrategy(diskLogWriteHandler) {
                // This replaces the default disk write: the tag and the CSV line are joined with
                // the @@Logger@@ marker and queued to the writer thread, and
                // WriteHandler.handleMessage splits on that marker to pick the target file.
                override fun log(level: Int, tag: String?, message: String) {
                    diskLogWriteHandler.sendMessage(
                        diskLogWriteHandler.obtainMessage(
                            level,
                            "$tag@@Logger@@$message"
                        )
                    )
                }
            })
            .build()
        Logger.addLogAdapter(object : DiskLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return showLog
            }
        })
    }
}
