/*
 * View and adapter helpers for debounced clicks and for setting a downloaded image as a nine-patch
 * background. setSingleClick and setOnItemSingleClick share the top-level mLastClickMills
 * timestamp, so a click accepted by one listener suppresses clicks on every listener using it for
 * the ignore window. quickClick only reads that timestamp and never updates it. load9Png downloads
 * on the IO dispatcher, then decodes the chunk and sets the background after returning from
 * withContext.
 */
package com.xy.xframework.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xy.xframework.utils.NinePatchChunk

import java.io.FileInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Get ParentViewGroup
 * @receiver View
 * @return ViewGroup?
 */
fun View.getParentViewGroup(): ViewGroup? {
    // Returns null for a detached view or a parent that is not a ViewGroup.
    return parent as? ViewGroup
}

/**
 * quick click safe
 * @param ignoreTime Int
 * @return Boolean
 */
fun quickClick(ignoreTime: Int = 600): Boolean {
    try {
        val currentTime = System.currentTimeMillis()
        // True only when the last accepted click was under ignoreTime ms ago, e.g. 300 ms after
        // one with the default 600.
        if (currentTime - mLastClickMills < ignoreTime) {
            return true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * set item single click listener
 * @receiver BaseQuickAdapter<*,*>?
 * @param ignoreTime Int
 * @param onClick Function1<Int, Unit>
 */
fun BaseQuickAdapter<*, *>?.setOnItemSingleClick(ignoreTime: Int = 600, onClick: (position: Int) -> Unit) {
    this?.setOnItemClickListener { _, _, position ->
        try {
            val currentTime = System.currentTimeMillis()
            // A click 599 ms after the previous accepted click is dropped and does not reset the
            // timestamp; one at 600 ms runs.
            if (currentTime - mLastClickMills >= ignoreTime) {
                mLastClickMills = currentTime
                onClick.invoke(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * set view single click listener
 * @receiver View?
 * @param ignoreTime Int
 * @param onclick Function1<View, Unit>
 */
fun View?.setSingleClick(ignoreTime: Int = 600, onclick: (view: View) -> Unit) {
    this?.setOnClickListener {
        try {
            val currentTime = System.currentTimeMillis()
            if (currentTime - mLastClickMills >= ignoreTime) {
                mLastClickMills = currentTime
                onclick.invoke(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Shared by all debounced listeners in the process.
 */
var mLastClickMills = 0L

/**
 * Downloads the image at url and sets it as the view background (as nine-patch if it carries a chunk)
 */
fun View.load9Png(url: String?) {
    (this.context as? FragmentActivity)?.lifecycleScope?.launchCatch {
        var bitmap: Bitmap?
        withContext(Dispatchers.IO) {
            // Blocks this IO thread until Glide has the file in its disk cache.
            val file = Glide.with(this@load9Png.context).downloadOnly().load(url).submit().get()
            val fis = FileInputStream(file)
            bitmap = BitmapFactory.decodeStream(fis)
            fis.close()
        }
        try {
            bitmap?.let {
                val chunk = it.ninePatchChunk
                // Only bitmaps decoded with a valid nine-patch chunk are stretched; all others
                // fall back to a plain bitmap background.
                if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                    // The chunk's paddings become the drawable's padding, which the view then uses
                    // for its content.
                    val paddings = NinePatchChunk.deserialize(chunk).mPaddings
                    val nineDrawable = NinePatchDrawable(this@load9Png.resources, bitmap, chunk, paddings, null)
                    this@load9Png.background = nineDrawable
                } else {
                    val layerDrawable = BitmapDrawable(this@load9Png.context.resources, it)
                    this@load9Png.background = layerDrawable
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
