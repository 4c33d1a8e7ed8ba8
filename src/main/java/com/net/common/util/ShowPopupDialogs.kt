/*
 * Turns each entry of an ExtendDataBean's popupDataList into exactly one dialog and hands it to
 * the activity's priority dialog list, in list order. The entry's popupCode picks the dialog.
 * Fifteen codes build a concrete dialog through its newInstance, while 113 and every unrecognized
 * code build an XVirtualDialog that has no screen of its own. Every dialog, of either kind, gets a
 * dismiss callback that logs its code and is added at DialogLevel.ANIMATION. When it is actually
 * shown is left to that list, not to this function.
 */
package com.net.common.util

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.net.common.ad.dailog.RewardRedCoinsResultDialog
import com.net.common.bean.ExtendDataBean
import com.net.common.constant.DialogLevel
import com.net.petbetu.ui.dialog.GameChallengeFailedDialog
import com.net.petbetu.ui.dialog.GameChallengeStartDialog
import com.net.petbetu.ui.dialog.GameChallengeSucceedDialog
import com.net.petbetu.ui.dialog.GameNewChallengeDialog
import com.net.petbetu.ui.dialog.GxCrossDialog
import com.net.petbetu.ui.dialog.GxRewardDialog
import com.net.petbetu.ui.dialog.RateUpDialog
import com.net.petbetu.ui.dialog.TxRewardDialog
import com.net.petbetu.ui.dialog.TxSuccessDialog
import com.net.petbetu.ui.dialog.TxTipsDialog
import com.net.petbetu.ui.game.GameRewardDialog
import com.net.petbetu.ui.level.LevelUpDialog
import com.net.petbetu.ui.withdraw.ImproveDialog
import com.net.petbetu.ui.withdraw.WithdrawTagDialog
import com.xy.xframework.dialog.list.IBaseDialogList
import com.xy.xframework.dialog.list.XVirtualDialog

/**
 * act must implement IBaseDialogList, and for code 113 or any unknown code it must also be an
 * AppCompatActivity. Otherwise the cast in that branch throws ClassCastException after the dialog
 * and its callbacks were already built, and later entries are not processed. A null or empty
 * popupDataList does nothing.
 */
