/*
 * Strategy for uploading a log message under a given tag.
 */
package com.xy.common.base

/**
 * 日志上传策略
 */
interface IUploadLog {
    fun upload(tag: String, msg: String)
}
