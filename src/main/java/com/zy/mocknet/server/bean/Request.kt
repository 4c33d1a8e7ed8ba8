package com.zy.mocknet.server.bean

/**
 * A parsed HTTP request: method, path (query removed), query string and headers.
 */
class Request(
    val method: String,
    val requestUri: String?,
    val query: String?,
    val httpVersion: String,
    val headers: Headers
)
