package com.net.common.ui.permission

import android.Manifest
import android.content.DialogInterface
import android.view.View
import com.alibaba.fastjson.JSON
import com.net.common.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.FragmentDialogPermissionBinding
import com.net.common.manager.PermissionManager
import com.cyvozo.base.setHtmlText
import com.cyvozo.ext.getConstraintLayoutLayoutParams
import com.cyvozo.ext.isNull
import com.xy.xframework.extensions.setSingleClick

class PermissionAgainDialog : MBBaseDialog<FragmentDialogPermissionBinding>() {

    var listener: ClickAllowListener? = null

    /**
     * 申请的功能描述
     */
    var functionName: String = ""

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
        var text = ""
        permissions.forEach { item ->
            val name = PermissionManager.permissionNameMap[item]
//描述
            text += if (isNull(text)) {
                "需要<font color='#E00001'>${name}</font>"
            } else {
                "和<font color='#E00001'>${name}</font>"
            }

        }
        text += "权限才能为你提供以下服务"

        if (firstPermission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
            binding.ivvTop.setImageResource(com.net.common.R.drawable.common_permission_bg_float)
        } else {
            binding.ivvTop.setImageResource(com.net.common.R.drawable.common_permission_bg)
        }


        //判断是否需要再次弹框（只看第一个权限）
        // 用户授予某种权限，则返回 false。
        // 用户拒绝一次如果需要再次显示，则返回true，如果不需要则返回false（即选则了不再询问）
        var again: Boolean = true //再次弹框
        permissions.firstOrNull()?.let {
            again = shouldShowRequestPermissionRationale(it)
        }
        if (!again) {
//            直接跳去设置
            binding.btnAgainSetting.visibility = View.VISIBLE
            binding.btnAgainAllow.visibility = View.GONE
            (binding.btnAgainRefuse.getConstraintLayoutLayoutParams())?.endToStart = R.id.btnAgainSetting
        } else {
//            再次允许
            binding.btnAgainSetting.visibility = View.GONE
            binding.btnAgainAllow.visibility = View.VISIBLE
        }
        binding.btnAgainSetting.setSingleClick {
            clickEmptyView = false
            PermissionManager.openSetting(requireActivity())
            dismissAllowingStateLoss()
            listener?.turn2Setting()
        }
        binding.btnAgainRefuse.setSingleClick {
            clickEmptyView = false
            dismissAllowingStateLoss()
            listener?.clickRefuse()
        }
        binding.btnAgainAllow.setSingleClick {
            clickEmptyView = false
            dismissAllowingStateLoss()
            listener?.clickAllow()
        }
        binding.clBefore.visibility = View.GONE
        binding.clAgain.visibility = View.VISIBLE
        binding.tvAgainTitle.setHtmlText(text)
        binding.tvAgainDesc.text = "· $functionName"
    }

    override fun initListener() {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
//        点击空白区域
        if (clickEmptyView) listener?.clickRefuse()
    }
}
