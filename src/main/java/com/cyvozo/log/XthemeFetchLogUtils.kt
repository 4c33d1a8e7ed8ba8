/*
 * Collects cached log files for a time range named by a server-side log task, zips them, uploads
 * the archive to Amazon S3 and reports the result to the server. checkIfMatchUser drives the flow:
 * it polls uploadCheck, fills in the task's missing times, calls packTimeRangeLogFiles and hands
 * the zip to an AmaTransferLogManager. That manager is created on first use by initFileService and
 * cached in mAms. lockAtom and processLogId are shared object state that limit polling and stop
 * the same task id from being handled twice at once.
 */
package com.cyvozo.log

import android.app.Application
import android.content.Intent
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.launchIOCatch
import com.cyvozo.ext.withContextDefault
import com.cyvozo.ext.withContextIO
import com.cyvozo.network.XThemeRequest
import com.cyvozo.util.ZipUtils
import com.xy.common.ext.debugLog
import com.xy.common.monitor.WatchLog
import com.xy.network.ext.request
import com.xy.xframework.base.XBaseApplication
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay

object XthemeFetchLogUtils {
    /**
     * Cached manager, set only by initFileService after init reports success, and reused by every
     * later upload.
     */
    private var mAms: AmaTransferLogManager? = null
    /**
     * Set while a poll window is open. It limits uploadCheck requests to one per 15-second window.
     */
    private val lockAtom = AtomicBoolean(false)

    private const val TAG = "LogFile"
    /**
     * Id of the task being packed or uploaded. It is empty when no task is active, and a response
     * with the same id is ignored.
     */
    private var processLogId = ""
    private const val rootPath = "/xLogV2"
    private const val configTimeDir = "$rootPath/files_config.txt"
    private const val tempPath = "/temp"

