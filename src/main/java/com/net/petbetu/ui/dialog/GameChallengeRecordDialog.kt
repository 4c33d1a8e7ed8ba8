/*
 * Shows a full-height, centered, non-cancelable list of challenge records with summary totals.
 * initView attaches a fresh adapter and asks the ViewModel to load the records. The observer set
 * up in initViewObservable then fills the list and the three total fields each time mRecordData
 * emits.
 */
package com.net.petbetu.ui.dialog

import android.view.Gravity
import com.net.common.R
import com.net.common.base.MBBaseDialogFragment
import com.net.common.databinding.DialogGameChallengeRecordBinding
import com.net.common.ext.trimZero
import com.xy.xframework.extensions.setSingleClick

class GameChallengeRecordDialog : MBBaseDialogFragment<DialogGameChallengeRecordBinding, ChallengeViewModel>() {

    private var recordAdapter: ChallengeRecordAdapter? = null

    override val pageName: String get() = "参赛记录弹窗"

    override fun getLayoutId(): Int = R.layout.dialog_game_challenge_record

    /**
     * -1 is the value of MATCH_PARENT.
     */
    override fun getHeight(): Int {
        return -1
    }
    override fun getGravity(): Int {
        return Gravity.CENTER
    }
    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        recordAdapter = ChallengeRecordAdapter()

        binding.rvChallengeRecord.adapter = recordAdapter

        viewModelDialog.getChallengeRecordList()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModelDialog.mRecordData.observe(this@GameChallengeRecordDialog) {
            // The list is replaced only when historyList has items. A null or empty list leaves
            // the adapter's current rows in place, while the totals below still update.
            if (it?.historyList.isNullOrEmpty().not() && it?.historyList?.size != 0) {
                recordAdapter?.setList(it?.historyList)
            }
            it?.run {
                binding.tvTotalNum.text = totalDivideAmount.trimZero()
                // For example, totalJoinNum 3 displays as "3期".
                binding.tvTotalCount.text = "${totalJoinNum}期"
                binding.tvTotalComplete.text = "${totalSuccessNum}期"
            }
        }
    }

    override fun initListener() {
        binding.imgCloseRecord.setSingleClick {
            dismissAllowingStateLoss()
        }
    }
}
