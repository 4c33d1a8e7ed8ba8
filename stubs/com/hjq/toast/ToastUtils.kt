// Stand-in for the Toast library (not served on Maven Central): shows the text in an android Toast on the main thread, with the view of the style given to init.
package com.hjq.toast

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast

object ToastUtils {
    private var application: Application? = null
    private var style: IToastStyle<*>? = null
    private var lastToast: Toast? = null
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(application: Application) = init(application, null, null)

    /**
     * The strategy argument is ignored in this stub, unlike the library, which uses it, or its
     * default when null, to decide how each toast is shown.
     */
    @JvmStatic
    fun init(application: Application, strategy: Any?, style: IToastStyle<*>?) {
        this.application = application
        if (style != null) this.style = style
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        val app = application ?: return
        if (text.isNullOrEmpty()) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { show(text) }
            return
        }
        lastToast?.cancel()
        val duration = if (text.length > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        val style = style
        val toast = if (style != null) {
            val view = style.createView(app)
            val textView = view as? TextView ?: view.findViewById(android.R.id.message)
            textView?.text = text
            Toast(app).apply {
                this.view = view
                this.duration = duration
                setGravity(style.getGravity(), style.getXOffset(), style.getYOffset())
            }
        } else {
            Toast.makeText(app, text, duration)
        }
        lastToast = toast
        toast.show()
    }

    /** Shows only in a debuggable build. */
    @JvmStatic
    fun debugShow(text: CharSequence?) {
        val app = application ?: return
        if (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) show(text)
    }
}
