/*
 * When enabled, records the size of remote http or https resources and logs any at or above
 * FILE_SIZE_LIMIT. check filters the URL, then in a coroutine claims it in a lock-guarded
 * in-memory set and looks up a cached size in SQLite, keyed by the URL's MD5. On a hit the cached
 * size is compared with the limit. On a miss, fetchContentInfo reads the Content-Length header
 * through openConnection, which follows redirects. The size is then logged if large and inserted
 * into the table. One shared instance from instance() owns the set and the lazily opened database.
 */
package com.cyvozo.manager

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withContextIO
import com.xy.analytics.sdk.util.WeakSet
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.getMD5

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.GlobalScope

/**
 * 主题网络文件大小检测
 */
class XThemeUrlFileSizeWatcher {

    // 数据库
    private val dbHelper by lazy { SqliteHelper() }

    // 避免重复检测
    private val weakSet = WeakSet<String>()

    /**
     * Makes the contains-then-add on weakSet one step, so two coroutines checking the same URL at
     * once cannot both go on to query and fetch.
     */
    private val lock = Any()

    val tag: String
        get() = "url_file_size_watch"

    companion object {

        /**
         * 2048 * 1024 = 2,097,152 bytes. The comparison is >=, so a file of exactly this size is
         * logged. It is read at compare time, so changing it also affects cached rows.
         */
        var FILE_SIZE_LIMIT = 2048 * 1024

        /**
         * While false, check returns at once and does no work.
         */
        var enable: Boolean = false

        private var mXThemeUrlFileSizeWatcher: XThemeUrlFileSizeWatcher? = null

        /**
         * Creates the instance on the first call and returns that same instance afterwards.
         */
        fun instance(): XThemeUrlFileSizeWatcher {
            if (mXThemeUrlFileSizeWatcher == null) {
                mXThemeUrlFileSizeWatcher = XThemeUrlFileSizeWatcher()
            }
            return mXThemeUrlFileSizeWatcher!!
        }
    }

