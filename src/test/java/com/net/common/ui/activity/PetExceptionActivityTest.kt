/*
 * Walks the pet exception-record screens: the list page PetExceptionActivity and the add/edit page
 * PetExceptionAddDetailActivity, both reading and writing DataStoreManager.petExceptionBeans.
 * Helpers seed that store, fill fields, choose a day through the date wheel dialog and add photos
 * through the picker dialog, answering the gallery or camera request with a result the test builds
 * itself. Assertions compare the visible texts and the stored records, which stored() renders as
 * name, type, note and day. The photo row in lyImgs holds an add slot followed by three photo
 * slots, and their visibility shows how many photos are held.
 */
package com.net.common.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.net.common.AppHost
import com.net.common.AppHost.shown
import com.net.common.AppHost.view
import com.net.common.AppHost.toast
import com.net.common.AppHost.tap
import com.net.common.AppHost.run
import com.net.common.R
import com.net.common.manager.DataStoreManager
import com.net.common.util.TimeUtil
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class PetExceptionActivityTest {
    @After fun tearDown() = AppHost.finish()

    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)
    private fun rows() = view<RecyclerView>(R.id.rcv)
    /**
     * Slot 0 is the add control and slots 1 to 3 hold photos; child 1 of a photo slot removes that
     * photo.
     */
    private fun slots() = view<ViewGroup>(R.id.lyImgs).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
    /**
     * Start of the given day as parsed by FORMAT_DAY, in milliseconds.
     */
    private fun day(s: String) = TimeUtil.FORMAT_DAY.parse(s)!!.time
    private fun stored() = DataStoreManager.petExceptionBeans.map { "${it.name} ${it.typeName} ${it.content} ${TimeUtil.FORMAT_DAY.format(it.dataTimeStamp)}" }

    /**
     * Seeds the store before any page is launched, so the first load already sees these records.
     */
    private fun start(vararg records: PetExceptionBean) {
        AppHost.backend()
        DataStoreManager.petExceptionBeans = records.toMutableList()
    }

    /**
     * The file holds its own name as text, so a stored photo can be identified later by reading it
     * back.
     */
    private fun photo(text: String) = File(RuntimeEnvironment.getApplication().cacheDir, "$text.png").apply { writeText(text) }.path

    private fun record(name: String, type: String, note: String, date: String, vararg photos: String) = PetExceptionBean().apply {
        // Nine hours are added (9 × 3,600,000 ms), which is why the list shows each seeded record
        // at 09:00.
        this.name = name; typeName = type; content = note; dataTimeStamp = day(date) + 9 * 3600_000L; imgPaths.addAll(photos)
    }

    private fun pickDay(y: Int, m: Int, d: Int) {
        tap(view(R.id.lyDay))
        // Sets the wheel directly instead of scrolling it, then confirms with the dialog's 确定
        // button.
        AppHost.dialogs().single().dialog!!.window!!.decorView.findViewById<DateWheelLayout>(R.id.wheelLayout).setDefaultValue(DateEntity.target(y, m, d))
        AppHost.tap("确定")
    }

    /** Adds a photo through ImagePickSelectDialog's album choice; the gallery answers with an image holding [text]. */
    private fun pickPhoto(text: String) {
        val page = AppHost.current()!!
        slots()[0].performClick(); run()
        // The picker dialog offers camera, album and cancel, in that order.
        assertEquals(listOf("拍照", "从相册选择", "取消"), AppHost.texts(AppHost.dialogs().single().dialog))
        AppHost.dialogs().single().dialog!!.window!!.decorView.findViewById<View>(R.id.tvAlbum).performClick()
        val asked = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, shadowOf(page).nextStartedActivity.action) // no activity answers it here
        assertEquals(Intent.ACTION_PICK, asked.intent.action)
        val uri = Uri.parse("content://media/external/images/media/$text")
        // The gallery's answer is a content URI whose stream holds the text; the stored file later
        // contains the same text, so the page must copy from that stream.
        shadowOf(page.contentResolver).registerInputStream(uri, ByteArrayInputStream(text.toByteArray()))
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(uri))
        run()
    }

    @Test
    fun listShowsRecordsAndOpensOneForEditing() {
        start()
        val list = AppHost.launch(PetExceptionActivity::class.java)
        // With an empty store the empty-state group shows.
        assertEquals(View.VISIBLE, view<View>(R.id.groupEmpty).visibility)
        DataStoreManager.petExceptionBeans = mutableListOf(record("团团", "呕吐", "早上吐了两次", "2026-12-01"), record("豆豆", "咳嗽", "夜里咳嗽", "2026-12-02"))
        // The records are added after launch, so they only appear if the page reloads on resume,
        // which the pause and resume trigger.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(list); callActivityOnResume(list) }
        run()
        // Each row shows 宠物：name, the type, the day at 09:00 and the note, in stored order.
        assertEquals(listOf("返回", "异常记录", "宠物：团团", "呕吐", "2026-12-01 09:00", "早上吐了两次", "宠物：豆豆", "咳嗽", "2026-12-02 09:00", "夜里咳嗽", "添加"), shown())
        // Row 1 is the second record, so the edit page opens with its name.
        rows().getChildAt(1).performClick(); run()
        assertTrue(AppHost.current() is PetExceptionAddDetailActivity)
        assertEquals("编辑异常记录", view<TextView>(R.id.tvTitle).text)
        assertEquals("豆豆", view<EditText>(R.id.tvName).text.toString())
    }

    @Test
    fun addsRecordWithTypeDateNoteAndPhoto() {
        start()
        AppHost.launch(PetExceptionActivity::class.java)
        tap(view(R.id.vAdd))
        assertEquals("添加异常记录", view<TextView>(R.id.tvTitle).text)
        type(R.id.tvName, "团团")
        tap(view(R.id.lyType))
        // The type dialog starts with its close entry, then the six types.
        assertEquals(listOf("关闭", "呕吐", "腹泻", "咳嗽", "食欲不振", "精神萎靡", "其他"), AppHost.texts(AppHost.dialogs().single().dialog))
        AppHost.tap("腹泻")
        assertEquals("腹泻", view<TextView>(R.id.tvType).text)
        pickDay(2026, 12, 1)
        type(R.id.tvContent, "拉稀一天")
        pickPhoto("img-a")
        assertEquals(View.VISIBLE, slots()[1].visibility)
        tap(view(R.id.tvSave))
        assertEquals("保存成功", toast())
        assertTrue(AppHost.current() is PetExceptionActivity)
        assertEquals(listOf("团团 腹泻 拉稀一天 2026-12-01"), stored())
        // The stored path is a copy made by the page; reading it gives the bytes the gallery
        // stream supplied.
        assertEquals(listOf("img-a"), DataStoreManager.petExceptionBeans.single().imgPaths.map { File(it).readText() })
        assertEquals(listOf("返回", "异常记录", "宠物：团团", "腹泻"), shown().take(4))
        // Only the day is compared; the time shown after it is not checked here.
        assertTrue(shown()[4].startsWith("2026-12-01 "))
    }

    @Test
    fun editsThenDeletesARecord() {
        val first = photo("p1"); val second = photo("p2")
        start(record("团团", "呕吐", "早上吐了", "2026-12-01", first, second))
        AppHost.launch(PetExceptionActivity::class.java)
        rows().getChildAt(0).performClick(); run()
        assertEquals(listOf("返回", "编辑异常记录", "删除"), shown().take(3))
        assertFalse(view<EditText>(R.id.tvName).isEnabled)
        // Add slot, two photos and an empty third slot.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), slots().map { it.visibility })
        tap(view(R.id.lyType)); AppHost.tap("其他")
        type(R.id.tvContent, "下午又吐了")
        (slots()[1] as ViewGroup).getChildAt(1).performClick(); run()
        tap(view(R.id.tvSave))
        assertEquals("修改成功", toast())
        assertEquals(listOf("团团 其他 下午又吐了 2026-12-01"), stored())
        assertEquals(listOf(second), DataStoreManager.petExceptionBeans.single().imgPaths)
        // The first saved photo was removed through slot 1's remove control, yet its file stays,
        // unlike a newly picked photo removed before saving.
        assertTrue(File(first).exists())
        assertEquals(listOf("返回", "异常记录", "宠物：团团", "其他"), shown().take(4))
        rows().getChildAt(0).performClick(); run()
        tap(view(R.id.tvDel))
        assertEquals(listOf("您确认要删除该异常吗？", "取消", "删除"), AppHost.texts(AppHost.dialogs().single().dialog))
        AppHost.tap("删除"); run()
        assertEquals("删除成功", toast())
        assertEquals(emptyList<String>(), stored())
        assertTrue(AppHost.current() is PetExceptionActivity)
    }

    /** Save checks, the three-photo limit (a photo removed before saving is deleted), date order, delete keeps the rest. */
    @Test
    fun checksLimitsPhotosKeepsDateOrderAndDeletesOnlyOne() {
        start(record("团团", "呕吐", "吐了", "2026-12-05"))
        AppHost.launch(PetExceptionActivity::class.java)
        tap(view(R.id.vAdd))
        // Each save reports only the first missing field, in the order name, type, time, note.
        tap(view(R.id.tvSave))
        assertEquals("请先输入宠物名称", toast())
        type(R.id.tvName, "豆豆")
        tap(view(R.id.tvSave))
        assertEquals("请先选择异常类型", toast())
        tap(view(R.id.lyType)); AppHost.tap("咳嗽")
        tap(view(R.id.tvSave))
        assertEquals("请先选择时间", toast())
        pickDay(2026, 12, 1)
        tap(view(R.id.tvSave))
        assertEquals("请输入异常备注", toast())
        assertTrue(AppHost.current() is PetExceptionAddDetailActivity)
        listOf("a", "b", "c").forEach { pickPhoto(it) }
        // With three photos the add slot hides.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE), slots().map { it.visibility })
        // toList takes a copy, so the picked paths stay readable after the removal below.
        val picked = (AppHost.current() as PetExceptionAddDetailActivity).imgPath.toList()
        (slots()[2] as ViewGroup).getChildAt(1).performClick(); run()
        // Slot 2 held the second picked photo; removing it before saving deletes its file.
        assertFalse(File(picked[1]).exists())
        // The freed slot hides without the third photo moving down, and the add slot returns.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE), slots().map { it.visibility })
        type(R.id.tvContent, "咳了一晚")
        tap(view(R.id.tvSave))
        // The new record comes first because records are kept in date order, even though it was
        // added after the seeded one.
        assertEquals(listOf("豆豆 咳嗽 咳了一晚 2026-12-01", "团团 呕吐 吐了 2026-12-05"), stored())
        assertEquals(listOf("a", "c"), DataStoreManager.petExceptionBeans[0].imgPaths.map { File(it).readText() })
        assertEquals(listOf("宠物：豆豆", "宠物：团团"), shown().filter { it.startsWith("宠物：") })
        // Row 1 is now the seeded record; deleting it leaves the new one.
        rows().getChildAt(1).performClick(); run()
        tap(view(R.id.tvDel)); AppHost.tap("删除"); run()
        assertEquals(listOf("豆豆 咳嗽 咳了一晚 2026-12-01"), stored())
        assertEquals(listOf("宠物：豆豆"), shown().filter { it.startsWith("宠物：") })
    }

    /** The camera choice: with the camera permission the camera writes into a shared file, which is copied in and then removed. */
    @Test
    fun takesAPhotoWithTheCamera() {
        start()
        val page = AppHost.launch(PetExceptionAddDetailActivity::class.java)
        shadowOf(page.application).grantPermissions(android.Manifest.permission.CAMERA)
        // As on a device, the public folders (DCIM) lie inside external storage; Robolectric keeps them apart by default.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        slots()[0].performClick(); run()
        AppHost.dialogs().single().dialog!!.window!!.decorView.findViewById<View>(R.id.tvCamera).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(page).nextStartedActivity.action) // no activity answers it here
        val asked = shadowOf(page).nextStartedActivityForResult.intent
        // The shared output URI the page hands to the camera.
        val out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("com.zalrotia.petbetu.fileProvider", out.authority)
        val temp = File(page.cameraPath) // the file behind the shared uri, which the camera writes
        // The URI's path ends with the name of the page's cameraPath file, tying the two together.
        assertTrue(out.path!!.endsWith(temp.name))
        // Writes what the camera would have written into that file.
        temp.writeText("shot")
        // The result carries no data intent, so the page must find the photo through its own
        // cameraPath.
        shadowOf(page).receiveResult(asked, Activity.RESULT_OK, null)
        run()
        assertEquals(View.VISIBLE, slots()[1].visibility)
        assertEquals("shot", File(page.imgPath.single()).readText())
        // After the copy into imgPath the shared file is deleted.
        assertFalse(temp.exists())
    }
}
