/*
 * Maps a string type code to one of three challenge dialogs and shows it; null and any other code
 * show nothing.
 */
package com.net.common.manager

import com.net.petbetu.ui.dialog.GameChallengeGuideDialog
import com.net.petbetu.ui.dialog.GameChallengeTipsDialog
import com.net.petbetu.ui.dialog.GameChallengeWelfareDialog

// 按类型显示挑战相关弹窗
fun showChallengeDialog(dialogType: String?, reward: String?, content: String?) {
    when (dialogType) {
        "5" -> {//新手引导
            GameChallengeGuideDialog().show()
        }

        "3" -> {//提示弹窗
            // Takes only content plus a fixed second argument; reward is unused here.
            GameChallengeTipsDialog.newInstance(content, "challengeBack").show()
        }

        "1" -> {//福利弹窗
            GameChallengeWelfareDialog.newInstance(reward, content).show()
        }

        else -> {}
    }
}
