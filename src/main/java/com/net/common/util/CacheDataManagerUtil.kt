/*
 * Adds up the bytes in the app's internal cache directory and, when external storage is mounted,
 * its external cache directory. The total is formatted as megabytes, and the same directories can
 * be deleted recursively. The two-argument getTotalCacheSize keeps its result in lValue, with
 * updateTime marking when it was computed, and reuses it for 60 s unless forced.
 */
package com.net.common.util

import android.content.Context
import android.os.Environment
import com.xy.xframework.extensions.format2F
import java.io.File

/**
 * 缓存大小统计与清除类
 */
object CacheDataManagerUtil {
    /**
     * This is the time of the last cached size computation. A forced call sets it to 0 so the next
     * unforced call recomputes.
     */
    var updateTime = 0L
    var lValue: String? = ""
    fun getTotalCacheSize(context: Context): String? {
        return try {
            var cacheSize = getFolderSize(context.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val externalCacheDir = context.externalCacheDir
                if (externalCacheDir != null) {
                    cacheSize += getFolderSize(externalCacheDir)
                }
            }
            getFormatSize(cacheSize)
        } catch (e: Exception) {
           null
        }
    }

    fun getTotalCacheSize(context: Context,force:Boolean): String? {
        // Within 60,000 ms of the last computation, an unforced call returns the cached lValue
        // without walking the directories.
        if (System.currentTimeMillis() - updateTime <= 60000 && force==false) {
            return lValue
        }
        updateTime = System.currentTimeMillis()
        if (force){
            updateTime = 0L
        }
        lValue =  try {
            var cacheSize = getFolderSize(context.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val externalCacheDir = context.externalCacheDir
                if (externalCacheDir != null) {
                    cacheSize += getFolderSize(externalCacheDir)
                }
            }
            getFormatSize(cacheSize)
        } catch (e: Exception) {
            null
        }
        return lValue
    }

    /**
     * 获取文件夹大小
     * @param file File实例
     * @return long
     */
    private fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            val fileList = file.listFiles()
            // listFiles returns null for a non-directory or on an I/O error. The exception is
            // caught below and the sum reached so far is returned.
            for (i in fileList.indices) {
                size = if (fileList[i].isDirectory) {
                    size + getFolderSize(fileList[i])
                } else {
                    size + fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化为 MB
     *
     * @param size size
     */
    private fun getFormatSize(size: Long): String {
        val kiloByte = size / 1024
        // Example: 1,572,864 bytes gives kiloByte 1536; 512*100/1024 is 50, so the string is
        // "1.50". The fraction is truncated, and padding turns 5 into "05".
        val fraction = (kiloByte % 1024 * 100 / 1024).toString().padStart(2, '0')
        return "${kiloByte / 1024}.$fraction".format2F() + "M"
    }

    fun clearAllCache(context: Context): Unit {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * 可以删除非空目录
     */
    private fun deleteDir(dir: File?): Boolean {
        // Children are deleted depth-first. The first failure stops the walk and leaves the
        // remaining entries in place.
        if (dir != null && dir.isDirectory()) {
            val children = dir.list()
            for (i in 0 until children.size) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        // 目录此时为空，可以删除
        return if (dir != null) {
            // This deletes a plain file, or a directory whose children were all removed above.
            dir.delete()
        } else {
            false
        }
    }
}
