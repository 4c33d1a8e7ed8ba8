package com.cyvozo.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.hjq.toast.ToastUtils
import com.xy.xframework.base.XBaseApplication

/**
 * Puts plain text on the system clipboard.
 */
object ClipboardUtil {
    fun copy(text: String?, toast: String? = "已复制") {
        val manager = XBaseApplication.application.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        if (toast != null) ToastUtils.show(toast)
    }
}
