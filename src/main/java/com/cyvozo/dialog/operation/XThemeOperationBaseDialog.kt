/*
 * Base for dialog fragments that can carry an XThemeOperationBean along with page and position
 * codes. setOperationData keeps the bean in a field and writes it, with the codes, into the dialog
 * argument bundle. getOperationData and the lazy code properties read those values back from
 * arguments when the field is empty. show records each display in XThemeUserStoreManager, and
 * dismissDialog can clear the activity's other operation dialogs.
 */
package com.cyvozo.dialog.operation

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.cyvozo.base.XThemeBaseActivity
import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.base.XThemeBaseViewModel
import com.cyvozo.bean.XThemeOperationBean
import com.cyvozo.ext.isNull
import com.cyvozo.store.XThemeUserStoreManager
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString

@Suppress("UNCHECKED_CAST")
abstract class XThemeOperationBaseDialog<VB : ViewDataBinding> :
    XThemeBaseDialogFragment<VB, XThemeBaseViewModel>() {

    /**
     * The getter returns true only when the flag is set and getOperationData still finds a bean.
     */
    var isOperationDialog: Boolean = false   //是否属于活动弹框
        get() = field && getOperationData() != null

    private var operationCustomBean: XThemeOperationBean? = null

    /**
     * Lazy, so it is read from arguments once and gives "" when the key is missing; it should be
     * read only after the arguments are in place.
     */
    val dialogPageCode: String by lazy {
        arguments?.getString("dialogPageCode") ?: ""
    }

    val positionCode: String by lazy {
        arguments?.getString("positionCode") ?: ""
    }

    /**
     * If no page code was assigned, the getter falls back to the dialogPageCode argument.
     */
    override var showCurrentPageCode: String? = null
        get() {
            if (field.isNull()) {
                return arguments?.getString("dialogPageCode")
            }
            return field
        }

    /**
     * The keys written here are the same ones the lazy properties and getOperationData read.
     * isHoldDialog defaults to 0 when keepPopupFlag is null.
     */
    fun setOperationData(
        pageCode: String,
        positionCode: String,
        data: XThemeOperationBean
    ): XThemeOperationBaseDialog<*> {
        operationCustomBean = data
        isOperationDialog = true
        showCurrentPageCode = pageCode
        getDialogArgument().apply {
            putString("dialogPageCode", pageCode)
            putString("positionCode", positionCode)
            putParcelable("data", data)
            putInt("isHoldDialog", data.keepPopupFlag ?: 0)
        }
        return this
    }

    /**
     * The bean is cached in the field on the first lookup from arguments; the result is null when
     * there are no arguments or no "data".
     */
    fun getOperationData(): XThemeOperationBean? {
        return operationCustomBean ?: kotlin.run {
            arguments?.let {
                operationCustomBean = it.getParcelable("data")
                operationCustomBean
            }
        }
    }

    /**
     * Only beans with a uniquenessCode are recorded. The time map is assigned back so the store
     * setter gets the updated map.
     */
    override fun show(activity: AppCompatActivity) {
        super.show(activity)
        Log.d("OperationCustomDialog","show")
        val map = XThemeUserStoreManager.operationDialogShowTimeList
        val code = getOperationData()?.uniquenessCode
        code?.let {
            XThemeUserStoreManager.operationDialogShowList.add(code)
            map[code] = System.currentTimeMillis()
            XThemeUserStoreManager.operationDialogShowTimeList = map
            // If the activity is not an XThemeBaseActivity, it counts as background, so the
            // per-page record below is skipped.
            val isBackground = (activity as? XThemeBaseActivity<*, *>)?.baseActivityPause ?: true
            // For frequency 4 in the foreground, the code is added to the list for dialogPageCode,
            // and the list is created on first use.
            if (getOperationData()?.frequency == 4 && !isBackground) {
                val pageDialogList = XThemeUserStoreManager.operationDialogShowPageList
                if (pageDialogList[dialogPageCode] == null) {
                    pageDialogList[dialogPageCode] = mutableListOf(code)
                } else {
                    (pageDialogList[dialogPageCode] as? MutableList<String?>)?.add(code)
                }
            }
        }
    }

    /**
     * If latterDialogHandle is null, or there is no bean at all, the activity's operation dialogs
     * are left alone.
     */
    override fun dismissDialog() {
        //调用此函数，代表此弹框展示完毕
        if (getOperationData()?.latterDialogHandle == 0) {
            (activity as? XThemeBaseActivity<*, *>)?.removeAllOperationDialog()
        }
        super.dismissDialog()
    }

    override fun onResume() {
        super.onResume()
        debugLog(
            "XThemeOperationBaseDialog isOperationDialog =$isOperationDialog, showCurrentPageCode = $showCurrentPageCode, dialogPageCode=${dialogPageCode}",
            "onResume"
        )
        // The bean JSON is logged only for operation dialogs.
        if (isOperationDialog) {
            debugLog(
                "XThemeOperationBaseDialog operationData =${getOperationData().toJsonString()}",
                "onResume"
            )
        }
    }
}
