package com.zy.mocknet.server.bean

import java.io.File

/**
 * Response content: either bytes or a file (deleted after sending when fileDelete is set).
 */
class ResponseBody {
    var file: File? = null
    var fileDelete = false
    var content: ByteArray? = null
        private set

    fun setContent(bytes: ByteArray, length: Int) {
        content = if (length == bytes.size) bytes else bytes.copyOf(length)
    }
}
