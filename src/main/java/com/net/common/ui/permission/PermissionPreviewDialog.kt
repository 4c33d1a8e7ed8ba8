package com.net.common.ui.permission

import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.alibaba.fastjson.JSON
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.FragmentDialogPermissionBinding
import com.net.common.manager.DataStoreManager
import com.net.common.manager.PermissionManager
import com.cyvozo.base.setHtmlText
import com.cyvozo.ext.getConstraintLayoutLayoutParams
import com.cyvozo.ext.isNull
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick

/**
 * 权限预览弹框
 */
class PermissionPreviewDialog : MBBaseDialog<FragmentDialogPermissionBinding>() {

    var listener: ClickAllowListener? = null

    /**
     * 申请的功能描述
     */
    var functionName = ""

    /**
     * 申请的权限词条数组
     */
    var permissions: MutableList<String> = mutableListOf()

    /**
     * 是否点击空白区域
     * 默认true
     */
    var clickEmptyView = true
    override fun getLayoutId(): Int {
        return R.layout.fragment_dialog_permission
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun initView() {
        functionName = arguments?.getString("functionName") ?: ""
        val requestPermission = arguments?.getString("requestPermission")
        if (requestPermission.isNullOrBlank()) {
            dismissAllowingStateLoss()
            return
        }
        if (functionName.isBlank()) {
            dismissAllowingStateLoss()
            return
        }
        try {
            permissions = JSON.parseArray(requestPermission, String::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (permissions.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        //top图片取第一个
        val firstPermission = PermissionManager.permissionNameMap[permissions[0]]
        var arrayNotice = ""
        permissions.forEach { item ->
            val name = PermissionManager.permissionNameMap[item]
//描述
            arrayNotice += if (isNull(arrayNotice)) {
                "使用该功能,需要开启<font color='#E00001'>${name}</font>"
            } else {
                "和<font color='#E00001'>${name}</font>"
            }

        }
        arrayNotice += "权限"
        if (firstPermission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
            binding.ivvTop.setImageResource(com.net.common.R.drawable.common_permission_bg_float)
        } else {
            binding.ivvTop.setImageResource(com.net.common.R.drawable.common_permission_bg)
        }

        binding.clBefore.visibility = View.VISIBLE
        binding.clAgain.visibility = View.GONE
        binding.tvTitle.text = functionName
        binding.tvDesc.setHtmlText(arrayNotice)

        binding.tvDesc.movementMethod = ScrollingMovementMethod()
        binding.tvDesc.highlightColor = Color.TRANSPARENT

        // 拒绝记录为2时跳设置，为1时按系统是否还能再次弹框决定，没有记录则直接申请
        var showSystemPermissionDialog2 = false //再次弹框
        for (it in permissions) {
            val permissionDenyList = DataStoreManager.permissionDenyList
            if (permissionDenyList[it] == 2) {
                debugLog("permissionDenyList2->$it","@Permission")
                showSystemPermissionDialog2 = false
                break
            }
            if (permissionDenyList[it] == 1) {
                debugLog("permissionDenyList1->$it","@Permission")
                showSystemPermissionDialog2 = shouldShowRequestPermissionRationale(it)
                break
            }
            debugLog("permissionDenyList0->$it","@Permission")
            showSystemPermissionDialog2 = true
        }
        debugLog("showSystemPermissionDialog->$showSystemPermissionDialog2","@Permission")
        binding.btnSetting.setSingleClick {
            clickEmptyView = false
            PermissionManager.openSetting(requireActivity())
            dismissAllowingStateLoss()
            listener?.turn2Setting()
        }
        binding.btnRefuse.setSingleClick {
            clickEmptyView = false
            dismissAllowingStateLoss()
            listener?.clickRefuse()
        }
        binding.btnAllow.setSingleClick {
            clickEmptyView = false
            dismissAllowingStateLoss()
            listener?.clickAllow()
        }
        if (showSystemPermissionDialog2) {
//            直接申请
            binding.btnSetting.visibility = View.GONE
            binding.btnAllow.visibility = View.VISIBLE
        } else {
//            跳设置
            binding.btnSetting.visibility = View.VISIBLE
            binding.btnAllow.visibility = View.GONE
            (binding.btnRefuse.getConstraintLayoutLayoutParams())?.endToStart = R.id.btnSetting
        }
    }

    override fun initListener() {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
//        点击空白区域
        if (clickEmptyView) listener?.clickRefuse()
    }
}
