/*
 * Wraps a nullable list of daily tasks for the dialog's LiveData.
 */
package com.net.petbetu.ui.dialog

import com.net.petbetu.bean.DailyTaskBean

class DailyTaskRootBean {
  var list: List<DailyTaskBean>? = null
}