    /**
     * 请求uploadCheck接口，有新的日志任务时打包对应时间范围内的日志并上传
     */
    fun checkIfMatchUser() {
        // Calls made while the flag is set return at once. The launched coroutine clears the flag
        // 15 seconds later, whatever happened to the request.
        if (lockAtom.compareAndSet(false, true)) {
            GlobalScope.launchDefaultCatch {
                delay(15000)
                lockAtom.set(false)
            }
            XThemeRequest.uploadCheck().request(true) { bean ->
                if (bean?.id == null) return@request
                val id = bean.id.toString()
                if (id.isNotBlank()) {
                    // Skips a task that is already being processed when the same id arrives again
                    // within the window.
                    if (id == processLogId) return@request
                    processLogId = id
                    GlobalScope.launchIOCatch {
                        try {
                            debugLog("ZipUtils.zipFile(..) start", TAG)
                            val nowMs = System.currentTimeMillis()
                            // A missing start defaults to 30 days ago, which is 2,592,000,000 ms.
                            // The 30L forces Long math, because that product overflows Int.
                            if (bean.startTime == null) {
                                bean.startTime = nowMs - 30L * 24 * 3600 * 1000
                            }
                            // A missing end defaults to ten minutes ahead (600,000 ms), so files
                            // written during packing still fall in range.
                            if (bean.endTime == null) {
                                bean.endTime = nowMs + 10 * 60 * 1000
                            }
                            // An inverted range, such as start 5000 and end 1000, is replaced by
                            // the default 30-day window.
                            if ((bean.startTime ?: 0) > (bean.endTime ?: 0)) {
                                bean.startTime = nowMs - 30L * 24 * 3600 * 1000
                                bean.endTime = nowMs + 10 * 60 * 1000
                            }
                            val file = packTimeRangeLogFiles(
                                bean.startTime ?: 0,
                                bean.endTime ?: Long.MAX_VALUE,
                            )
                            // A null result, a missing file or an empty archive is reported to the
                            // server as "no logs" instead of being uploaded.
                            if (file == null || !file.exists() || file.length() == 0L) {
                                debugLog("暂无日志记录", TAG)
                                XThemeRequest.reportLog(id, "暂无日志记录")
                                    .request { }
                            } else {
                                // Reuses the cached manager; otherwise it waits for the remote
                                // config before uploading.
                                val ams = mAms ?: initFileService()
                                if (ams == null) {
                                    XThemeRequest.reportLog(id, "云服务初始化异常")
                                        .request { }
                                    debugLog("云服务初始化异常", TAG)
                                } else {
                                    // Both callbacks delete the zip, so the temp archive is
                                    // removed on success and on failure alike.
                                    ams.uploadLogFile(file, { url ->
                                        file.delete()
                                        XThemeRequest.reportLog(id, url)
                                            .request { }
                                        debugLog("日志打包上传Done", TAG)
                                    }, { _, exception ->
                                        file.delete()
                                        XThemeRequest.reportLog(id, "日志打包上传异常")
                                            .request { }
                                        WatchLog.error(
                                            TAG,
                                            "日志打包上传异常",
                                            exception
                                        )
                                    })
                                    // processLogId is cleared one second after the upload is
                                    // handed to the transfer utility, not when the upload
                                    // finishes.
                                    delay(1000)
                                    processLogId = ""
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            XThemeRequest.reportLog(id, "日志打包异常" + e.message).request { }
                            WatchLog.error(TAG, "日志打包异常" + e.message, e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the callback-based init into a suspend call that yields the manager, or null when init
     * reports false.
     */
    private suspend fun initFileService(): AmaTransferLogManager? = suspendCoroutine { con ->
        AmaTransferLogManager().apply {
            init {
                if (it) {
                    mAms = this@apply
                    con.resume(this@apply)
                } else {
                    con.resume(null)
                }
            }
        }
    }

    /**
     * Builds one zip of log files in the cache log directory that belong to [st, et], with both
     * ends inclusive. Files are picked from the config index and by modification time. It returns
     * null when the index file is absent, nothing matches or anything throws.
     */
    suspend fun packTimeRangeLogFiles(st: Long, et: Long): File? {
        val appContext = XBaseApplication.application
        return withContextDefault {
            var retFile: File? = null
            try {
                val logFileRootDir = File(appContext.cacheDir, rootPath)
                val configFile = File(appContext.cacheDir, configTimeDir)
                // Without the index file, no files are packed at all, even when log files with
                // matching modification times exist.
                if (configFile.exists()) {
                    val inputStream = FileInputStream(configFile)
                    val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192)
                    val fileNameSet = HashSet<String>()
                    try {
                    var line = reader.readLine()
                    while (line != null) {
                        try {
                            // Each index line must be "name#millis". A line that splits into
                            // anything other than two parts is skipped, including a name that
                            // itself contains '#'.
                            val strArr = line.split("#")
                            if (strArr.size == 2) {
                                // An unparsable time becomes 0. For example, with st=1000 and
                                // et=5000, "a.log#3000" is kept, while "b.log#500" and "c.log#x"
                                // are dropped.
                                val ct = strArr[1].toLongOrNull() ?: 0
                                if (ct in st..et) {
                                    fileNameSet.add(strArr[0].trim())
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        line = reader.readLine()
                    }
                    } finally {
                        // The reader is closed in finally, so a read failure cannot leak the
                        // stream.
                        reader.close()
                    }
                    // Also adds regular files whose lastModified falls in range. The HashSet
                    // merges names that were already picked from the index.
                    logFileRootDir.listFiles()?.forEach {
                        if (it.isFile) {
                            val lastModify = it.lastModified()
                            if (lastModify in st..et) {
                                fileNameSet.add(it.name)
                            }
                        }
                    }
                    // Index names are resolved against the log root directory, whether or not a
                    // file of that name exists.
                    val files = fileNameSet.map {
                        File(logFileRootDir, it)
                    }
                    if (files.isNotEmpty()) {
                        // Zipping runs on the IO dispatcher, nested inside the Default-dispatcher
                        // block.
                        withContextIO {
                            val targetDir = File(appContext.cacheDir, tempPath)
                            if (!targetDir.exists()) {
                                targetDir.mkdirs()
                            }
                            // The archive name carries the range, for example log_1000_5000.zip.
                            // Deleting it first replaces any stale archive left by an earlier run
                            // with the same range.
                            val zipFile = File(
                                appContext.cacheDir,
                                "$tempPath/log_${st}_$et.zip"
                            )
                            zipFile.delete()
                            ZipUtils.zipFile(files, zipFile)
                            retFile = zipFile
                        }
                    } else {
                        debugLog("未发现需要打包数据", TAG)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                WatchLog.error(TAG, "日志打包(packTimeRangeLogFiles)异常", e)
            }
            retFile
        }
    }

    /**
     * Holds the S3 settings fetched from the server and the client built from them. init must
     * complete before uploadLogFile can succeed.
     */
    class AmaTransferLogManager {
        lateinit var mApplication: Application
        private var awsAccessKey: String = ""
        private var awsSecretKey: String = ""
        private var awsDownloadPoint: String = ""
        private var awsUploadPoint: String = ""
        private var bucket: String = ""                        //存储桶名称
        private var childFileDir: String = ""  //子目录
        /**
         * Supplies the first part of each upload key. If set to null, string concatenation writes
         * "null" into the key.
         */
        var uniqueKeyBlock: (() -> String)? = {
            "Applog"
        }          //唯一key
        /**
         * Formatted once per instance on first use. Because the manager is cached, every later key
         * reuses that first day's date.
         */
        private val timeFormat by lazy {
            SimpleDateFormat("yyyyMMdd").format(Date())
        }

        private var amazonS3: AmazonS3Client? = null
        private val TAG = "AmaTransferLogManager"

        /**
         * Fetches the "log_aws_config" entry, fills the fields with fallbacks and builds the S3
         * client. It then reports true, even when the response held no config.
         */
        fun init(callback: ((Boolean) -> Unit)? = null) {
            mApplication = XBaseApplication.application
            XThemeRequest.getThirdServiceConfig("log_aws_config")
                .request(false) {
                    it?.log_aws_config?.let { awsSetting ->
                        awsAccessKey = awsSetting.accessKey ?: ""
                        awsSecretKey = awsSetting.secretKey ?: ""
                        awsUploadPoint = awsSetting.appPoint ?: "http://ss.bscstorage.com"
                        awsDownloadPoint = awsSetting.endPoint ?: "http://files.example"
                        bucket = awsSetting.bucketName ?: "defaultBucket"
                        childFileDir = awsSetting.fileDir ?: "defaultDir"
                    }
                    // 去掉下载地址末尾的"/"
                    if (awsDownloadPoint.endsWith("/")) {
                        awsDownloadPoint = awsDownloadPoint.substring(0, awsDownloadPoint.lastIndex)
                    }
                    // 去掉子目录首尾的"/"
                    val endPos = if (childFileDir.endsWith("/")) {
                        childFileDir.lastIndex - 1
                    } else {
                        childFileDir.lastIndex
                    }
                    val startPos = if (childFileDir.startsWith("/")) 1 else 0
                    // The substring is taken only when a slash was found, so "" and "logs" stay
                    // unchanged.
                    if (endPos != childFileDir.lastIndex || startPos != 0) {
                        childFileDir = childFileDir.substring(startPos, endPos + 1)
                    }
                    val basicAWSCredentials = BasicAWSCredentials(awsAccessKey, awsSecretKey)
                    // Socket timeout is 10 minutes for large archives, connect timeout is 15 s,
                    // and failed requests are retried up to 3 times over at most 15 connections.
                    val clientConfiguration = ClientConfiguration().also { bufferBean ->
                        bufferBean.socketTimeout = 600000
                        bufferBean.connectionTimeout = 15000
                        bufferBean.maxErrorRetry = 3
                        bufferBean.maxConnections = 15
                    }
                    amazonS3 = AmazonS3Client(basicAWSCredentials, clientConfiguration)
                    amazonS3?.setRegion(Region.getRegion(Regions.US_EAST_1))
                    // Path-style access puts the bucket in the URL path. Chunked encoding is
                    // turned off for the S3-compatible endpoint.
                    val s3ClientOptions = S3ClientOptions.builder()
                        .setPathStyleAccess(true)
                        .disableChunkedEncoding()
                        .build()
                    amazonS3?.setS3ClientOptions(s3ClientOptions)
                    // Starts the SDK's TransferService so that transfers from TransferUtility have
                    // a running service.
                    mApplication.startService(
                        Intent(
                            mApplication,
                            TransferService::class.java
                        )
                    )
                    callback?.invoke(true)
                }
        }

        /**
         * Builds the object key as dir/pre_date/unique_millis_name. For example,
         * "logs/log_<yyyyMMdd>/Applog_<millis>_x.zip". The "temp" prefix adds one more "temp/"
         * folder level.
         */
        private fun getUploadKey(filePre: String = "user", file: File): String {
            // Commas are removed from the file name before it goes into the key.
            val fileName = file.name.replace(",", "")
            debugLog("fileName=$fileName\npath=${file.absoluteFile}", TAG)
            val timeSS = System.currentTimeMillis()
            val fileNamePre = uniqueKeyBlock?.invoke()
            val childKey = fileNamePre + '_' + timeSS + '_' + fileName
            if (filePre == "temp") {
                return "$childFileDir/${filePre}/${filePre}_${timeFormat}/${childKey}"
            }
            return "$childFileDir/${filePre}_${timeFormat}/${childKey}"
        }

        fun uploadLogFile(
            file: File,
            onCompleted: ((String) -> Unit)?,
            onError: ((Int, Exception) -> Unit)?
        ) {
            val s3 = amazonS3
            // An upload needs both a built client and an upload endpoint. Otherwise it fails at
            // once through onError with code -988.
            if (s3 != null && awsUploadPoint.isNotBlank()) {
                val remotePath = getUploadKey("log", file)
                debugLog("uploadFile remotePath=$remotePath", TAG)
                // The endpoint is set on every call, and a new TransferUtility bound to the
                // configured bucket is built each time.
                s3.setEndpoint(awsUploadPoint)
                val transferUtility: TransferUtility =
                    TransferUtility.builder().context(mApplication)
                        .defaultBucket(bucket).s3Client(s3).build()
                transferUtility.upload(remotePath, file).setTransferListener(object :
                    TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState) {
                        // Only COMPLETED triggers a callback. Other states, such as CANCELED or
                        // PAUSED, are ignored here.
                        when (state) {
                            TransferState.COMPLETED -> {
                                // The reported URL is the download endpoint joined with the same
                                // key used for the upload.
                                val url = awsDownloadPoint + "/" + remotePath
                                debugLog("state=$state fileUrl=$url", TAG)
                                onCompleted?.invoke(url)
                            }
                            else -> {}
                        }
                    }

                    override fun onProgressChanged(
                        id: Int,
                        bytesCurrent: Long,
                        bytesTotal: Long
                    ) {
                    }

                    // Transfer errors are passed through with the SDK's transfer id, and
                    // checkIfMatchUser reports them to the server.
                    override fun onError(id: Int, ex: Exception) {
                        ex.printStackTrace()
                        onError?.invoke(id, ex)
                    }
                })
                return
            }
            debugLog("amazonS3未初始化", TAG)
            onError?.invoke(-988, RuntimeException("amazonS3 is null"))
        }
    }
}
