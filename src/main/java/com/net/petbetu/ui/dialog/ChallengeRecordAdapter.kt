/*
 * Binds one challenge history record into an item_challenge_record row: the day as title, pool and
 * divided amounts passed through trimZero with 元 appended, and the reached count with 人 appended.
 */
package com.net.petbetu.ui.dialog

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.net.common.R
import com.net.common.databinding.ItemChallengeRecordBinding
import com.net.common.ext.trimZero
import com.net.petbetu.bean.ChallengeRecordBean
import com.cyvozo.base.XThemeBaseAdapter

class ChallengeRecordAdapter : XThemeBaseAdapter<ChallengeRecordBean.HistoryRecord, ItemChallengeRecordBinding>(
    R.layout.item_challenge_record
) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemChallengeRecordBinding>,
        item: ChallengeRecordBean.HistoryRecord
    ) {
        // holder.dataBinding may be null, so each assignment is null-checked, and a row without a
        // binding is left unchanged.
        with(holder.dataBinding) {
            this?.tvRecordTitle?.text = item.challengeDay
            this?.tvRcTotal?.text = item.poolAmount.trimZero() + "元"
            this?.tvRcPeople?.text = item.reachNumber.toString() + "人"
            this?.tvRcReal?.text = item.divideAmount.trimZero() + "元"
        }
    }
}
