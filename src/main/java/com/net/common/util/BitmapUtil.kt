/*
 * Bitmap helpers: JPEG quality compression toward a size target, matrix scaling, drawing a
 * Drawable into a bitmap, and a header-only check for whether a file is an image. The path
 * overload of compressImage checks isImageFile before doing a full decode, then passes the decoded
 * bitmap to the Bitmap overload. That overload re-encodes the image and decodes it back.
 */
package com.net.common.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.net.common.ext.isNull
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**图像压缩类
 */
object BitmapUtil {

    /**质量压缩位图
     * @param kb--要求压缩到多大的，压缩程度依赖于图片的大小
     */
    @Suppress("NAME_SHADOWING")
    fun compressImage(path: String?, kb: Int = 100): Bitmap? {
        // A null or empty path, or a file whose header cannot be decoded, yields null without
        // loading pixels.
        return (if (isImageFile(path)) {
            val image = BitmapFactory.decodeFile(path)//根据地址解析成图像到内存，占用大量内存
            compressImage(image, kb)
        } else {
            null
        })
    }

    /**质量压缩位图
     * @param image--要压缩的图像
     * @param kb--要求压缩到多大的，压缩程度依赖于图片的大小
     */
    @Suppress("NAME_SHADOWING")
    fun compressImage(image: Bitmap, kb: Int = 100): Bitmap {
        var options = 100//每次压缩使用的图片质量

        val baos = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)//质量压缩方法，把压缩后的数据存放到baos中
        // The size is counted in whole kilobytes by integer division, so 100.9 KB passes a target
        // of 100. Because options is lowered only after encoding, the first retry repeats quality
        // 100, then tries 90, 80 and so on.
        while (baos.toByteArray().size / 1024 > kb) {//大于要求的大小则继续降低质量
            baos.reset()
            image.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 10
            if (options <= 0) {
                //最终大小还是大于要达到的大小，就使用最小限度的options=10的图片
                image.compress(Bitmap.CompressFormat.JPEG, 10, baos)
                break
            }
        }
        val bite = ByteArrayInputStream(baos.toByteArray())//字节流数组读入
        val result = BitmapFactory.decodeStream(bite, null, null)//加载到内存上
        // If decoding the compressed bytes fails, the original bitmap is returned unchanged.
        return result ?: image
    }

//====================================================================================

    /**
     * 图片缩放
     * @param src：原位图
     * @param newWidth：新图的宽
     * @param newHeight：新图的高
     * @return 缩放后的图片
     */
    @Suppress("NAME_SHADOWING")
    fun scale(src: Bitmap, newWidth: Double, newHeight: Double): Bitmap {
        val width = src.getWidth().toFloat()
        val height = src.getHeight().toFloat()
        // The two scale factors are independent, so the aspect ratio can change; for example,
        // 200x100 to 100x100 gives 0.5 and 1.0.
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(src, 0, 0, width.toInt(), height.toInt(), matrix, true)
    }

    /**图片按 1.3 倍放大，rate 未使用
     */
    fun scale(src: Bitmap, rate: Float): Bitmap {
        val matrix = Matrix()
        // For example, a 100x100 source becomes about 130x130 after the matrix is applied.
        matrix.postScale(1.3f, 1.3f)
        return Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
    }

    /**
     * drawable转bitmap
     */
    fun getBitmapFromDrawable(drawable: Drawable): Bitmap {
        // A drawable with no intrinsic size reports -1, and createBitmap rejects non-positive
        // sizes. Callers therefore need a drawable with real dimensions.
        val w = drawable.getIntrinsicWidth()
        val h = drawable.getIntrinsicHeight()

        var config = Bitmap.Config.ARGB_8888
        // Opaque drawables use RGB_565, which has no alpha and takes half the memory per pixel of
        // ARGB_8888.
        if (drawable.getOpacity() != PixelFormat.OPAQUE)
            config = Bitmap.Config.ARGB_8888
        else
            config = Bitmap.Config.RGB_565
        val bitmap = Bitmap.createBitmap(w, h, config)
        val canvas = Canvas(bitmap)
        // Setting bounds to the full bitmap makes the drawable fill the whole canvas when drawn.
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }


//=======================================图片文件判断======================================
    fun isImageFile(filePath: String?): Boolean {
        //路径为空直接返回
        if (filePath.isNull()) {
            return false
        }

        val options = BitmapFactory.Options()
        // inJustDecodeBounds reads only the header and allocates no pixels. outWidth stays -1 when
        // the file cannot be decoded.
        options.inJustDecodeBounds = true
        // Returns null, sizes are in the options variable
        BitmapFactory.decodeFile(filePath, options)
        val width = options.outWidth
        return width != -1//如果宽度==-1说明不是一个图片 否则为true
    }
}
