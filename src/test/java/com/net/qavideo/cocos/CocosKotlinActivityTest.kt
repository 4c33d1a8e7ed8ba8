/*
 * Checks how the game activity talks to the Cocos game. Each native-to-game call lands in
 * CocosActivity.evaluatedScripts, and calls() parses that log back into "name data" strings. The
 * test resumes the game, mutes and unmutes the music around a dialog, answers back presses through
 * CocosBridge, and pauses the activity. It clears the log before each phase, so that counts and
 * lists cover that phase only.
 */
package com.net.qavideo.cocos

import android.app.Instrumentation
import android.os.Looper
import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.run
import com.net.common.AppHost.tap
import com.net.common.AppHost.view
import com.net.common.R
import com.net.petbetu.ui.dialog.ExitTipsDialog
import org.json.JSONArray
import com.zalrotia.petbetu.CocosBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CocosKotlinActivityTest {
    @After
    fun tearDown() {
        AppHost.finish()
    }

    @Test
    fun hostsTheGameAndMutesItWhileADialogShows() {
        val game = startGame()
        // startGame leaves the activity resumed, so the resume call is already in the log.
        assertTrue(calls().contains("gameOnResume {}"))

        CocosActivity.evaluatedScripts.clear()
        ExitTipsDialog.newInstance().show(game)
        run()
        tap(view(R.id.tvCancel))
        // The order matters: status 0 while the dialog shows, then status 1 after it is cancelled.
        assertEquals(listOf("changeBgMusic {\"status\":0}", "changeBgMusic {\"status\":1}"),
            calls().filter { it.startsWith("changeBgMusic") })

        // Back asks the game first: "1" means the game took it; otherwise two presses within a second leave.
        game.onBackPressed()
        // Answer 1 means the game handled the press, so the activity must stay.
        answerBack(game, "1")
        assertFalse(game.isFinishing)
        game.onBackPressed()
        answerBack(game, "0")
        Thread.sleep(1100) // presses more than a second apart don't leave
        game.onBackPressed()
        answerBack(game, "0")
        assertFalse(game.isFinishing)
        game.onBackPressed()
        answerBack(game, "0")
        // The second quick press answered 0 finishes the activity.
        assertTrue(game.isFinishing)
        // The log was not cleared during the back phase, so all four presses are counted,
        // including the one that leaves.
        assertEquals(4, calls().count { it == "onBackPressed {}" })

        CocosActivity.evaluatedScripts.clear()
        Instrumentation().callActivityOnPause(game)
        // Pausing through Instrumentation runs the real onPause, which must tell the game.
        assertTrue(calls().contains("gameOnPause {}"))
    }

    /**
     * The result goes through the bridge as the game would send it, and idling the main looper
     * runs whatever it posted before the caller reads isFinishing.
     */
    private fun answerBack(game: CocosKotlinActivity, result: String) {
        CocosBridge.callNativeByCocos("onBackPressedResult", result)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The game functions the app called, as "name data", read back from the scripts handed to the game. */
    private fun calls() = CocosActivity.evaluatedScripts.toList().map { script ->
        JSONArray("[" + script.substringAfterLast("callCocosByNative(").removeSuffix(")") + "]").let { "${it.getString(0)} ${it.getString(1)}" }
    }
}
