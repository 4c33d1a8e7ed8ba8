/*
 * Holds an HTTP status line, optional headers and an optional body. writeTo writes them to a
 * stream in this order: the status line, each header in the order it was added, a blank line, then
 * either the byte content or a file's bytes. create404Response builds the fixed plain-text answer
 * that HandlerChain returns once its index passes the last handler.
 */
package com.zy.mocknet.server.bean

import java.io.OutputStream

/**
 * An HTTP response written back by MockNet.
 */
class Response {
    /**
     * Until the setters are called, writeTo emits the status line "HTTP/1.1 200 OK".
     */
    private var statusCode = 200
    private var httpVersion = "HTTP/1.1"
    private var reasonPhrase = "OK"
    var headers: Headers? = null
    var body: ResponseBody? = null

    fun setStatusCode(code: Int) { statusCode = code }
    fun setHttpVersion(version: String) { httpVersion = version }
    fun setReasonPhrase(phrase: String) { reasonPhrase = phrase }

    /** Writes status line, headers and body; a file body marked fileDelete is removed afterwards. */
    fun writeTo(out: OutputStream) {
        val sb = StringBuilder("$httpVersion $statusCode $reasonPhrase\r\n")
        // writeTo adds no headers of its own, so Content-Length must already be in the list; with
        // null headers only the status line and blank line are written.
        headers?.list?.forEach { sb.append(it.first).append(": ").append(it.second).append("\r\n") }
        sb.append("\r\n")
        out.write(sb.toString().toByteArray())
        val b = body
        val file = b?.file
        // Byte content wins over a file; with neither, or a file that is not a regular file,
        // nothing follows the head.
        if (b?.content != null) {
            out.write(b.content!!)
        } else if (file != null && file.isFile) {
            file.inputStream().use { it.copyTo(out) }
            if (b.fileDelete) file.delete()
        }
        out.flush()
    }

    companion object {
        @JvmStatic
        fun create404Response(): Response {
            val bytes = "404 Not Found".toByteArray()
            return Response().apply {
                setStatusCode(404)
                setReasonPhrase("Not Found")
                headers = Headers().apply {
                    addHeader("Content-Type", "text/plain")
                    addHeader("Connection", "close")
                    addHeader("Server", "MockNet")
                    addHeader("Content-Length", "${bytes.size}")
                }
                body = ResponseBody().apply { setContent(bytes, bytes.size) }
            }
        }
    }
}
