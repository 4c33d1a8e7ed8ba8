/*
 * Converts a bitmap into a drawable, or writes it to a path as a PNG file. The file write prints
 * any failure instead of throwing, and returns early for a null or empty path.
 */
package com.xy.xframework.extensions

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import java.io.File
import java.io.FileOutputStream

fun Bitmap.toDrawable(): Drawable {
    return BitmapDrawable(this)
}

fun Bitmap.toFile(filePath: String?) {
    if (filePath.isNullOrEmpty()) {
        return
    }
    var fos: FileOutputStream? = null
    try {
        val file = File(filePath)
        // An existing file is deleted and recreated before writing, so the new PNG replaces it.
        if (file.exists()) {
            file.delete()
        }
        if (!file.exists()) {
            file.createNewFile()
        }
        fos = FileOutputStream(file)
        // PNG is lossless, so the quality value of 100 has no effect.
        this.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Closing in its own try keeps a close failure from escaping the function.
        try {
            fos?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
