/*
 * Lets the user create or edit a pet exception record with a type, a day, a pet name, a note and
 * pictures, and stores it through DataStoreManager in a list sorted by timestamp. initView chooses
 * the mode from the "uuid" extra. If a stored record matches, it fills the form, locks the name
 * and offers delete; with no uuid it saves a new record. Gallery picks and camera shots return
 * through onActivityResult, which copies each one into a cache file and passes the path to
 * onSelectPicture. onSelectPicture appends the path to imgPath and shows it in the next free slot
 * of lyImgs, and both save handlers copy imgPath into the record.
 */
package com.net.common.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.net.common.R
import com.net.common.base.MBBaseActivity
import com.net.common.base.loadRoundGlideImg
import com.net.common.databinding.ActivityPetExceptionAddBinding
import com.net.common.manager.DataStoreManager
import com.net.common.ui.dialog.DaySelectDialog
import com.net.common.ui.dialog.ImagePickSelectDialog
import com.net.common.ui.dialog.PetExceptionTypesDialog
import com.net.common.ui.main.MainViewModel
import com.net.common.util.CacheFileUtil
import com.net.common.util.TimeUtil
import com.permissionx.guolindev.PermissionX
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withContextMain
import com.xy.common.base.XBaseConfig
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat

class PetExceptionAddDetailActivity : MBBaseActivity<ActivityPetExceptionAddBinding, MainViewModel>() {
    /**
     * Parses "<day text> <current HH:mm>" into the record timestamp, using the default locale and
     * time zone.
     */
    private val format by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm")
    }
    /**
     * Supplies the clock part, so a saved record keeps the picked day but takes the hour and
     * minute of the moment of saving.
     */
    private val format2 by lazy {
        SimpleDateFormat("HH:mm")
    }

    /**
     * Record id from the launching intent; absent or blank means create mode, and onSelectPicture
     * also checks it before deleting a removed picture file.
     */
    val uuid by lazy {
        intent.getStringExtra("uuid")
    }

    /**
     * Request code that onActivityResult matches to recognise a gallery pick;
     * SELECT_ORIGINAL_CAMERA plays the same role for camera captures.
     */
    val SELECT_ORIGINAL_PIC = 1045121

    val SELECT_ORIGINAL_CAMERA = 1081234

    /**
     * Paths of the pictures on screen, in the order they were added; both save handlers copy this
     * list into the record.
     */
    val imgPath = mutableListOf<String>()

    /**
     * File handed to the camera app; it must be set before the capture starts because
     * onActivityResult reads it afterwards.
     */
    var cameraPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requests dark status bar icons for this screen.
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    override fun initView() {
        super.initView()
        binding.icBack.setSingleClick {
            finish()
        }

        binding.lyType.setSingleClick {
            val dialog = PetExceptionTypesDialog()
            dialog.listener = {
                binding.tvType.text = it
            }
            dialog.show()
        }

        binding.lyDay.setSingleClick {
            val dialog = DaySelectDialog()
            dialog.listener = { dataString, _ ->
                binding.tvDay.text = dataString
            }
            dialog.show()
        }

        // Child 0 of lyImgs is the add button; onSelectPicture tags it so it is never used as a
        // picture slot.
        binding.lyImgs.getChildAt(0).setSingleClick {
            val dialog = ImagePickSelectDialog()
            // 1 opens the gallery and 2 opens the camera; any other value does nothing.
            dialog.listener = {
                if (it == 1) {
                    //图库
                    val intent = Intent()
                    intent.action = Intent.ACTION_PICK
                    intent.type = "image/*"
                    startActivityForResult(intent, SELECT_ORIGINAL_PIC)
                } else if (it == 2) {
                    //相机
                    PermissionX.init(this)
                        .permissions(mutableListOf<String>().apply {
                            add(Manifest.permission.CAMERA)
                            // Storage write permission is requested only on API 32 and below, so
                            // newer releases need only the camera permission granted.
                            if (Build.VERSION.SDK_INT <= 32) {
                                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }
                        })
                        .request { isAllGranted, _, _ ->
                            if (isAllGranted) {
                                //允许摄像头权限
                                val takePictureIntent =
                                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                // The capture target is an empty file in the public DCIM
                                // directory, named with the current milliseconds; a failed
                                // creation is only logged and the capture still starts.
                                val picFile =
                                    File(
                                        Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DCIM
                                        ),
                                        "/pet_temp_${System.currentTimeMillis()}.jpg",
                                    )
                                try {
                                    if (!picFile.exists()) {
                                        picFile.createNewFile()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                var imageUri: Uri? = null
                                // The authority is the app package plus ".fileProvider";
                                // getUriForFile throws if no provider is declared for it or the
                                // path is outside its configured roots.
                                imageUri = FileProvider.getUriForFile(
                                    this,
                                    XBaseConfig.getAppPackage() + ".fileProvider",
                                    picFile
                                )
                                cameraPath = picFile.path
                                takePictureIntent.action =
                                    MediaStore.ACTION_IMAGE_CAPTURE
                                // These grants let the camera app write through the content URI
                                // passed as EXTRA_OUTPUT.
                                takePictureIntent.addFlags(
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                                            or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                )
                                takePictureIntent.putExtra(
                                    MediaStore.EXTRA_OUTPUT,
                                    imageUri
                                )
                                startActivityForResult(
                                    takePictureIntent,
                                    SELECT_ORIGINAL_CAMERA
                                )
                            } else {
                                ToastUtils.show("请求的相机权限被拒绝")
                            }
                        }
                }
            }
            dialog.show()
        }

        // Edit mode applies only when uuid names a stored record; an unknown uuid closes the
        // screen before any save handler is attached.
        if (!uuid.isNullOrBlank()) {
            // Delete and save both change this same loaded list and write it back, so they work on
            // the snapshot taken when the screen opened.
            val list = DataStoreManager.getPetExceptionBeans()
            val selectPetException = list.filter { exception ->
                exception.uuid == this.uuid
            }.firstOrNull()
            if (selectPetException == null) {
                finish()
                return
            }
            binding.tvDel.isVisible = true
            binding.tvTitle.text = "编辑异常记录"
            // Only the day is shown; the stored hour and minute are replaced with the current time
            // when saving.
            binding.tvDay.text = TimeUtil.FORMAT_DAY.format(selectPetException.dataTimeStamp)
            binding.tvType.text = selectPetException.typeName
            binding.tvName.setText(selectPetException.name)
            binding.tvContent.setText(selectPetException.content)

            binding.tvName.isEnabled = false

            binding.tvDel.isVisible = true
            binding.tvDel.setSingleClick {
                // Confirmation dialog; only the "rightOrDown" button removes the record and
                // rewrites the list.
                LocalCommonDialog().apply {
                    arguments = Bundle()
                    arguments?.putString("content", "您确认要删除该异常吗？")
                    arguments?.putString("textInLeftOrUp", "取消")
                    arguments?.putString("textInRightOrDown", "删除")
                    isCancelable = true
                }.setBtnBlock {
                    if (it == "rightOrDown") {
                        list.remove(selectPetException)
                        DataStoreManager.setPetExceptionBeans(list)
                        finish()
                        ToastUtils.show("删除成功")
                    }
                }.show()
            }
            // Stored pictures go through onSelectPicture, so they fill slots and imgPath the same
            // way new picks do.
            selectPetException.imgPaths.forEach {
                onSelectPicture(it)
            }
            binding.tvSave.setSingleClick {
                // Checks run in the order name, type, day, note, and the first failure shows a
                // toast and stops the save.
                if (binding.tvName.text.isNullOrBlank()) {
                    ToastUtils.show("请先输入宠物名称")
                    return@setSingleClick
                }
                if (binding.tvType.text == "请选择") {
                    ToastUtils.show("请先选择异常类型")
                    return@setSingleClick
                }
                if (binding.tvDay.text.isNullOrBlank()) {
                    ToastUtils.show("请先选择时间")
                    return@setSingleClick
                }
                if (binding.tvContent.text.isNullOrBlank()) {
                    ToastUtils.show("请输入异常备注")
                    return@setSingleClick
                }
                // The work runs in a coroutine, and finish and the toast are switched back to the
                // main thread through withContextMain.
                lifecycleScope.launchDefaultCatch {
                    val name = binding.tvName.text.trim().toString()
                    val millis = System.currentTimeMillis()
                    // For example, a day text with a save at 09:30 becomes "<day> 09:30". Text
                    // that does not match yyyy-MM-dd makes parse throw, which ends the block
                    // before anything is stored.
                    val findTime =
                        format.parse("${binding.tvDay.text.trim()} ${format2.format(millis)}")
                    val dateTimeStamp = findTime?.time ?: 0
                    selectPetException.apply {
                        this.name = name
                        typeName = binding.tvType.text.toString()
                        content = binding.tvContent.text.toString()
                        // Clearing and then refilling drops removed pictures and makes the order
                        // follow imgPath.
                        imgPaths.clear()
                        imgPaths.addAll(imgPath)
                        this.dataTimeStamp = dateTimeStamp.toLong()
                    }
                    // Sorting keeps ascending timestamps, so an edit that changes the day can move
                    // the record within the list.
                    if (list.size > 1) {
                        list.sortBy { petException -> petException.dataTimeStamp }
                    }
                    DataStoreManager.setPetExceptionBeans(list)
                    withContextMain {
                        finish()
                        ToastUtils.show("修改成功")
                    }
                }
            }
        } else {
            binding.tvSave.setSingleClick {
                if (binding.tvName.text.isNullOrBlank()) {
                    ToastUtils.show("请先输入宠物名称")
                    return@setSingleClick
                }
                if (binding.tvType.text == "请选择") {
                    ToastUtils.show("请先选择异常类型")
                    return@setSingleClick
                }
                if (binding.tvDay.text.isNullOrBlank()) {
                    ToastUtils.show("请先选择时间")
                    return@setSingleClick
                }
                if (binding.tvContent.text.isNullOrBlank()) {
                    ToastUtils.show("请输入异常备注")
                    return@setSingleClick
                }
                lifecycleScope.launchDefaultCatch {
                    val name = binding.tvName.text.trim().toString()
                    // New records read the list at save time rather than when the screen opens.
                    val list = DataStoreManager.getPetExceptionBeans()
                    val millis = System.currentTimeMillis()
                    val findTime =
                        format.parse("${binding.tvDay.text.trim()} ${format2.format(millis)}")
                    val dateTimeStamp= findTime?.time ?: 0
                    list.add(PetExceptionBean().apply {
                        this.name = name
                        typeName = binding.tvType.text.toString()
                        content = binding.tvContent.text.toString()
                        imgPaths.addAll(imgPath)
                        this.dataTimeStamp = dateTimeStamp.toLong()
                    })
                    if (list.size > 1) {
                        list.sortBy { petException -> petException.dataTimeStamp }
                    }
                    DataStoreManager.setPetExceptionBeans(list)
                    withContextMain {
                        finish()
                        ToastUtils.show("保存成功")
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pet_exception_add
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_ORIGINAL_PIC && resultCode == RESULT_OK) {
            // A cancelled or empty result adds nothing.
            if (data == null) return
            val uri = data.data
            uri?.let {
                // The picked content is copied into a new cache .png file, so later display and
                // storage use a local path instead of the content URI.
                val uniqueCacheFile = CacheFileUtil.getUniqueCacheFile("png")
                try {
                    FileOutputStream(uniqueCacheFile).use { outputStream ->
                        val inputStream: InputStream = contentResolver.openInputStream(uri)
                            ?: throw FileNotFoundException(uri.toString())
                        inputStream.use { input -> input.copyTo(outputStream) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    uniqueCacheFile.delete()
                    return@let
                }
                onSelectPicture(uniqueCacheFile.path)
            }
        } else if (requestCode == SELECT_ORIGINAL_CAMERA && resultCode == RESULT_OK) {
            // The capture is copied to a cache file, and the DCIM file is deleted only after the
            // copy succeeds.
            val uniqueCacheFile = CacheFileUtil.getUniqueCacheFile("png")
            try {
                FileOutputStream(uniqueCacheFile).use { outputStream ->
                    FileInputStream(cameraPath).use { inputStream -> inputStream.copyTo(outputStream) }
                }
                File(cameraPath).apply {
                    delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                uniqueCacheFile.delete()
                return
            }
            onSelectPicture(uniqueCacheFile.path)
        }
    }

    /**
     * Records the path and displays it. Child 0 is the add button and the remaining children are
     * picture slots, each holding an ImageView at index 0 and a remove control at index 1. A
     * slot's tag is true while it holds a picture and null while it is free.
     */
    private fun onSelectPicture(path: String) {
        imgPath.add(path)

        val list: MutableList<ViewGroup> = mutableListOf()
        for (i in 0 until binding.lyImgs.childCount) {
            list.add(binding.lyImgs.getChildAt(i) as ViewGroup)
        }
        // Tagging the add button keeps firstOrNull from picking it as a free slot.
        list[0].tag = true
        // first slot that does not hold a picture yet
        val findOne =
            list.firstOrNull {
                it.tag == null
            }
        // If every slot is taken, the path is still added to imgPath but appears nowhere.
        findOne?.let { vg ->
            vg.visibility = View.VISIBLE
            (vg.getChildAt(0) as? ImageView)?.let {
                it.loadRoundGlideImg(path, 8)
            }
            vg.tag = true
            // Removing a picture hides its slot and clears the tag so a later pick can reuse it.
            vg.getChildAt(1)?.setSingleClick {
                vg.visibility = View.GONE
                this.imgPath.remove(path)
                // The file is deleted only in create mode; in edit mode the stored record may
                // still point to it until the user saves.
                if (uuid.isNullOrBlank()) {
                    File(path).apply {
                        delete()
                    }
                }
                vg.tag = null
                binding.lyImgs.getChildAt(0)?.let {
                    // The add button comes back once fewer than three pictures remain.
                    it.isVisible = imgPath.size < 3
                }
            }
        }
        // For example, adding the third picture makes the size 3, so the add button is hidden;
        // with 2 it stays visible.
        val isDisplay = imgPath.size < 3
        list[0].isVisible = isDisplay
        list.clear()
    }
}
