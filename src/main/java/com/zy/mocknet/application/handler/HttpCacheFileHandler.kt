/*
 * Serves the app cache directory over HTTP as a MockNet handler, choosing a reply from the request
 * URI alone and never passing the request on through the chain. /logfile/ paths return a file or
 * an HTML listing of a folder, /favicon.ico returns a cached PNG, /, /home and /index.html list
 * the cache root, and /download/all zips the xLogV2 folder. Listing links point back to /logfile/
 * paths, so browsing moves through those branches. Replies carry status 200 with Connection close
 * and a Content-Length; any other URI, a missing file or a path outside the cache gets a 404.
 */
package com.zy.mocknet.application.handler

import android.graphics.BitmapFactory
import android.util.Log
import com.cyvozo.util.ZipUtils
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.format2F
import com.zy.mocknet.application.handler.chain.HandlerChain
import com.zy.mocknet.server.bean.Headers
import com.zy.mocknet.server.bean.Request
import com.zy.mocknet.server.bean.Response
import com.zy.mocknet.server.bean.ResponseBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class HttpCacheFileHandler : Handler() {

    /**
     * Resolved on first use, so the application must exist before the first request.
     */
    private val cacheDir by lazy { XBaseApplication.getApplication().cacheDir }

    /**
     * timeFormat renders listing timestamps; timeFormat2 gives file-name-friendly names for
     * generated zips.
     */
    val timeFormat by lazy { SimpleDateFormat("yyyy/MM/dd HH:mm:ss") }
    val timeFormat2 by lazy { SimpleDateFormat("yyyy_MM_dd_HHmmss") }

    override fun handle(request: Request, chain: HandlerChain, index: Int): Response {
        val response = Response()
        response.setStatusCode(200)
        response.setHttpVersion("HTTP/1.1")
        response.setReasonPhrase("OK")
        "request.requestUri=${request.requestUri}".debugLog("MOCK_NET")
        if (request.requestUri == null) {
            return Response.create404Response()
        }
        if (request.requestUri.startsWith("/logfile")) {
            // Only the first "/logfile/" is the prefix, but replace removes every occurrence;
            // "/logfile" with no slash leaves "/logfile" as the name.
            val fileName = request.requestUri.replace("/logfile/", "")
            "fileName=$fileName".debugLog("MOCK_NET")
            val file = File(cacheDir, fileName)
            // 只允许访问缓存目录内的文件
            val rootPath = cacheDir.canonicalPath
            val filePath = file.canonicalPath
            if (filePath != rootPath && !filePath.startsWith(rootPath + File.separator)) {
                "404".debugLog("MOCK_NET")
                return Response.create404Response()
            }
            if (file.exists()) {
                if (file.isFile) {
                    val headers = Headers()
                    // Files that decode as images are shown inline with their type; all others are
                    // sent as a plain-text attachment.
                    val fileMimeType = detectImageMimeType(file)
                    if (fileMimeType.isNotBlank()) {
                        headers.addHeader("Content-Type", fileMimeType)
                    } else {
                        headers.addHeader("Content-Disposition", "attachment;filename=${file.name}")
                        headers.addHeader("Content-Type", "text/plain")
                    }
                    headers.addHeader("Connection", "close")
                    headers.addHeader("Server", "MockNet")
                    headers.addHeader("Content-Length", "${file.length()}")
                    response.headers = headers
                    val body = ResponseBody()
                    body.file = file
                    response.body = body
                } else {
                    // A folder under /logfile/ is answered with the same listing page as the home
                    // page, built from its children.
                    val htmlStr = createHtmlStr(file.listFiles())
                    val htmlByteArray = htmlStr.toByteArray()
                    val headers = Headers()
                    headers.addHeader("Content-Type", "text/html")
                    headers.addHeader("Connection", "close")
                    headers.addHeader("Server", "MockNet")
                    headers.addHeader("Content-Length", "${htmlByteArray.size}")
                    response.headers = headers
                    val body = ResponseBody()
                    // The page always contains its fixed header, so the isNotBlank check always
                    // holds here.
                    if (htmlStr.isNotBlank())
                        body.setContent(htmlByteArray, htmlByteArray.size)
                    else
                        body.file = null
                    response.body = body
                }
            } else {
                "404".debugLog("MOCK_NET")
                return Response.create404Response()
            }
            return response
        }
        if (request.requestUri == "/favicon.ico") {
            val file = File(cacheDir, "favicon.png")
            if (!file.exists()) {
                return Response.create404Response()
            }
            val headers = Headers()
            headers.addHeader("Content-Type", "image/png")
            headers.addHeader("Connection", "close")
            headers.addHeader("Server", "MockNet")
            headers.addHeader("Content-Disposition", "attachment;filename=favicon.png")
            headers.addHeader("Content-Length", "${file.length()}")
            response.headers = headers
            val body = ResponseBody()
            body.file = file
            response.body = body
            return response
        }
        if (listOf("/", "/home", "/index.html").contains(request.requestUri)) {
            val htmlStr = createHtmlStr(cacheDir.listFiles())
            val htmlByteArray = htmlStr.toByteArray()
            val headers = Headers()
            headers.addHeader("Content-Type", "text/html")
            headers.addHeader("Connection", "close")
            headers.addHeader("Server", "MockNet")
            headers.addHeader("Content-Length", "${htmlByteArray.size}")
            response.headers = headers
            val body = ResponseBody()
            if (htmlStr.isNotBlank())
                body.setContent(htmlByteArray, htmlByteArray.size)
            else
                body.file = null
            response.body = body
            return response
        }
        if (request.requestUri == "/download/all") {
            val headers = Headers()
            val zipName = "logs_${timeFormat2.format(Date())}.zip"
            headers.addHeader("Content-Disposition", "attachment;filename=${zipName}")
            val file = File(cacheDir, zipName)
            // The zip is written into cacheDir itself before its length is read for
            // Content-Length.
            ZipUtils.zipFile(File(cacheDir, "xLogV2"), file)
            headers.addHeader("Content-Type", "application/x-zip-compressed")
            headers.addHeader("Connection", "close")
            headers.addHeader("Server", "MockNet")
            headers.addHeader("Content-Length", "${file.length()}")
            response.headers = headers
            val body = ResponseBody()
            body.file = file
            // The generated zip is flagged with fileDelete on its body.
            body.fileDelete = true
            response.body = body
            return response
        }
        return Response.create404Response()
    }

    /**
     * Builds one table row per entry, with a Home link first; null files, as for an unreadable
     * folder, give a page with only the Home link.
     */
    private fun createHtmlStr(files: Array<File>?): String {
        val sb = StringBuilder()
        sb.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\" /><title>Http文件服务</title></head><body><table cellspacing = \"10\"><tr><td><a href=\"/home\">Home</a></td></tr><br>")
        files?.forEach {
            val fileSize = if (it.isFile) "[${getFormatSize(it.length())}]" else ""
            // With cacheDir /c, the file /c/xLogV2/a.log gives "/xLogV2/a.log", linked as
            // /logfile/xLogV2/a.log, which the handler maps back to that file.
            val relativePath = it.path.replace(cacheDir.path, "")
            val colorHex = if (it.isFile) "blue" else "orange"
            // Direct children of cacheDir get "/" before their name; deeper entries get ".../".
            val title = if (relativePath != "/${it.name}") ".../" else "/"
            sb.append("<tr><td>${timeFormat.format(it.lastModified())}</td><td>${fileSize}</td><td><a href=\"/logfile${relativePath}\" style=\"color: $colorHex;\">${title}${it.name}</a></td></tr>")
        }
        sb.append("</table></body></html>")
        return sb.toString()
    }

    /**
     * 文件大小格式化为kb或M
     */
    private fun getFormatSize(size: Long): String {
        // Integer division truncates: 1,536,000 bytes gives kb 1500 and mb 1, and 476 * 1000 /
        // 1024 = 464 gives "1.464", which is then passed through format2F.
        val kb = size / 1024
        val mb = (kb / 1024).toInt()
        val formatted = "$mb.${((kb % 1024) * 1000 / 1024).toString().padStart(3, '0')}".format2F()
        // A size that formats to "0" is shown as "0kb".
        if (formatted == "0") {
            return "0kb"
        }
        // Below one megabyte the whole kilobyte count is shown, e.g. 2048 bytes gives "2kb".
        if (mb == 0) {
            return "${kb}kb"
        }
        return "${formatted}M"
    }

    var debug = false

    internal fun String.debugLog(tag: String = "MOCK_NET") {
        Log.d(tag, this)
    }

    /**
     * 检测图片类型
     * @param file 源文件
     * @return 图片的MIME类型，无法识别时为空字符串
     */
    private fun detectImageMimeType(file: File): String {
        if (!file.exists() && file.isDirectory)
            return ""
        val opts = BitmapFactory.Options()
        // With inJustDecodeBounds only the header is read, so outMimeType is filled without
        // decoding pixels.
        opts.inJustDecodeBounds = true
        try {
            BitmapFactory.decodeFile(file.path, opts)
        } catch (t: Throwable) {
            return ""
        }
        // outMimeType is null when the file is not a decodable image, giving the empty string that
        // selects the attachment headers.
        return opts.outMimeType.orEmpty()
    }
}
