// Stand-in for the Toast library's style interface (not served on Maven Central): gives the view a toast is shown with.
package com.hjq.toast

import android.content.Context
import android.view.Gravity
import android.view.View

interface IToastStyle<V : View> {
    /** The toast view; a TextView inside it with id android.R.id.message gets the text (or the view itself if it is a TextView). */
    fun createView(context: Context): V

    fun getGravity(): Int = Gravity.CENTER

    fun getXOffset(): Int = 0

    fun getYOffset(): Int = 0
}
