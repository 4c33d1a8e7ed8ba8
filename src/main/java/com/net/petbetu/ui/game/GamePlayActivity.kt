/*
 * Shows the daily challenge. A view-model bean fills the pool, share, player, reach and
 * remaining-count texts. The button flow checks the remaining challenge count and may require a
 * rewarded ad. It then tells the game to start and closes the page. Withdraw applies, may show a
 * tips dialog and always reloads the bean.
 */
package com.net.petbetu.ui.game

import com.net.common.R
import com.net.common.ad.AdManager
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityGamePlayBinding
import com.net.common.manager.WebEventManager
import com.net.common.network.Request
import com.net.common.util.TrackUtil
import com.net.petbetu.ui.dialog.GameChallengeRecordDialog
import com.net.petbetu.ui.dialog.GameChallengeRuleDialog
import com.net.petbetu.ui.dialog.TxTipsDialog
import com.net.petbetu.utils.ViewToast
import com.xy.network.ext.request
import com.xy.xframework.extensions.setSingleClick

/**
 * 每日挑战（/app/GamePlayActivity?trackFrom=）：取现池、参与人数、剩余次数；开始挑战回到游戏
 */
class GamePlayActivity : MBBaseActivity<ActivityGamePlayBinding, GamePlayModel>() {

    override fun getPageName(): String = "每日挑战"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_game_play

    override fun initView() {
        super.initView()
        // The trackFrom extra may be absent, so the tracker can receive null.
        TrackUtil.gamePlayShow(intent.getStringExtra("trackFrom"))
        binding.ivBack.setSingleClick { finish() }
        binding.ivRule.setSingleClick { GameChallengeRuleDialog().show(this) }
        binding.ivRecord.setSingleClick { GameChallengeRecordDialog().show(this) }
        binding.clBtn.setSingleClick { startChallenge() }
        binding.clWithdraw.setSingleClick { withdraw() }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.gamePlayBean.observe(this) {
            binding.tvMoney.text = it?.poolAmount
            binding.tvAmount.text = it?.divideAmount
            // When the bean or a field is null, the count shows as "0" rather than "null".
            binding.tvTotal.text = (it?.joinNumber ?: 0).toString()
            binding.tvNum.text = (it?.reachNumber ?: 0).toString()
            binding.tvTime.text = (it?.totalTimes ?: 0).toString()
            binding.tvBtn.text = it?.buttonTitle
        }
        // This loads the data that the observer above turns into texts.
        viewModel.getGamePlay()
    }

    /** 次数用完提示；按钮类型 1 且无免费次数时先看激励广告，再通知游戏开始挑战 */
    private fun startChallenge() {
        // Before the first load this is null, so totalTimes reads as 0 and the out-of-chances
        // toast appears.
        val bean = viewModel.gamePlayBean.value
        TrackUtil.gamePlayClick(bean?.buttonTitle)
        if ((bean?.totalTimes ?: 0) <= 0) {
            ViewToast.show(binding.clBtn, "今日挑战机会已用完，请明日再来~")
            return
        }
        // With buttonType 1 and freeTimes 0, the user must watch an ad first. freeTimes 2, or any
        // other buttonType, goes straight to play.
        if (bean?.buttonType == 1 && (bean.freeTimes ?: 0) <= 0) {
            // play runs only when the first callback flag is true. Otherwise the page stays open.
            AdManager.playRewardAd(this, "bizSceneCode=204") { isAward, _, _ ->
                if (isAward) play()
            }
        } else {
            play()
        }
    }

    private fun play() {
        // The start event is sent before finish, while the page still exists.
        WebEventManager.startGamePlay()
        finish()
    }

    private fun withdraw() {
        // The dialog appears only when dialogContent is non-null.
        Request.challengeWithdrawalApply().request {
            it?.dialogContent?.let { content ->
                TxTipsDialog().apply {
                    dialogArgument.putString("btnType", "1")
                    dialogArgument.putString("content", content)
                }.show(this)
            }
            // This reloads in both cases, so the texts reflect the state after the apply.
            viewModel.getGamePlay()
        }
    }
}
