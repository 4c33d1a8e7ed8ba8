/*
 * Holds challenge data: record results go into the public mRecordData for callers to observe,
 * while rule agreement results go into the private mRuleData, which callers reach only through
 * getChallengeRule.
 */
package com.net.petbetu.ui.dialog

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.net.common.base.MBBaseViewModel
import com.net.common.network.Request
import com.net.petbetu.bean.AgreementDataBean
import com.net.petbetu.bean.ChallengeRecordBean
import com.xy.common.dataStore.DataStoreLiveData
import com.xy.network.ext.request

class ChallengeViewModel(application: Application) : MBBaseViewModel(application) {
    val mRecordData = DataStoreLiveData(ChallengeRecordBean())
  private val mRuleData = DataStoreLiveData(AgreementDataBean())
  fun getChallengeRecordList() = Request.challengeRecord.request(this) { data: ChallengeRecordBean ->
    mRecordData.value = data
  }

  fun getChallengeRule(owner: LifecycleOwner? = null, observer: Observer<AgreementDataBean>? = null) {
    // The observer is registered only when both owner and observer are given, and it is attached
    // before the request is sent; a call without them still updates mRuleData.
    if (owner != null && observer != null) {
      mRuleData.observe(owner, observer)
    }
    Request.resourceDataAgreement("challengeActivityRuleAgreement").request(this) { bean: AgreementDataBean ->
      mRuleData.value = bean
    }
  }
}
