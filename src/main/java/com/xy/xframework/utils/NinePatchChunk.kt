/*
 * Reads a nine-patch chunk byte array into stretch divisions along X and Y, region colors, and a
 * padding rect. deserialize reads the buffer strictly in sequence: three count bytes first,
 * because they size the arrays filled at the end.
 */
package com.xy.xframework.utils

import android.graphics.Rect
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 解析位图里的 .9 chunk（Res_png_9patch 结构），取出拉伸区域和内边距
 */
class NinePatchChunk {
    val mPaddings = Rect()
    var mDivX: IntArray = IntArray(0)
    var mDivY: IntArray = IntArray(0)
    var mColor: IntArray = IntArray(0)

    companion object {
        fun deserialize(data: ByteArray): NinePatchChunk {
            val byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder())
            // wasDeserialized
            byteBuffer.get()
            val chunk = NinePatchChunk()
            // Each count is one byte. For example, counts of 2, 2 and 9 size the arrays to 2, 2
            // and 9 ints.
            chunk.mDivX = IntArray(byteBuffer.get().toInt())
            chunk.mDivY = IntArray(byteBuffer.get().toInt())
            chunk.mColor = IntArray(byteBuffer.get().toInt())
            // xDivsOffset、yDivsOffset
            byteBuffer.getInt()
            byteBuffer.getInt()
            chunk.mPaddings.left = byteBuffer.getInt()
            chunk.mPaddings.right = byteBuffer.getInt()
            chunk.mPaddings.top = byteBuffer.getInt()
            chunk.mPaddings.bottom = byteBuffer.getInt()
            // colorsOffset
            byteBuffer.getInt()
            // The skipped offsets are never used to seek. Divisions and colors are read right
            // after the header, X first, then Y, then colors.
            for (i in chunk.mDivX.indices) chunk.mDivX[i] = byteBuffer.getInt()
            for (i in chunk.mDivY.indices) chunk.mDivY[i] = byteBuffer.getInt()
            for (i in chunk.mColor.indices) chunk.mColor[i] = byteBuffer.getInt()
            return chunk
        }
    }
}
