/*
 * Adds or edits one pet weight record kept in the list returned by DataStoreManager. With a uuid
 * extra, it finds that record, fills the form, and lets the user change the weight or delete the
 * record. Without one, it sets the day to today and saves by pet name and day. Both paths load the
 * whole list, change it in place and write it all back, so edits only persist because the bean
 * being changed is an element of that loaded list.
 */
package com.net.common.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.hjq.toast.ToastUtils
import com.net.common.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityPetWeightAddBinding
import com.net.common.manager.DataStoreManager
import com.net.common.ui.dialog.DaySelectDialog
import com.net.common.ui.main.MainViewModel
import com.net.common.util.TimeUtil
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withContextMain
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.statusBar.StatusBarUtil

class PetWeightAddActivity : MBBaseActivity<ActivityPetWeightAddBinding, MainViewModel>() {

    /**
     * A non-blank value switches initView into edit mode; it is read lazily, on first access, from
     * the launching intent.
     */
    val uuid: String? by lazy { intent.getStringExtra("uuid") }

    override fun getLayoutId(): Int = R.layout.activity_pet_weight_add

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    override fun initView() {
        super.initView()
        binding.icBack.setSingleClick {
            finish()
        }
        // Edit mode ends with the return below, so the date-picker click and the add-mode save
        // handler are never attached here.
        if (!uuid.isNullOrBlank()) {
            val list = DataStoreManager.getPetWeightBeans()
            var bean = list.find {
                it.uuid == uuid
            }
            // A uuid that matches no stored record closes the screen instead of showing an empty
            // form.
            if (bean == null) {
                finish()
                return
            }
            binding.tvDel.visibility = View.VISIBLE
            binding.tvTitle.text = "编辑体重记录"

            binding.tvDay.text = TimeUtil.FORMAT_DAY.format(bean.dataTimeStamp)
            binding.tvName.setText(bean.name)
            // The name is locked because the record's identity and its name grouping must not
            // change while editing.
            binding.tvName.isEnabled = false

            binding.edWeight.setText(bean.weight.toString())
            binding.tvSave.setSingleClick {
                if (binding.edWeight.text.isNullOrBlank()) {
                    ToastUtils.show("请先输入体重")
                    return@setSingleClick
                }
                // Text that does not parse as a float is saved as 0, for example "abc" becomes 0F.
                bean.weight =
                    binding.edWeight.text.toString().trim().toFloatOrNull() ?: 0F
                DataStoreManager.setPetWeightBeans(list)
                finish()
                ToastUtils.show("保存成功")
            }
            binding.tvDel.setSingleClick {
                val dialog = LocalCommonDialog()
                dialog.arguments = Bundle()
                dialog.arguments?.putString("content", "您确认要删除成长记录吗？")
                dialog.arguments?.putString("textInLeftOrUp", "取消")
                dialog.arguments?.putString("textInRightOrDown", "删除")

                dialog.isCancelable = true
                dialog.setBtnBlock { type ->
                    if (type == "rightOrDown") {

                        // If this leaves no record with the same name, the open
                        // PetWeightDetailActivity is closed too, since it would have nothing to
                        // show.
                        list.remove(bean)
                        DataStoreManager.setPetWeightBeans(list)

                        if (list.none { it.name == bean.name }) {
                            //退出详情页
                            val oldAct = ActivityManager.getActivity(PetWeightDetailActivity::class.java)
                            oldAct?.finish()
                        }
                        runOnUiThread {
                            finish()
                        }
                        ToastUtils.show("删除成功")
                    }
                }.show()
            }
            return
        }
        binding.lyDay.setSingleClick {
            val dialog = DaySelectDialog()
            dialog.listener = { dateStr, date ->
                binding.tvDay.text = dateStr
            }
            dialog.show()
        }
        val entity = DateEntity.today()
        // Shows today's date as year-month-day joined by hyphens; the save handler parses this
        // text back through TimeUtil.FORMAT_DAY.
        binding.tvDay.text = "${entity.year}-${entity.month}-${entity.day}"
        binding.tvSave.setSingleClick {
            if (binding.tvName.text.isNullOrBlank()) {
                ToastUtils.show("请先输入宠物名称")
                return@setSingleClick
            }
            if (binding.tvDay.text.isNullOrBlank()) {
                ToastUtils.show("请先选择时间")
                return@setSingleClick
            }
            if (binding.edWeight.text.isNullOrBlank()) {
                ToastUtils.show("请先输入体重")
                return@setSingleClick
            }
            // The list is read, merged and written inside the coroutine; finishing and the toast
            // are done through withContextMain.
            lifecycleScope.launchDefaultCatch {

                val name = binding.tvName.text.toString().trim()
                val list = DataStoreManager.getPetWeightBeans()
                // A date that fails to parse falls back to a timestamp of 0.
                val time = TimeUtil.FORMAT_DAY.parse(binding.tvDay.text.toString().trim())?.time
                    ?: 0L
                // Name plus day timestamp is the key, so saving the same pet twice on one day
                // overwrites that day's weight instead of adding a second record.
                val bean = list.find {
                    it.name == name
                            && it.dataTimeStamp == time
                }
                if (bean == null) {
                    val newBean = PetWeightBean()
                    newBean.name = name
                    newBean.weight =
                        binding.edWeight.text.toString().trim().toFloatOrNull() ?: 0F
                    newBean.dataTimeStamp = time
                    list.add(newBean)
                } else {
                    bean.weight =
                        binding.edWeight.text.toString().trim().toFloatOrNull() ?: 0F
                }
                // The list is stored sorted ascending by day, and a single-element list is already
                // in order.
                if (list.size > 1) {
                    list.sortBy { it.dataTimeStamp }
                }
                DataStoreManager.setPetWeightBeans(list)
                withContextMain {
                    finish()
                    ToastUtils.show("保存成功")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
