package com.zy.mocknet.application.handler

import com.zy.mocknet.application.handler.chain.HandlerChain
import com.zy.mocknet.server.bean.Request
import com.zy.mocknet.server.bean.Response

/**
 * Answers a request, or passes it on with chain.proceed(request, index + 1).
 */
abstract class Handler {
    abstract fun handle(request: Request, chain: HandlerChain, index: Int): Response
}