    fun check(url: String?) {
        if (!enable) return
        if (url.isNullOrBlank()) return
        if (!(url.startsWith("http://") || url.startsWith("https://"))) return
        GlobalScope.launchDefaultCatch {

            synchronized(lock) {
                if (weakSet.contains(url)) {
                    return@launchDefaultCatch
                } else {
                    weakSet.add(url)
                }
            }

            // The digest is the table's primary key, so the lookup and the insert below must use
            // the same value.
            val md5 = url.getMd5Str()
            val writableDatabase = dbHelper.writableDatabase
            with(
                writableDatabase.query(
                    dbHelper.tableName,
                    arrayOf("url", "fileSize"),
                    "md5=?",
                    arrayOf(md5), null, null, null
                )
            ) {
                // A stored row means the size is reused with no network request.
                if (this.count > 0) {
                    run {
                        try {
                            if (this.moveToFirst()) {
                                val path = this.getString(this.getColumnIndex("url"))
                                val fileSize = this.getLong(this.getColumnIndex("fileSize"))
                                if (fileSize >= FILE_SIZE_LIMIT) {
                                    watchLog(path, fileSize)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    this.close()
                } else {

                    // Closed before the request so the cursor is not held open for a fetch that
                    // may take up to the timeout.
                    this.close()
                    withContextIO {
                        try {
                            val contentInfo = fetchContentInfo(url)
                            if (contentInfo != null) {
                                val fileSize = contentInfo.length
                                if (contentInfo.length >= FILE_SIZE_LIMIT) {
                                    watchLog(url, fileSize)
                                }
                                // SQLiteDatabase.insert returns the new row id, or -1 on error. A
                                // negative result is only logged.
                                try {
                                    val values = ContentValues()
                                    values.put("url", url)
                                    values.put("md5", md5)
                                    values.put("fileSize", fileSize)
                                    writableDatabase.insert(
                                        dbHelper.tableName,
                                        null,
                                        values
                                    ).apply {
                                        if (this < 0) {
                                            "db insert fail".debugLog(tag)
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                "fetchContentInfo fail url=$url".debugLog(tag)
                            }
                            null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            e
                        }
                    }
                }
            }
        }
    }

    /**
     * The size is shown in whole KB by integer division. For example, 3,500,000 bytes prints as
     * 3417kb.
     */
    internal fun watchLog(url: String, size: Long) {
        val xType = tag
        "size=${size / 1024}kb url=${url}".debugLog(xType)
    }

    private fun String.getMd5Str() = getMD5(false)

    /**
     * Only headers are used; the body is never read. Any IOException yields null. The stream and
     * the connection are released in finally on every path.
     */
    @Throws(IOException::class)
    internal fun fetchContentInfo(url: String): ContentInfo? {
        var ist: InputStream? = null
        var conn: HttpURLConnection? = null

        try {
            conn = openConnection(url, 10000)
            // A missing or non-numeric length becomes -1. That is stored like any other size, stays below the
            // limit, and is never refetched.
            val length = conn.getHeaderField("Content-Length")?.toLongOrNull() ?: -1L
            val contentType = conn.contentType
            ist = conn.inputStream
            ContentInfo().apply {
                this.contentType = contentType
                this.length = length
                // This return leaves through finally, so the connection is closed before the
                // caller gets the info.
                return this
            }
        } catch (e: IOException) {
        } finally {
            ist?.close()
            conn?.disconnect()
        }
        return null
    }

    // 跟随 301/302/303 重定向，超过次数上限时抛出异常
    @Throws(IOException::class)
    private fun openConnection(url: String, timeout: Int): HttpURLConnection {
        // Counts the redirects followed so far.
        var i: Int = 0
        var url = url
        val REDIRECTION_LIMIT = 5
        while (true) {
            val conn: HttpURLConnection
            conn = URL(url).openConnection() as HttpURLConnection
            var result: Boolean
            if (timeout > 0) {
                conn.connectTimeout = timeout
                conn.readTimeout = timeout
            }
            // Reading responseCode sends the request. Only 301, 302 and 303 are followed, using
            // the Location header. Every other code, errors included, returns the connection as
            // is.
            when (conn.responseCode) {
                HttpURLConnection.HTTP_MOVED_PERM, HttpURLConnection.HTTP_MOVED_TEMP, HttpURLConnection.HTTP_SEE_OTHER -> {
                    result = true
                    url = conn.getHeaderField("Location")
                    i++
                    conn.disconnect()
                }
                else -> result = false
            }
            if (result) {
                // Up to five redirects are followed. A sixth throws RuntimeException, which
                // fetchContentInfo's IOException catch does not take. It is instead caught by the
                // catch around the fetch in check.
                if (i <= REDIRECTION_LIMIT) {
                    continue
                }
                throw RuntimeException("Too many redirects: $i")
            }
            return conn
        }
    }

    /**
     * Holds the header values of one response. length is -1 when the header is absent or not
     * numeric.
     */
    class ContentInfo {
        var contentType: String? = null
        var length: Long = 0L
    }

    /**
     * Database version 1. onCreate builds the table the first time the file is opened.
     */
    class SqliteHelper : SQLiteOpenHelper(
        XBaseApplication.application, "x_theme_com.db", null, 1
    ) {

        val tableName = "url_file_size_monitor"

        override fun onCreate(db: SQLiteDatabase?) {
            // The md5 primary key allows one row per URL digest. A repeated insert with the same
            // md5 fails, and insert returns -1.
            val sql =
                "CREATE TABLE IF NOT EXISTS $tableName (md5 char(32) primary key, url text not null, extra text, fileSize integer)"
            db?.execSQL(sql)

            val sql2 =
                "CREATE INDEX IF NOT EXISTS index_of_$tableName ON $tableName(md5)"
            db?.execSQL(sql2)
        }

        override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

        }

    }
}