fun showPopupDialogs(extendDataBean: ExtendDataBean, act: Activity) {
    // The index only feeds the log line. Entries reach the list in the order the list holds them,
    // so [109, 101] adds LevelUpDialog before GameRewardDialog.
    extendDataBean.popupDataList?.forEachIndexed { index, data ->
        DynamicDataListUtils.log("index=$index popupCode=${data.popupCode}")
        // Matching is on the exact integer: 111 or 205 match no branch and fall to else. A new
        // code therefore needs its own branch here, or it appears only as the else placeholder.
        when (data.popupCode) {
            // Each concrete branch follows this pattern: build from the entry, attach a show and a
            // dismiss log, then enqueue. The lambdas capture data, so entry 101 logs "showed
            // popupCode 101" and "dismiss popupCode 101" whenever the list shows and closes it.
            101 -> {
                val gameRewardDialog = GameRewardDialog.newInstance(data)
                // Callbacks are attached before addPriorityDialog, so they are already in place
                // whenever the list chooses to show the dialog.
                gameRewardDialog.addShowCallback {
                    DynamicDataListUtils.log("showed popupCode ${data.popupCode}")
                }
                gameRewardDialog.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    gameRewardDialog, DialogLevel.ANIMATION
                )
            }
            102 -> {
                val gxRewardDialog = GxRewardDialog.newInstance(data)
                gxRewardDialog.addShowCallback {
                    DynamicDataListUtils.log("showed popupCode ${data.popupCode}")
                }
                gxRewardDialog.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    gxRewardDialog, DialogLevel.ANIMATION
                )
            }
            // RewardRedCoinsResultDialog comes from the ad package rather than the ui.dialog one,
            // but it is built and queued the same way as the others.
            103 -> {
                val redCoinsResultDialog = RewardRedCoinsResultDialog.newInstance(data)
                redCoinsResultDialog.addShowCallback {
                    DynamicDataListUtils.log("showed popupCode ${data.popupCode}")
                }
                redCoinsResultDialog.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    redCoinsResultDialog, DialogLevel.ANIMATION
                )
            }
            104 -> {
                val crossDialog = GxCrossDialog.newInstance(data)
                crossDialog.addShowCallback {
                    DynamicDataListUtils.log("showed popupCode ${data.popupCode}")
                }
                crossDialog.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    crossDialog, DialogLevel.ANIMATION
                )
            }
            105 -> {
                val withdrawTagDialog = WithdrawTagDialog.newInstance(data)
                withdrawTagDialog.addShowCallback {
                    DynamicDataListUtils.log("showed popupCode ${data.popupCode}")
                }
                withdrawTagDialog.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    withdrawTagDialog, DialogLevel.ANIMATION
                )
            }
            106 -> {
                val txSuccessDialog = TxSuccessDialog.newInstance(data)
                txSuccessDialog.addShowCallback {
                    DynamicDataListUtils.log("showed popupCode ${data.popupCode}")
                }
                txSuccessDialog.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    txSuccessDialog, DialogLevel.ANIMATION
                )
            }
            107 -> {
                val txRewardDialog = TxRewardDialog.newInstance(data)
                txRewardDialog.addShowCallback {
                    DynamicDataListUtils.log("showed popupCode ${data.popupCode}")
                }
                txRewardDialog.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    txRewardDialog, DialogLevel.ANIMATION
                )
            }
            108 -> {
                // The variable is named txRateUpDialog but holds a RateUpDialog; only the local
                // name differs.
                val txRateUpDialog = RateUpDialog.newInstance(data)
                txRateUpDialog.addShowCallback {
                    DynamicDataListUtils.log("showed popupCode ${data.popupCode}")
                }
                txRateUpDialog.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    txRateUpDialog, DialogLevel.ANIMATION
                )
            }
            109 -> {
                val levelUpDialog = LevelUpDialog.newInstance(data)
                levelUpDialog.addShowCallback {
                    DynamicDataListUtils.log("showed popupCode ${data.popupCode}")
                }
                levelUpDialog.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    levelUpDialog, DialogLevel.ANIMATION
                )
            }
            110 -> {
                val improveDialog = ImproveDialog.newInstance(data)
                improveDialog.addShowCallback {
                    DynamicDataListUtils.log("showed popupCode ${data.popupCode}")
                }
                improveDialog.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    improveDialog, DialogLevel.ANIMATION
                )
            }
            // There is no branch for 111, so that code is handled by else below.
            112 -> {
                val txTipsDialog = TxTipsDialog.newInstance(data)
                txTipsDialog.addShowCallback {
                    DynamicDataListUtils.log("showed popupCode ${data.popupCode}")
                }
                txTipsDialog.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    txTipsDialog, DialogLevel.ANIMATION
                )
            }
            113 -> {
                // Code 113 has no visible dialog. A virtual dialog holds a place in the queue and
                // releases it once it is shown.
                val dialogMessage = XVirtualDialog()
                // The id joins a fixed prefix with the code, e.g. "mXVirtualDialog:xvd 113". Two
                // 113 entries in one list get equal ids, and what the list does with equal ids is
                // up to IBaseDialogList.
                dialogMessage.dialogUniqueId = "mXVirtualDialog:xvd ${data.popupCode}"
                // The virtual dialog has no view, so it is given the activity directly. This
                // second cast requires act to be an AppCompatActivity, not just an
                // IBaseDialogList.
                dialogMessage.currentActivity = act as AppCompatActivity
                // Once shown it tells Cocos the dynamic popup ended and closes itself 0.5 s later,
                // so the next queued popup can follow.
                dialogMessage.addShowCallback(ShowedPopupLaunch12_1(data, dialogMessage))
                // Unlike the concrete branches, there is no inline show log here. The show step is
                // the ShowedPopupLaunch12_1 instance, which receives both the entry and this
                // dialog.
                dialogMessage.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    dialogMessage, DialogLevel.ANIMATION
                )
            }
            // Codes 201 to 204 build the game challenge dialogs from the ui.dialog package, with
            // the same wiring and level as the 10x codes.
            201 -> {
                val newChallengeDialog = GameNewChallengeDialog.newInstance(data)
                newChallengeDialog.addShowCallback {
                    DynamicDataListUtils.log("showed popupCode ${data.popupCode}")
                }
                newChallengeDialog.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    newChallengeDialog, DialogLevel.ANIMATION
                )
            }
            202 -> {
                val challengeStartDialog = GameChallengeStartDialog.newInstance(data)
                challengeStartDialog.addShowCallback {
                    DynamicDataListUtils.log("showed popupCode ${data.popupCode}")
                }
                challengeStartDialog.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    challengeStartDialog, DialogLevel.ANIMATION
                )
            }
            203 -> {
                val successDialog = GameChallengeSucceedDialog.newInstance(data)
                successDialog.addShowCallback {
                    DynamicDataListUtils.log("showed popupCode ${data.popupCode}")
                }
                successDialog.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    successDialog, DialogLevel.ANIMATION
                )
            }
            204 -> {
                val failedDialog = GameChallengeFailedDialog.newInstance(data)
                failedDialog.addShowCallback {
                    DynamicDataListUtils.log("showed popupCode ${data.popupCode}")
                }
                failedDialog.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    failedDialog, DialogLevel.ANIMATION
                )
            }
            else -> {
                // Unknown codes, including 111, get a placeholder like 113's plus a toast naming the
                // code. They pass through the queue without stopping later entries.
                val dialogMessage = XVirtualDialog()
                // Same id scheme as 113, so unknown code 111 yields "mXVirtualDialog:xvd 111".
                dialogMessage.dialogUniqueId = "mXVirtualDialog:xvd ${data.popupCode}"
                // Same AppCompatActivity requirement as 113: a plain Activity throws here even if
                // it implements IBaseDialogList.
                dialogMessage.currentActivity = act as AppCompatActivity
                // UnknownPopupToastLaunch17_1 is handed this dialog as well as the entry, matching
                // the 113 branch's ShowedPopupLaunch12_1 wiring.
                dialogMessage.addShowCallback(UnknownPopupToastLaunch17_1(data, dialogMessage))
                // The dismiss log uses the same text as the concrete branches, so the log shows
                // one dismiss line per entry whatever branch it took.
                dialogMessage.addDismissCallback {
                    DynamicDataListUtils.log("dismiss popupCode ${data.popupCode}")
                }
                (act as IBaseDialogList).addPriorityDialog(
                    dialogMessage, DialogLevel.ANIMATION
                )
            }
        }
    }
}
