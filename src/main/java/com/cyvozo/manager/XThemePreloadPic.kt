/*
 * Preloads images with Glide and copies each downloaded file to a cache file named by its URL. In
 * the first pass, every non-null URL starts a download. In the second pass, each download is
 * waited on in turn, and URLs whose cache file already exists with content are skipped.
 */
package com.cyvozo.manager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.Target
import com.cyvozo.bean.XThemePreloadResourcesBean
import com.cyvozo.ext.urlCacheFile
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.io.copyTo

class XThemePreloadPic {
    fun handleData(bean: XThemePreloadResourcesBean) {
        // The map is keyed by URL, so a duplicate URL keeps only the later request, although both
        // downloads were started.
        val target = hashMapOf<String, FutureTarget<File>>()
        bean.preloadImgList?.forEach {
            if (it != null) {
                val futureTarget = Glide.with(XBaseApplication.getApplication())
                        .load(it)
                        .diskCacheStrategy(DiskCacheStrategy.DATA) // 缓存原始图片
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                target[it] = futureTarget
            }
        }

        target.forEach {
            val urlCacheFile = it.key.urlCacheFile()
            when {
                // This check happens after the download has already been requested, so a cached
                // URL still starts a Glide load.
                urlCacheFile.exists() && urlCacheFile.length() != 0L -> {
                    debugLog("exists0 url=${it.key} urlCacheFile=${urlCacheFile.path}" , "preloadResource")
                }
                else -> {
                    try {
                        // get() blocks until the download completes, so handleData must not run on
                        // the main thread.
                        val file = it.value.get()
                        FileInputStream(file).use { input ->
                            FileOutputStream(it.key.urlCacheFile()).use { output ->
                                input.copyTo(output)
                            }
                        }
                    } catch (e: Exception) {
                        // After a failure, the "exists1" log line below is still written.
                        e.printStackTrace()
                    }
                    debugLog("exists1 url=${it.key} urlCacheFile=${urlCacheFile.path}" , "preloadResource")
                }
            }
        }
    }
}
