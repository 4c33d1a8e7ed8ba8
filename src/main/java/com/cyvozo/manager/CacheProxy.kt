/*
 * Routes a request through a cache according to a CacheStage. With NONE it goes straight to the
 * network. With RESPONSE_TWICE or RESPONSE_DIF_TWICE it answers from cache first and then from the
 * network. With any other stage it answers from cache only while the cache file is younger than
 * the stage's valid time. The same realNetBlock serves both sources; only its argument differs,
 * cacheApi for the cached read and netApi for the live one. The cached response supplies the local
 * file name, and a successful network data callback rewrites that file when the name is not blank,
 * which restarts the freshness window.
 */
package com.cyvozo.manager

import com.cyvozo.ext.launchIOCatch
import com.cyvozo.ext.launchMainCatch
import com.cyvozo.ext.withContextDefault
import com.cyvozo.ext.withContextMain
import com.xy.common.ext.toJsonString
import com.xy.network.XResponse
import com.xy.network.XResponseThrowable
import com.xy.network.ext.request
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope

/**
 * T is the payload type and R is the handle passed to realNetBlock. Stage defaults to NONE, and on
 * that path cacheApi is never read.
 */
abstract class CacheProxy<T, R>(
    private val stage: CacheStage = CacheStage.NONE,
    private val realNetBlock: suspend (R) -> XResponse<T>
) {

    /**
     * Handle for the live request. Every path that reaches the network dereferences it with !!, so
     * it must be set before request or invoke.
     */
    protected var netApi: R? = null
    /**
     * Handle for the cached read. Every non-NONE stage calls realNetBlock with it first, so it
     * must be set before request when stage is not NONE.
     */
    protected var cacheApi: R? = null

    /**
     * Returns at once and reports results only through the callbacks. The error callback is handed
     * to the network request only, while a successful cache read calls the success callbacks
     * directly.
     */
    fun request(
        showToast: Boolean = true,
        trackData: String? = null,
        error: (XResponseThrowable) -> Unit = {},
        successForResponse: (suspend (XResponse<T>) -> Unit)? = null,
        successForData: (suspend (data: T) -> Unit)? = null
    ) {
        // NONE makes a plain network request and passes the caller's callbacks through unchanged.
        if (this.stage == CacheStage.NONE) {
            val pro: suspend () -> XResponse<T> = { this.realNetBlock(this.netApi!!) }
            pro.request(showToast, trackData, error, successForResponse, successForData)
            return
        }

        // Deliver the cached response first, then refresh from the network
        if (this.stage == CacheStage.RESPONSE_TWICE || this.stage == CacheStage.RESPONSE_DIF_TWICE) {
            GlobalScope.launchIOCatch {
                var mCacheResponse: XResponse<T>? = null
                // The cache is read before any network call, so the cached value can reach the
                // caller first and later be compared with the fresh one.
                mCacheResponse= this@CacheProxy.realNetBlock(this@CacheProxy.cacheApi!!)
                // A failed cache read shows nothing and does not reach error; the network request
                // still runs afterwards.
                if (mCacheResponse.isSuccess) {
                    launchMainCatch {
                        successForResponse?.invoke(mCacheResponse)
                        successForData?.invoke(mCacheResponse.data as T)
                    }
                }
                val pro: suspend () -> XResponse<T> = { this@CacheProxy.realNetBlock(this@CacheProxy.netApi!!) }
                pro.request(showToast, trackData, error, {
                        // Only notify again when the network data differs from the cached data
                        if (mCacheResponse!!.isSuccess && this@CacheProxy.stage == CacheStage.RESPONSE_DIF_TWICE) {
                            // Both payloads are serialized to JSON off the main context. For
                            // example, cached {"a":1} against network {"a":1} suppresses the
                            // second call, while {"a":2} delivers it.
                            withContextDefault {
                                if (mCacheResponse.data.toJsonString() != it.data.toJsonString()) {
                                    withContextMain {
                                        successForResponse?.let { successForResponse ->
                                            try {
                                                successForResponse(it)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Under RESPONSE_TWICE, or after a failed cache read, the network
                            // result is always forwarded. An exception from the callback is
                            // printed rather than propagated.
                            successForResponse?.let { successForResponse ->
                                try {
                                    successForResponse(it)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }, {
                        // Same rule for the data callback, but the cached data is compared with
                        // the network data itself rather than with a response's data field.
                        if (mCacheResponse!!.isSuccess && this@CacheProxy.stage == CacheStage.RESPONSE_DIF_TWICE) {
                            withContextDefault {
                                if (mCacheResponse.data.toJsonString() != it.toJsonString()) {
                                    withContextMain {
                                        successForData?.let { successForData ->
                                            try {
                                                successForData(it)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            successForData?.let { successForData ->
                                try {
                                    successForData(it)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                        }

                        // Store the fresh data in the local cache file
                        if (mCacheResponse!!.mLocalCacheFileName.isNotBlank()) {
                            // The file is rewritten whether or not the data changed, so each
                            // successful delivery here also refreshes its lastModified time.
                            withContextDefault {
                                try {
                                    // Locks on the interned file path, the object CacheInterceptor
                                    // locks on while reading.
                                    synchronized(mCacheResponse!!.mLocalCacheFileName.intern()) {
                                        File(mCacheResponse!!.mLocalCacheFileName).apply {
                                            delete()
                                            // Only the data payload is stored, serialized with
                                            // toJsonString and written as UTF-8.
                                            OutputStreamWriter(FileOutputStream(this), Charsets.UTF_8).use { writer ->
                                                writer.write(it.toJsonString())
                                                writer.flush()
                                                writer.close()
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                    })
            }
            return
        }

        // Use the cached response while its local file is still within the valid time
        GlobalScope.launchIOCatch {
            var mCacheResponse: XResponse<T>? = null
            mCacheResponse = this@CacheProxy.realNetBlock(this@CacheProxy.cacheApi!!)
            // The network is used if the cache read failed, the file is missing, or its age
            // exceeds validTimeMs. For example, with validTimeMs 60000 a file modified 30000 ms
            // ago is served from cache, while one modified 90000 ms ago triggers a request.
            // Because of abs, a timestamp more than the window in the future also counts as stale.
            if (!mCacheResponse.isSuccess || !File(mCacheResponse.mLocalCacheFileName).exists() || abs(File(mCacheResponse.mLocalCacheFileName).lastModified() - System.currentTimeMillis()) > this@CacheProxy.stage.validTimeMs) {
                val pro: suspend () -> XResponse<T> = { this@CacheProxy.realNetBlock(this@CacheProxy.netApi!!) }
                pro.request(showToast, trackData, error, {
                        successForResponse?.let { successForResponse ->
                            try {
                                successForResponse(it)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }, {
                        successForData?.let { successForData ->
                            try {
                                successForData(it)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // This repeats the rewrite from the two-step path, which resets
                        // lastModified and so restarts the valid-time window checked above.
                        if (mCacheResponse!!.mLocalCacheFileName.isNotBlank()) {
                            withContextDefault {
                                try {
                                    synchronized(mCacheResponse!!.mLocalCacheFileName.intern()) {
                                        File(mCacheResponse!!.mLocalCacheFileName).apply {
                                            delete()
                                            OutputStreamWriter(FileOutputStream(this), Charsets.UTF_8).use { writer ->
                                                writer.write(it.toJsonString())
                                                writer.flush()
                                                writer.close()
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                    })
                // Skips the cache delivery below, so a stale cache is never shown alongside the
                // network result.
                return@launchIOCatch
            }

            // On a cache hit no network request is made, and error is never called.
            withContextMain {
                successForResponse?.invoke(mCacheResponse)
                successForData?.invoke(mCacheResponse.data as T)
            }
        }
    }

    /**
     * Direct network call that bypasses stage and cache, returning the raw response to a
     * suspending caller.
     */
    suspend operator fun invoke(): XResponse<T> {
        return this.realNetBlock(this.netApi!!)
    }

}
