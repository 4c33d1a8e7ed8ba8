/*
 * Hands out uniquely named files in a localFile folder under the app cache directory and copies
 * existing files into them. getUniqueCacheFile creates that folder once and keeps it in
 * cacheRootFile. The Uri variant and copyAsCacheFile both build on it, and the copy runs on the IO
 * dispatcher.
 */
package com.net.common.util

import android.net.Uri
import com.net.common.MyApplication
import com.net.common.ext.getFileExt
import java.io.File
import kotlin.io.copyTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheFileUtil {

    private const val path = "/localFile/"
    private lateinit var cacheRootFile: File
    /**
     * Once true, later calls reuse cacheRootFile without touching the disk.
     */
    private var mkFlag = false
    private fun makeCacheDir() {
        if (mkFlag) return
        val localFile = File(MyApplication.instance.cacheDir, path)
        if (!localFile.exists()) {
            localFile.mkdirs()
        }
        cacheRootFile = localFile
        mkFlag = true
    }

    private fun getUniqueCacheFileName(ext: String): String {
        val time = System.currentTimeMillis()
        val md5 = Md5Util.bytes2Hex("CacheFile_$time".toByteArray())
        // For time 1000 and ext jpg the name ends in 1000.jpg, so calls in the same millisecond
        // with the same ext give the same name.
        return md5 + "$time.$ext"
    }

    suspend fun copyAsCacheFile(src: File): File = withContext(Dispatchers.IO) {
        val out = getUniqueCacheFile(src.path.getFileExt())
        src.inputStream().use { fis ->
            out.outputStream().use { fos ->
                fis.copyTo(fos)
            }
        }
        out
    }


    fun getUniqueCacheFile(ext: String): File {
        makeCacheDir()
        val fileName = getUniqueCacheFileName(ext)
        return File(cacheRootFile, fileName)
    }

    fun getUniqueCacheFileUri(ext: String): Uri {
        return Uri.fromFile(getUniqueCacheFile(ext))
    }


}
