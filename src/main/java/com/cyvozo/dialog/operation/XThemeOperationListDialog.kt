/*
 * Gathers operation items into a queue of child dialogs held by an XDialogListUtil and shows them
 * as one virtual dialog. setOperationData keeps the config and sends each item through
 * addOperationDialog. That method opens a web dialog for "custom" items and for router URLs that
 * pass isWebDialog. It hands other router URLs straight to the router proxy, and queues a native
 * XThemeOperationDialog for any other type. showDialog ties the child list's all-dismissed
 * callback to dismissing this wrapper, and dismissDialog clears that callback before it removes
 * the children.
 */
package com.cyvozo.dialog.operation

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.cyvozo.bean.XThemeOperationBean
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.dialog.web.XThemeWebDialog
import com.cyvozo.ext.addParams
import com.cyvozo.ext.isWebDialog
import com.cyvozo.manager.XThemeManger
import com.xy.xframework.dialog.list.XDialogListUtil
import com.xy.xframework.dialog.list.XVirtualDialog

class XThemeOperationListDialog(val activity: AppCompatActivity) : XVirtualDialog() {
    var operationData: XThemeOperationData? = null

    init {
        mChildDialogList = XDialogListUtil(activity,"OperationDialogListUtil")
    }

    /**
     * operationData is assigned before the loop so each addOperationDialog call can read
     * dialogPositionConfig for its page and position defaults.
     */
    fun setOperationData(data: XThemeOperationData, extraMap:Map<String, Any> = mutableMapOf()) {
        this.operationData = data
        data.dialogList?.forEach { item ->
            addOperationDialog(item,null,null,extraMap)
        }
    }

    fun addOperationDialog(
        item: XThemeOperationBean,
        pageCode:String? = null,
        positionCode:String? = null,
        extraMap:Map<String, Any> = mutableMapOf()
    ) {
        // Keys in extraMap overwrite any existing keys of the same name.
        item.extraTrackMap = item.extraTrackMap.orEmpty() + extraMap
        val dialogConfig = operationData?.dialogPositionConfig
        // Fallback order: explicit argument, then config, then showCurrentPageCode, then "". For
        // example, a null pageCode with a config pageCode of "home" gives "home".
        val page:String = pageCode ?: dialogConfig?.pageCode ?: showCurrentPageCode ?: ""
        val position = positionCode ?: dialogConfig?.positionCode ?: ""
        if (item.type == "custom") {
            val url = item.customModuleVo?.protocolUrl?.addParams(item.extraTrackMap)
            // The web dialog takes the config page code as its own pageCode argument, while the
            // resolved page and position go to setOperationData.
            mChildDialogList?.addDialog(XThemeWebDialog(url, dialogConfig?.pageCode).setOperationData(page, position, item))
        } else if (item.type == "router") {
            val url = item.routerModuleVo?.protocolUrl?.addParams(item.extraTrackMap)
            if (url.isWebDialog()) {
                mChildDialogList?.addDialog(XThemeWebDialog(url, dialogConfig?.pageCode).setOperationData(page, position, item))
            } else {
                // No dialog is queued on this branch, so the item never enters the child list; if
                // mProxy is null, nothing happens.
                XThemeManger.mProxy?.navigationRouter(url)
            }
        } else {
            mChildDialogList?.addDialog(XThemeOperationDialog().setOperationData(page, position, item))
        }
    }

    override fun showDialog(activity: AppCompatActivity) {
        super.showDialog(activity)
        Log.d("OperationListDialog", "XThemeOperationListDialog showDialog")
        mChildDialogList?.onAllDismissBlock = {
            Log.d("OperationListDialog", "XThemeOperationListDialog onAllDismissBlock")
            dismissDialog()
        }
        mChildDialogList?.showDialog()
    }

    override fun dismissDialog() {
        Log.d("OperationListDialog", "XThemeOperationListDialog dismissDialog")
        // The callback is cleared first so that removing the children cannot fire it and re-enter
        // dismissDialog.
        mChildDialogList?.onAllDismissBlock = null
        removeAllDialog()
        super.dismissDialog()
    }

    fun removeAllDialog() {
        Log.d("OperationListDialog", "XThemeOperationListDialog removeAllDialog")
        mChildDialogList?.removeAllDialog()
    }
}
