package com.cyvozo.ext

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.net.backend.Backend
import com.net.common.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.libpag.PAGView
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PAGViewExtTest {
    @After
    fun tearDown() = AppHost.finish()

    /** A view loaded again answers only its latest load, and a failed download is reported. */
    @Test
    fun aReloadedViewAnswersOnlyItsLatestLoad() {
        AppHost.backend()
        val context = RuntimeEnvironment.getApplication()
        // an earlier load's hiding at its end does not hide a later one that did not ask for it
        val pag = PAGView(context)
        pag.loadPagFromAsset("pag/a.pag", repeatCount = 1, endHide = true)
        AppHost.run()
        pag.visibility = View.VISIBLE
        pag.loadPagFromAsset("pag/b.pag", repeatCount = 1)
        AppHost.run()
        assertEquals(View.VISIBLE, pag.visibility)

        // an image view loaded twice with an animation reports one end per play
        val image = ImageView(context).apply { id = View.generateViewId() }
        ConstraintLayout(context).addView(image)
        val file = File(context.cacheDir, "a.pag").apply { writeText("pag") }
        var ends = 0
        val callback = object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) { ends++ }
        }
        repeat(2) {
            image.loadImage("https://img.example/a.pag?repeatCount=1", filePath = file.path, callback = callback)
            AppHost.run()
        }
        assertEquals(2, ends)

        var loaded: String? = null
        pag.loadImage(Backend.baseUrl() + "/img/none.pag") { pagFile, path -> loaded = "$pagFile $path" }
        AppHost.run(5000) { loaded != null }
        assertEquals("null null", loaded)
    }
}
