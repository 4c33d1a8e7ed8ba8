/*
 * start opens a listening socket and runs an accept loop on a cached thread pool. Each accepted
 * connection is parsed into a Request on its own pool thread. A new HandlerChain over a snapshot
 * of the registered handlers turns that Request into a Response, which is written back before the
 * socket closes. stop closes the listener, which ends the loop, and interrupts the pool.
 */
package com.zy.mocknet

import android.util.Log
import com.zy.mocknet.application.handler.Handler
import com.zy.mocknet.application.handler.chain.HandlerChain
import com.zy.mocknet.server.bean.Headers
import com.zy.mocknet.server.bean.Request
import com.zy.mocknet.server.bean.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A small HTTP/1.1 server: each connection is read, answered by the handler chain and closed.
 */
class MockNet private constructor() {

    /**
     * Copy-on-write, so addHandler may run while requests are served; each request works on a
     * snapshot taken with toList.
     */
    private val handlers = CopyOnWriteArrayList<Handler>()
    private var serverSocket: ServerSocket? = null
    private var executor: ExecutorService? = null

    fun addHandler(handler: Handler?): MockNet {
        if (handler != null) handlers.add(handler)
        return this
    }

    @Synchronized
    fun start(port: Int) {
        // A second start while running is ignored. If ServerSocket throws, no field is set yet, so
        // start can be retried.
        if (serverSocket != null) return
        val socket = ServerSocket(port)
        val pool = Executors.newCachedThreadPool()
        serverSocket = socket
        executor = pool
        pool.execute {
            while (!socket.isClosed) {
                try {
                    val client = socket.accept()
                    pool.execute { serve(client) }
                } catch (e: Exception) {
                    // stop closes the socket, which makes accept throw; that case is not logged,
                    // and the loop exits on its isClosed check.
                    if (!socket.isClosed) Log.e(TAG, "accept failed", e)
                }
            }
        }
    }

    @Synchronized
    fun stop() {
        try {
            serverSocket?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        serverSocket = null
        // Interrupts pool threads, including ones still serving clients. Before any start this
        // call only nulls fields that are already null.
        executor?.shutdownNow()
        executor = null
    }

    private fun serve(client: Socket) {
        client.use { s ->
            try {
                val reader = BufferedReader(InputStreamReader(s.getInputStream(), Charsets.UTF_8))
                // End of stream before a request line closes the connection with no reply.
                val requestLine = reader.readLine() ?: return
                // For example, "GET /a%20b?x=1 HTTP/1.1" splits into method, target and version.
                // Only the request line and headers are read; any body stays unread.
                val parts = requestLine.split(" ")
                val headers = Headers()
                var line = reader.readLine()
                while (!line.isNullOrEmpty()) {
                    val i = line.indexOf(':')
                    if (i > 0) headers.addHeader(line.substring(0, i).trim(), line.substring(i + 1).trim())
                    line = reader.readLine()
                }
                val target = parts.getOrNull(1)
                // Only the path is URL-decoded, so /a%20b becomes /a b, while the query stays raw
                // as x=1, or null without '?'. A bad escape such as %zz throws here, and the outer
                // catch leaves the client with no response.
                val path = target?.substringBefore('?')?.let { java.net.URLDecoder.decode(it, "UTF-8") }
                val query = target?.takeIf { it.contains('?') }?.substringAfter('?')
                val request = Request(parts.getOrElse(0) { "GET" }, path, query, parts.getOrElse(2) { "HTTP/1.1" }, headers)
                // A handler exception becomes a 404 response instead of a dropped connection.
                val response = try {
                    HandlerChain(handlers.toList()).proceed(request)
                } catch (e: Exception) {
                    Log.e(TAG, "handle failed", e)
                    Response.create404Response()
                }
                response.writeTo(s.getOutputStream())
            } catch (e: Exception) {
                Log.e(TAG, "serve failed", e)
            }
        }
    }

    companion object {
        private const val TAG = "MockNet"

        @JvmStatic
        fun create(): MockNet = MockNet()
    }
}
