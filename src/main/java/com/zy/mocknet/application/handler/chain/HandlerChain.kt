package com.zy.mocknet.application.handler.chain

import com.zy.mocknet.application.handler.Handler
import com.zy.mocknet.server.bean.Request
import com.zy.mocknet.server.bean.Response

/**
 * Runs the handlers in order; past the last one the answer is 404.
 */
class HandlerChain(private val handlers: List<Handler>) {
    fun proceed(request: Request, index: Int = 0): Response {
        if (index >= handlers.size) return Response.create404Response()
        return handlers[index].handle(request, this, index)
    }
}
