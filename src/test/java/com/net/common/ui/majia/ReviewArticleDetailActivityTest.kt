/*
 * Launches the article detail page with a title, an empty image and HTML content in its intent
 * extras. It checks that the title is shown as given and the content as plain text without its
 * tags, and that the back icon finishes the page.
 */
package com.net.common.ui.majia

import android.content.Intent
import android.widget.TextView
import com.net.common.AppHost
import com.net.common.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReviewArticleDetailActivityTest {
    @After fun tearDown() = AppHost.finish()

    @Test
    fun showsTheArticlePassedInAndBackCloses() {
        AppHost.backend()
        val page = AppHost.launch(ReviewArticleDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ReviewArticleDetailActivity::class.java)
            .putExtra("articleTitle", "宠物呕吐的常见原因").putExtra("articleMainImage", "").putExtra("articleContent", "<p>吃得太快<b>也会</b>呕吐</p>"))
        assertEquals("宠物呕吐的常见原因", page.findViewById<TextView>(R.id.tvArticleTitle).text)
        // The p and b tags are dropped and only their text remains, compared after trimming.
        assertEquals("吃得太快也会呕吐", page.findViewById<TextView>(R.id.tvArticleContent).text.toString().trim())
        page.findViewById<android.view.View>(R.id.ivBack).performClick()
        AppHost.run()
        assertTrue(page.isFinishing)
    }
}
