/*
 * Runs runtime permission requests for app features. A feature label is looked up in a fixed table
 * of permissions. Any that are not yet granted are explained in a preview dialog, and on consent
 * each one is requested through PermissionX before the whole set is checked again. The public
 * requirePermission overloads feed the private one, which hands off to the index-based overload
 * and checkAgain; those two call each other until the last index. Each chain ends in the caller's
 * callback with true, false or null. Denials are counted into DataStoreManager, and a separate
 * location tip dialog is gated by stored config and counters.
 */
package com.net.common.manager

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity
import com.net.common.MyApplication
import com.net.common.base.MBBaseActivity
import com.net.common.ext.checkPermissions
import com.net.common.ui.dialog.PermissionTipDialog
import com.net.common.ui.permission.ClickAllowListener
import com.net.common.ui.permission.PermissionAgainDialog
import com.net.common.ui.permission.PermissionPreviewDialog
import com.net.common.util.TrackUtil
import com.permissionx.guolindev.PermissionX
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PermissionManager {

        /**
         * Holds the location tip dialog while it is pending, so repeated calls to
         * showPermissionTipDialog don't create a second one. It is cleared when its click listener
         * runs.
         */
        var mPermissionTipDialog: PermissionTipDialog? = null

    /**
     * When true and the activity is an MBBaseActivity, dialogs are queued through
     * addPriorityDialog at Int.MAX_VALUE priority instead of being shown directly.
     */
    var usePriorityDialogMode: Boolean = false

    /**
     * The JvmName stops this function from clashing on the JVM with the property's generated
     * setter, which has the same signature.
     */
    @JvmName("usePriorityDialogModeFun")
    fun setUsePriorityDialogMode(value: Boolean) { usePriorityDialogMode = value }

    /**
     * True only when every entry is granted, so an empty list gives true.
     */
    fun isGranted(list: List<String>):Boolean {
        for (p in list) {
            if (!isGranted(p)) return false
        }
        return true
    }

    fun isGranted(permission: String):Boolean {
        // Below Android M permissions are granted at install time, so every check passes there.
        // Otherwise the application context is asked through PermissionChecker.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionChecker.checkSelfPermission(
            MyApplication.getInstance(),
            permission
        ) == PermissionChecker.PERMISSION_GRANTED
    }

    /**
     * Display names per permission. Both storage permissions share one label, as do both location
     * permissions.
     */
    val permissionNameMap: MutableMap<String, String> = mutableMapOf(Pair(Manifest.permission.RECORD_AUDIO, "麦克风"),
        Pair(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储"),
        Pair(Manifest.permission.READ_EXTERNAL_STORAGE, "存储"),
        Pair(Manifest.permission.CAMERA, "相机"),
        Pair(Manifest.permission.ACCESS_COARSE_LOCATION, "位置"),
        Pair(Manifest.permission.ACCESS_FINE_LOCATION, "位置"),
        Pair(Manifest.permission.SYSTEM_ALERT_WINDOW, "悬浮窗"),
        Pair(Manifest.permission.POST_NOTIFICATIONS, "通知"),
        Pair(Manifest.permission.READ_CALENDAR, "读取日历"),
        Pair(Manifest.permission.WRITE_CALENDAR, "写入日历"))

    /**
     * Maps a feature label to the permissions it needs. Only the write-storage and coarse-location
     * entries are listed, because the index-based requirePermission adds READ_EXTERNAL_STORAGE and
     * ACCESS_FINE_LOCATION next to them itself.
     */
    private val functionMap: MutableMap<String, MutableList<String>> = mutableMapOf(Pair("语音通话", mutableListOf(Manifest.permission.RECORD_AUDIO)),
        Pair("视频通话", mutableListOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)),
        Pair("发送语音消息", mutableListOf(Manifest.permission.RECORD_AUDIO)),
        Pair("上传图片", mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)),
        Pair("相机拍照", mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)),
        Pair("录制语音签名", mutableListOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)),
        Pair("播放动效列表", mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)),
        Pair("发送图片", mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)),
        Pair("美颜设置", mutableListOf(Manifest.permission.CAMERA)),
        Pair("上传视频", mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)),
        Pair("真人认证", mutableListOf(Manifest.permission.CAMERA)),
        Pair("定位服务", mutableListOf(Manifest.permission.ACCESS_COARSE_LOCATION)),
        Pair("通话悬浮窗", mutableListOf(Manifest.permission.SYSTEM_ALERT_WINDOW)),
        Pair("APP版本升级", mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)),
        Pair("保存媒体", mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)),
        Pair("通知", mutableListOf(Manifest.permission.POST_NOTIFICATIONS)),
        Pair("日历提醒", mutableListOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)))

    fun requirePermission(
        activity: FragmentActivity,
        functionName: String,
        callback: ((result: Boolean?) -> Unit)
    ) {
        val permission = functionMap[functionName]
        // A label not in the table, or one mapped to an empty list, counts as granted at once, so
        // the caller gets true without any dialog.
        if (permission.isNullOrEmpty()){
            callback(true)
            return
        }
        requirePermission(activity, functionName, permission, callback)
    }

    /**
     * The lock covers only the check and the launch. The dialog is built and shown later on the
     * main dispatcher, outside the lock.
     */
    @Synchronized
    private fun requirePermission(
        activity: FragmentActivity,
        functionName: String,
        permission: List<String>,
        callback: ((result: Boolean?) -> Unit)
    ) {
        // Only the returned entries are carried forward, so the dialogs and requests name just
        // what is still missing. An empty result means there is nothing to ask.
        val noList = permission.checkPermissions(activity)
        if (noList.isEmpty()) {
            callback(true)
            return
        }
        debugLog("no->$noList", "@Permission")
        GlobalScope.launch(Dispatchers.Main) {
            val permissionPreviewDialog = PermissionPreviewDialog().apply {
                arguments = Bundle().apply {
                    putString("functionName", functionName)
                    putString("requestPermission",noList.toJsonString())
                }
            }
            permissionPreviewDialog.listener = object : ClickAllowListener {
                override fun clickAllow() {
                    // Starts the request chain at index 0 over the missing list, not over the full
                    // feature list.
                    requirePermission(activity, functionName, noList, 0,callback)
                }
                override fun clickRefuse() {
                    callback(false)
                }

                override fun turn2Setting() {
                    // null is a third outcome, separate from false, and is reported when the
                    // dialog's settings action is taken.
                    callback(null)
                }
            }
            if (activity is MBBaseActivity<*, *> && usePriorityDialogMode) {
                activity.addPriorityDialog(permissionPreviewDialog, Int.MAX_VALUE, true)
            } else {
                permissionPreviewDialog.show()
            }
        }
    }


    /**
     * Requests the permission at index, together with its paired read-storage or fine-location
     * permission. It then continues through checkAgain whether the request was granted or not.
     * requestPermission must hold an element at index. For "视频通话" with both permissions missing,
     * index 0 requests CAMERA, checkAgain moves on to index 1 for RECORD_AUDIO, and the final
     * checkAgain rechecks both.
     */
    fun requirePermission(
        activity: FragmentActivity,
        functionName: String,
        requestPermission: List<String>,
        index: Int,
        callback: ((result: Boolean?) -> Unit)
    ) {

        val currentPermissionList = mutableListOf(requestPermission[index])
        if (requestPermission[index] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            currentPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else if (requestPermission[index] == Manifest.permission.ACCESS_COARSE_LOCATION) {
            currentPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        PermissionX.init(activity)
            .permissions(currentPermissionList)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    checkAgain(activity, functionName, requestPermission, index, callback)
                } else {
                    //记录被拒绝的权限：第一次拒绝记为 1，再次拒绝记为 2
                    val mPermissionDenyList = DataStoreManager.permissionDenyList.toMutableMap()
                    // Counts per permission stay capped at 2: an absent entry or any value other
                    // than 1 or 2 becomes 1, 1 becomes 2, and 2 is left as is.
                    deniedList.forEach { permissionName ->
                        if (mPermissionDenyList[permissionName] == 1) {
                            mPermissionDenyList[permissionName] = 2
                        } else if (mPermissionDenyList[permissionName] != 2) {
                            mPermissionDenyList[permissionName] = 1
                        }
                    }
                    // The copy is written back as one whole map after all denials are counted.
                    DataStoreManager.permissionDenyList = mPermissionDenyList
                    checkAgain(activity, functionName, requestPermission, index, callback)
                }

            }
    }

    private fun checkAgain(
        activity: FragmentActivity,
        functionName: String,
        requestPermission: List<String>,
        index: Int,
        callback: ((result: Boolean?) -> Unit)
    ) {
        // The full list is rechecked only after the last index, so one callback fires per chain
        // instead of one per permission.
        if (index == requestPermission.size - 1) {
            val noPermissionList = requestPermission.checkPermissions(activity)
            if (noPermissionList.isEmpty()) {
                callback(true)
            } else {
                //仍有未授权的权限，弹窗提示再次申请
                val permissionAgainDialog = PermissionAgainDialog().apply {
                    arguments = Bundle().apply {
                        putString("functionName", functionName)
                        putString("requestPermission",noPermissionList.toJsonString())
                    }
                }
                permissionAgainDialog.listener = object : ClickAllowListener {
                    override fun clickAllow() {
                        // A retry restarts at index 0 over only the permissions still missing, so
                        // each round can shrink the list.
                        requirePermission(activity, functionName, noPermissionList, 0,callback)
                    }
                    override fun clickRefuse() {
                        callback(false)
                    }

                    override fun turn2Setting() {
                        callback(null)
                    }
                }
                if (activity is MBBaseActivity<*, *> && usePriorityDialogMode) {
                    activity.addPriorityDialog(permissionAgainDialog, Int.MAX_VALUE, true)
                } else {
                    permissionAgainDialog.show()
                }
            }
            return
        }
        // Advancing in a new main-thread coroutine starts the next request after the current
        // PermissionX result callback has returned.
        GlobalScope.launch(Dispatchers.Main) {
            requirePermission(activity,functionName,requestPermission,index + 1,callback)
        }
    }

    /**
     * Opens this app's system details page so the user can change permissions by hand. The result
     * returns to the activity under request code 666.
     */
    fun openSetting(activity: FragmentActivity){
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivityForResult(intent, 666)
    }


    /**
     * Shows the location tip only when DataStoreManager.allowPermission is false, the configured
     * count is present, showRewardTime has reached that count, and a location permission is still
     * missing. For example, with a count of 3 and showRewardTime of 2, the callback gets true and
     * no dialog appears.
     */
    fun showPermissionTipDialog(activity:FragmentActivity,callback: ((result: Boolean?) -> Unit)? = null) {
        val adCheckLocationPermissionsCount = DataStoreManager.globalConfig.ad_check_location_permissions_count
        val showRewardTime = DataStoreManager.showRewardTime
        val mutableListOf = mutableListOf<String>()
        mutableListOf.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        mutableListOf.add(Manifest.permission.ACCESS_FINE_LOCATION)
        val checkPermissions = mutableListOf.checkPermissions(activity)
        // If any of these conditions fails, including the case where location is already granted,
        // the callback gets true.
        if (!DataStoreManager.allowPermission && adCheckLocationPermissionsCount != null && showRewardTime >= adCheckLocationPermissionsCount && checkPermissions.isNotEmpty()) {
            if (mPermissionTipDialog==null){
                // The listener requests only the still-missing location permissions. A full grant
                // sets allowPermission so the tip is not offered again. The held dialog is cleared
                // right after the request starts, whether or not it succeeds.
                mPermissionTipDialog = PermissionTipDialog().apply {
                    clickListener = {
                        PermissionX.init(activity)
                            .permissions(checkPermissions)
                            .request { allGranted, allowedList, deniedList ->
                                if (allGranted){
                                    TrackUtil.positionClick("2")
                                    DataStoreManager.allowPermission = true
                                    callback?.invoke(true)
                                }else{
                                    callback?.invoke(false)
                                }
                            }
                        mPermissionTipDialog = null
                    }
                }
                // If a dialog is already held, this branch shows nothing and the callback is not
                // invoked.
                mPermissionTipDialog?.show()
            }
        }else{
            callback?.invoke(true)
        }
    }
}
