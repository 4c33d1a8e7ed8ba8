/*
 * Drives the user-centre dialog inside a started game: it shows the dialog directly, checks the
 * name and invite code it renders, flips two switches, and follows the logout confirmation to the
 * WeChat login screen. Each step reads shared app state (UserManager, DataStoreManager, the
 * recorded backend requests and the scripts the game activity evaluated), so the order matters.
 * The user ID is read before logout because logout replaces it, and the script log is cleared just
 * before the music switch so that only that switch's scripts are checked.
 */
package com.net.petbetu.ui.dialog

import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.startGame
import com.net.common.AppHost.run
import com.net.common.AppHost.tap
import com.net.common.AppHost.view
import com.net.common.R
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.ui.login.LoginWechatActivity
import com.net.qavideo.cocos.CocosActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserCenterDialogTest {
    @After
    fun tearDown() {
        // JUnit runs this after each test, whether it passed or failed, so AppHost.finish is
        // reached even when an assertion throws.
        AppHost.finish()
    }

    @Test
    fun gameOpensUserCentreWhereSwitchesSaveAndLogOutLeadsToLogin() {
        val game = startGame()
        // Read before logout, because the last assertion compares it with the ID held afterwards.
        val user = UserManager.getUserID()
        // Shown as the route "/app/MineDialog" shows it; the route itself can't build the dialog here (ARouter's
        // support-library Fragment check needs android.arch.lifecycle.ViewModelStoreOwner, not on the class path).
        UserCenterDialog.newInstance().showDialog(game)
        run(2000) { AppHost.dialogs().any { it is UserCenterDialog } }
        // single fails the test if more than one user-centre dialog is listed, so a doubled show
        // is caught here.
        val shown = AppHost.texts(AppHost.dialogs().single { it is UserCenterDialog }.dialog)
        // The message is the whole text list, so a failure prints what the dialog actually showed.
        assertTrue(shown.toString(), shown.contains("微信用户$user"))
        // The null check comes first, because a null code would otherwise be formatted into the
        // template as the word null.
        assertTrue(shown.toString(), UserManager.getUserInfo().inviteCode != null && shown.contains("邀请码:${UserManager.getUserInfo().inviteCode}"))

        CocosActivity.evaluatedScripts.clear()
        tap(view(R.id.cb2)) // music off: stored and told to the game
        assertEquals(0, DataStoreManager.localFlagMusic)
        assertTrue(CocosActivity.evaluatedScripts.any { it.contains("userManualSettingChange") })
        tap(view(R.id.cb4)) // personalised recommendation off: saved on the backend
        // last picks the newest saveUserInfoData request, the one this switch sent, even if
        // earlier ones are already in the log.
        assertEquals(0, Backend.requests().last { it.path == "/api/appUser/saveUserInfoData" }.params.getIntValue("personalRecommendationFlag"))

        // btnRight opens the logout confirmation and tvSure confirms it.
        tap(view(R.id.btnRight))
        tap(view(R.id.tvSure))
        run(3000) { AppHost.current() is LoginWechatActivity }
        assertTrue(Backend.requests().any { it.path == "/api/login/logOut" })
        assertTrue(AppHost.current() is LoginWechatActivity)
        // A different ID shows that logout cleared or replaced the stored user.
        assertNotEquals(user, UserManager.getUserID())
    }
}
