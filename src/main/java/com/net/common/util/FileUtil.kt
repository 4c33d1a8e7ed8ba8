/*
 * Groups the app's everyday file work into one singleton: writing, appending, reading and copying
 * files and folders, reading assets, recursive deletion, building storage paths, and downloading a
 * URL to disk with FileDownloader. The helpers share no state. Each one opens and closes its own
 * streams and catches its own exceptions, so failure shows up as a false, empty or null return
 * rather than a throw. deleteFile is the recursive core that clearAppData and clearAllCache rely
 * on, and copyFileDirs calls itself for nested folders. Both downFile overloads set up the
 * downloader, start a task and suspend until a listener callback or a 20 second timeout ends the
 * wait.
 */
package com.net.common.util

import android.content.Context
import android.os.Environment
import android.util.Log
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.liulishuo.filedownloader.FileDownloader
import com.net.common.ext.getFileExt
import com.xy.common.ext.debugLog
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object FileUtil {
    /**
     *写入文件
     *
     */
    fun writeToFile(content: String, filePath: String?) {
        // Any failure, including a null path reaching the File constructor, is caught and only
        // logged, so callers get no signal that the write failed.
        try {
            val file = File(filePath)
            // Missing parent folders are created first, because createNewFile fails when the
            // parent folder does not exist.
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()  // create a new file
            }

            // FileOutputStream opens in overwrite mode, so existing content is truncated, and
            // toByteArray encodes the text as UTF-8.
            FileOutputStream(file).use { fos ->
                fos.write(content.toByteArray())
                fos.flush()
            }
        } catch (e: Exception) {
            Log.e("FileUtil", "writeToFile:Error on write File:$e")
            e.printStackTrace()
        }
    }

    /**
     * Adds content and a line separator from println to the end of the file, keeping earlier
     * content intact.
     */
    fun appendToFile(content: String, filePath: String) {
        try {
            val file = File(filePath)
            if (!file.exists()){
                Log.d("FileUtil","appendToFile:Create the file:$filePath")
                // Only the folders are made here, because FileWriter in append mode creates the
                // file itself when it is absent.
                file.parentFile?.mkdirs()
            }
            val fileWriter = FileWriter(file, true)
            val bufWriter: PrintWriter = PrintWriter(fileWriter)
            bufWriter.println(content)
            bufWriter.flush()
            bufWriter.close()
            fileWriter.flush()
            fileWriter.close()
        } catch (exp: IOException) {
            exp.printStackTrace()
        }
    }

    /**
     * 读取文件内容
     *
     */
    fun getFileContent(file: File): String  {
        // Returns an empty string when the path is a directory or cannot be read. Otherwise every
        // line is followed by a newline, so a file holding "a\nb" with no trailing newline comes
        // back as "a\nb\n".
        var content: String = ""
        try {
            if (!file.isDirectory) {  //检查此路径名的文件是否是一个目录(文件夹)
                FileInputStream(file).use { instream ->
                val inputreader = InputStreamReader(instream, "UTF-8")
                val buffreader = BufferedReader(inputreader)
                var line: String? = ""
                //分行读取
                line = buffreader.readLine()
                while (line != null) {
                    content += line + "\n"
                    line = buffreader.readLine()
                }
                instream.close()  //close 输入流
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Log.d("FileUtil", "getFileContent:The File doesn't not exist.")
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("FileUtil", "getFileContent:" + e.message)
        }

        return content
    }

    /**
     * Returns true only after the whole source has been streamed into newFilePath, which is
     * created or overwritten. It returns false when the source is missing, is not a regular file,
     * cannot be read, or an exception occurs.
     */
    fun copyFile(oldFilePath: String, newFilePath: String): Boolean {
        try {
            var byteread: Int = 0
            val oldfile = File(oldFilePath)
            if (oldfile.exists() && oldfile.isFile && oldfile.canRead()) { //文件存在时
                FileInputStream(oldFilePath).use { inStream -> //读入原文件
                FileOutputStream(newFilePath).use { fs ->
                val buffer = ByteArray(1024)
                // Example: a 2500 byte source is read as 1024, 1024 and 452 bytes, and then -1
                // ends the loop. Writing only byteread bytes keeps the last, partly filled buffer
                // from adding stale bytes.
                while (inStream.read(buffer).also({ byteread = it }) != -1) {
                    fs.write(buffer, 0, byteread)
                }
                inStream.close()
                fs.flush()
                fs.close()
                // Returning from inside the use blocks still closes both streams on the way out.
                return true
                }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    //复制文件夹
    fun copyFileDirs(oldFilePath: String, newFilePath: String): Boolean {
        try {
            // 新建目标目录
            val dir = File(newFilePath)
            // An existing target folder is reused, and only a failed mkdirs stops the copy here.
            if (!dir.exists()&&!dir.mkdirs()) {
                return false
            }
            // 获取源文件夹当前下的文件或目录
            val fileList: Array<String> = File(oldFilePath).list()
            for (element in fileList) {
                // The separator is added only when it is missing, so both "src" and "src/" with
                // entry "a.txt" resolve to "src/a.txt".
                val sourcePath: File = if (oldFilePath.endsWith(File.separator)) File(oldFilePath + element) else File(oldFilePath + File.separator + element) //源文件

                if(sourcePath.isDirectory){
                    // Subfolders recurse with "/" joins, and a false from the recursive call ends
                    // the whole copy.
                    if (!copyFileDirs(oldFilePath+"/"+element,newFilePath+"/"+element)) return false
                }else{
                    // A non-folder entry is copied only if it exists, is a regular file and is
                    // readable. Anything else aborts the copy with false.
                    if (!sourcePath.exists()) {
                        return false
                    } else if (!sourcePath.isFile) {
                        return false
                    } else if (!sourcePath.canRead()) {
                        return false
                    }else{
                        // 目标文件
                        FileInputStream(sourcePath).use { inputs ->
                        FileOutputStream(newFilePath+"/"+sourcePath.name).use { outputs ->
                        val buffers = ByteArray(1024)
                        var length: Int
                        while (inputs.read(buffers).also { length = it } != -1) {
                            outputs.write(buffers, 0, length)
                        }
                        inputs.close()
                        outputs.flush()
                        outputs.close()
                        }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Reads a bundled asset as text with the reader's default charset. Lines are joined with no
     * separator, so "a\nb" becomes "ab". Any error, including a missing asset, gives an empty
     * string.
     */
    fun getFromAssets(context: Context, fileName: String): String {
        var result = ""
        try {
            var isr = InputStreamReader(context.resources.assets.open(fileName))
            var bufId = BufferedReader(isr)
            bufId.use {
                var line: String? = ""
                while (bufId.readLine().also { line = it } != null) result += line + ""
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return ""
        }
        return result
    }

    /**
     * Deletes a file or folder tree from the bottom up, children first, because File.delete fails
     * on a folder that is not empty. The result reflects only the deletion of dir itself, so child
     * failures are not reported. A null argument gives false.
     */
    fun deleteFile(dir: File?): Boolean {
        if (dir != null) {
            if (dir.isDirectory) {
                val children = dir.list()
                if (children != null) {
                    for (element in children) {
                        deleteFile(File(dir, element))
                    }
                }
            }
            return dir.delete()
        }
        return false
    }

    /**
     * 清除本应用的数据目录(data/data/包名)
     */
    fun clearAppData(context: Context): Boolean {
        try {
            val appDataDir =
                File("data/data/" + context.packageName)
            // Returns deleteFile's result for the folder. It returns false when the path does not
            // exist or an exception is thrown.
            if (appDataDir.exists()) {
                return deleteFile(appDataDir)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 清除内部和外部缓存
     */
    fun clearAllCache(context: Context) {
        try {
            // The internal cache is always cleared, but the external one only when storage is
            // mounted. externalCacheDir may be null, which deleteFile answers with false, and all
            // results are ignored.
            deleteFile(context.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                deleteFile(context.externalCacheDir)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取文件路径
     */
    fun getStorageFileNamePath(context: Context,fileName:String="",filesDir:String=context.packageName):String{
        val path : String
        // With external storage mounted, filesDir "docs" and fileName "a.txt" give "<external
        // root>/docs/a.txt". Otherwise filesDir is ignored and the internal files folder is used.
        // With the default empty fileName, the folder path with a trailing separator is returned.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // 获取sd卡路径
            val dataDir = Environment.getExternalStorageDirectory().absolutePath +
                    File.separator +filesDir+File.separator
            path = dataDir
        } else {
            // 获取apk包下的files目录
            path = context.filesDir.absolutePath + File.separator
        }
        return path+fileName
    }
    /**
     * 获取文件路径
     */
    fun getAppFileNamePath(context: Context,fileName:String):String{
        // 获取apk包下的files目录
        return  context.filesDir.absolutePath + File.separator+fileName
    }

    /**
     * 下载文件到新的缓存文件，成功返回该文件，失败或超时返回null
     */
    suspend fun downFile(mContext: Context?,imgUrl: String?): File? {
        // Stays null unless completed fires within the timeout, so a timeout, an error or a pause
        // all yield null.
        var cacheResultPath :File?=null
        // The target file is picked before the download starts, using the URL's extension.
        val tempCacheFile= getNewCacheFile(imgUrl)
        FileDownloader.setup(mContext)
        val task = FileDownloader.getImpl().create(imgUrl)
            .setPath(tempCacheFile.path)
        // withTimeoutOrNull cancels the suspended block after 20000 ms. That cancellation runs
        // invokeOnCancellation, which pauses the task so it stops writing.
        withTimeoutOrNull(20000L) {
            // completed resumes with 0 and error resumes with -1. Any other outcome leaves the
            // coroutine waiting until the timeout.
            val code = suspendCancellableCoroutine<Int> {
                it.invokeOnCancellation { task.pause() }
                task.addHeader("Accept-Encoding", "identity")
                    .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36")
                    .setListener(object : FileDownloadLargeFileListener() {
                        override fun pending(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                            debugLog("----使用AiProcessManager下载-------", "AiProcessManager")
                            debugLog("pending:soFarBytes($soFarBytes),totalBytes($totalBytes)", "AiProcessManager")
                        }

                        override fun warn(task: BaseDownloadTask) {
                        }

                        override fun completed(task: BaseDownloadTask) {
                            debugLog("completed 1 ", "AiProcessManager")
                            // resume is wrapped so that an exception thrown by it is printed
                            // instead of escaping the listener callback.
                            try {
                                it.resume(0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun progress(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                            debugLog("progress $soFarBytes/$totalBytes", "AiProcessManager")
                        }

                        override fun error(task: BaseDownloadTask, e: Throwable) {
                            e.printStackTrace()
                            try {
                                it.resume(-1)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            debugLog("下载出错，尝试HTTPURLConnection下载", "AiProcessManager")
                        }

                        // Paused does not resume the continuation, so only completed, error or the
                        // timeout can end the wait.
                        override fun paused(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                            debugLog("paused $soFarBytes/$totalBytes", "AiProcessManager")
                            debugLog("获取文件总长度失败出错，尝试HTTPURLConnection下载", "AiProcessManager")
                        }
                    }).start()
            }
            // Only a completed download publishes the file. On -1 the temporary file is not
            // returned, and the result stays null.
            if (code ==0){
                cacheResultPath = tempCacheFile
            }
        }
        return cacheResultPath
    }

    private fun getNewCacheFile(imgUrl: String?): File {
        // The extension comes from getFileExt, and a blank result falls back to "png".
        val tempExt = (imgUrl ?: "").getFileExt().run {
            ifBlank {
                "png"
            }
        }
        return CacheFileUtil.getUniqueCacheFile( tempExt)
    }

    /**
     * Follows the same download flow as the other overload but writes into a file the caller
     * chooses. It answers true only when completed fires within 20 seconds. A null URL or file
     * returns false before the downloader is set up.
     */
    suspend fun downFile(mContext: Context?,imgUrl: String?, file: File?): Boolean {
        if (imgUrl == null || file ==null){
            return false
        }
        FileDownloader.setup(mContext)
        // Starts at -1 so that a timeout, where the assignment below never runs, counts as
        // failure.
        var code = -1
        val task = FileDownloader.getImpl().create(imgUrl)
            .setPath(file.path)
        withTimeoutOrNull(20000L) {
            code = suspendCancellableCoroutine<Int> {
                it.invokeOnCancellation { task.pause() }
                task.addHeader("Accept-Encoding", "identity")
                    .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36")
                    .setListener(object : FileDownloadLargeFileListener() {
                        override fun pending(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                            debugLog("----使用AiProcessManager下载-------", "AiProcessManager")
                            debugLog("pending:soFarBytes($soFarBytes),totalBytes($totalBytes)", "AiProcessManager")
                        }

                        override fun warn(task: BaseDownloadTask) {
                        }

                        override fun completed(task: BaseDownloadTask) {
                            debugLog("completed 1 ", "AiProcessManager")
                            try {
                                it.resume(0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun progress(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                            debugLog("progress $soFarBytes/$totalBytes", "AiProcessManager")
                        }

                        override fun error(task: BaseDownloadTask, e: Throwable) {
                            e.printStackTrace()
                            try {
                                it.resume(-1)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            debugLog("下载出错，尝试HTTPURLConnection下载", "AiProcessManager")
                        }

                        // As in the other overload, paused leaves the continuation waiting, so a
                        // paused task ends as a timeout and a false result.
                        override fun paused(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                            debugLog("paused $soFarBytes/$totalBytes", "AiProcessManager")
                            debugLog("获取文件总长度失败出错，尝试HTTPURLConnection下载", "AiProcessManager")
                        }
                    }).start()
            }
        }
        return code == 0
    }
}
