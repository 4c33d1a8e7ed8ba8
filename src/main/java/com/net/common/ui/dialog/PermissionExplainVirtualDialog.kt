/*
 * Wraps PermissionExplainDialog as an XVirtualDialog step. showDialog displays the explanation and
 * clears the stored show-explanation flag. On agree, it requests coarse location, fine location
 * and phone state through PermissionX, and on refuse it ends the step at once.
 */
package com.net.common.ui.dialog

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import com.net.common.manager.DataStoreManager
import com.permissionx.guolindev.PermissionX
import com.xy.xframework.dialog.list.XVirtualDialog

open class PermissionExplainVirtualDialog(val activity: AppCompatActivity) : XVirtualDialog() {


    override fun showDialog(activity: AppCompatActivity) {
        super.showDialog(activity)
        val dialog = PermissionExplainDialog()
        dialog.clickListener = {
            requestPermission(it)
        }
        dialog.show()
        // The flag is cleared as soon as the dialog is shown, before the user picks either button.
        DataStoreManager.setShowPermissionExplain(false)
    }

    private fun requestPermission(it: Boolean) {
        if (it) {
            val permissionList = mutableListOf<String>()
            permissionList.let { m ->
                m.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                m.add(Manifest.permission.ACCESS_FINE_LOCATION)
                m.add(Manifest.permission.READ_PHONE_STATE)
            }
            // The request uses the activity given to the constructor, not the one passed to
            // showDialog.
            PermissionX.init(this.activity).permissions(permissionList)
                .request { _, _, _ ->
                    dismissDialog()
                }
        } else {
            dismissDialog()
        }
    }
}
