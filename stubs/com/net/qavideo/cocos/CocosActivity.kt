// Stand-in for the Cocos game-engine host activity (the engine and game bundle are not served on Maven Central):
// an activity without a game that shows an empty game view under a cover image, queues the app's dialogs
// (IBaseDialogList) and keeps the native-to-game script calls where a run can read them.
package com.net.qavideo.cocos

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.xy.xframework.dialog.list.IBaseDialog
import com.xy.xframework.dialog.list.IBaseDialogList
import com.xy.xframework.dialog.list.XDialogListUtil
import java.util.Collections

open class CocosActivity : AppCompatActivity(), IBaseDialogList {

    /** The (empty) surface the game would draw on. */
    var gameView: FrameLayout? = null
        private set

    /** The cover shown until the game asks to remove it. */
    var preImageView: View? = null
        private set

    open val pageName: String
        get() = this::class.java.simpleName

    override fun getPageCode(): String = this::class.java.simpleName

    @Volatile
    override var baseDialogMap: MutableMap<Long, IBaseDialog> = Collections.synchronizedMap(mutableMapOf())

    override val mDialogList: XDialogListUtil by lazy { XDialogListUtil(this) }

    @Volatile
    override var baseCanTouch: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        gameView = FrameLayout(this).also { it.setBackgroundColor(Color.BLACK) }
        preImageView = View(this).also { it.setBackgroundColor(Color.WHITE) }
        root.addView(gameView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        root.addView(preImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(root)
        SDKWrapper.getInstance().init(this)
    }

    /** Removes the cover image over the game view. */
    fun removePreImageView() {
        preImageView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        preImageView = null
    }

    override fun onResume() {
        super.onResume()
        SDKWrapper.getInstance().onResume()
    }

    override fun onPause() {
        super.onPause()
        SDKWrapper.getInstance().onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        SDKWrapper.getInstance().onDestroy()
    }

    companion object {
        /** Scripts the app asked the game to run, oldest first (there is no game to run them). */
        val evaluatedScripts: MutableList<String> = Collections.synchronizedList(mutableListOf())

        /** Hands a script to the game; the stand-in keeps it in [evaluatedScripts]. */
        @JvmStatic
        fun evalString(script: String) {
            evaluatedScripts.add(script)
        }
    }
}
