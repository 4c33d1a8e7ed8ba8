/*
 * Exercises the pet weight screens: the list, which shows one row per pet, the detail page that
 * lists and charts one pet's records with kg, 斤 and g switches, and the add/edit page, all backed
 * by DataStoreManager.petWeightBeans. Records are seeded before launch or swapped in with a pause
 * and resume, pages are driven through AppHost's view, tap and dialog helpers, and results are
 * read from the visible texts and from stored(), which renders each record as name, day and Float
 * weight. The tests cover save checks, same-day overwrite, date order, unit conversion and
 * deleting the last record.
 */
package com.net.common.ui.activity

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.github.mikephil.charting.data.LineDataSet
import android.view.View
import android.widget.TextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.github.mikephil.charting.charts.LineChart
import com.net.common.AppHost
import com.net.common.AppHost.shown
import com.net.common.AppHost.view
import com.net.common.AppHost.toast
import com.net.common.AppHost.tap
import com.net.common.AppHost.run
import com.net.common.R
import com.net.common.manager.DataStoreManager
import com.net.common.util.TimeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PetWeightActivityTest {
    @After fun tearDown() = AppHost.finish()

    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)
    private fun day(s: String) = TimeUtil.FORMAT_DAY.parse(s)!!.time
    /**
     * The timestamp is the start of the day, with no time added.
     */
    private fun record(name: String, date: String, kg: Float) =
        PetWeightBean().apply { this.name = name; dataTimeStamp = day(date); weight = kg }

    /** Picks a day in the shown DaySelectDialog and confirms it. */
    private fun pickDay(y: Int, m: Int, d: Int) {
        // The day dialog must already be open, so callers tap lyDay first; single() fails if none
        // or several are shown.
        val dialog = AppHost.dialogs().single()
        dialog.dialog!!.window!!.decorView.findViewById<DateWheelLayout>(R.id.wheelLayout).setDefaultValue(DateEntity.target(y, m, d))
        AppHost.tap("确定")
    }

    private fun rows() = view<RecyclerView>(R.id.rcv)
    /**
     * Weight is a Float printed by toString, so 6 shows as 6.0 and 3.5 as 3.5.
     */
    private fun stored() = DataStoreManager.petWeightBeans.map { "${it.name} ${TimeUtil.FORMAT_DAY.format(it.dataTimeStamp)} ${it.weight}" }
    private fun start(vararg records: PetWeightBean) {
        AppHost.backend()
        DataStoreManager.petWeightBeans = records.toMutableList()
    }

    @Test
    fun listShowsOnePerPetAndOpensItsDetail() {
        start()
        val list = AppHost.launch(PetWeightActivity::class.java)
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.groupEmpty).visibility)
        DataStoreManager.petWeightBeans = mutableListOf(record("团团", "2026-12-01", 3f), record("豆豆", "2026-12-02", 5f), record("团团", "2026-12-03", 3.2f))
        // Pause then resume makes the page reload the store, picking up records put in after
        // launch.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(list); callActivityOnResume(list) }
        run()
        // Three records but two rows: each pet appears once.
        assertEquals(listOf("返回", "体重记录", "宠物：团团", "宠物：豆豆", "添加"), shown())
        rows().getChildAt(1).performClick()
        run()
        assertTrue(AppHost.current() is PetWeightDetailActivity)
        // The detail lists the pet's records with weights shown without a trailing .0, so 5f reads
        // 5Kg.
        assertEquals(listOf("返回", "豆豆", "kg", "斤", "g", "2026-12-02", "5Kg"), shown())
    }

    @Test
    fun addsRecordFromTheList() {
        start()
        AppHost.launch(PetWeightActivity::class.java)
        tap(view(R.id.vAdd))
        assertEquals("添加体重记录", view<TextView>(R.id.tvTitle).text)
        type(R.id.tvName, "团团")
        type(R.id.edWeight, "3.5")
        tap(view(R.id.lyDay))
        pickDay(2026, 3, 8)
        assertEquals("2026-03-08", view<TextView>(R.id.tvDay).text)
        tap(view(R.id.tvSave))
        assertEquals("保存成功", toast())
        assertTrue(AppHost.current() is PetWeightActivity)
        assertEquals(listOf("返回", "体重记录", "宠物：团团", "添加"), shown())
        assertEquals(listOf("团团 2026-03-08 3.5"), stored())
    }

    @Test
    fun editsThenDeletesTheLastRecordClosingTheDetail() {
        start(record("团团", "2026-12-01", 3.5f))
        AppHost.launch(PetWeightActivity::class.java)
        rows().getChildAt(0).performClick(); run()
        // The first tap opens the pet's detail, the second opens that record's edit page.
        rows().getChildAt(0).performClick(); run()
        assertEquals(listOf("返回", "编辑体重记录", "删除", "团团", "日期", "2026-12-01", "3.5", "保存"), shown())
        // The name cannot be changed when editing.
        assertFalse(view<EditText>(R.id.tvName).isEnabled)
        type(R.id.edWeight, "3.8")
        tap(view(R.id.tvSave))
        assertEquals(listOf("团团 2026-12-01 3.8"), stored())
        // Saving returns to the detail, which shows the new weight.
        assertEquals(listOf("返回", "团团", "kg", "斤", "g", "2026-12-01", "3.8Kg"), shown())
        rows().getChildAt(0).performClick(); run()
        tap(view(R.id.tvDel))
        assertEquals(listOf("您确认要删除成长记录吗？", "取消", "删除"), AppHost.texts(AppHost.dialogs().single().dialog))
        AppHost.tap("删除"); run()
        assertEquals("删除成功", toast())
        assertEquals(emptyList<String>(), stored())
        assertTrue(AppHost.current() is PetWeightActivity)
        assertEquals(View.VISIBLE, view<View>(R.id.groupEmpty).visibility)
        // After the last record is deleted the list shows its empty group and the list view is
        // INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, rows().visibility)
    }

    @Test
    fun detailChartsOnePetAndSwitchesUnits() {
        start(record("团团", "2026-12-01", 3.5f), record("豆豆", "2026-12-02", 5f), record("团团", "2026-12-03", 4f))
        AppHost.launch(PetWeightDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PetWeightDetailActivity::class.java).putExtra("name", "团团"))
        run()
        // Only 团团's records are listed; the name extra filters out 豆豆's.
        assertEquals(listOf("返回", "团团", "kg", "斤", "g", "2026-12-01", "3.5Kg", "2026-12-03", "4Kg"), shown())
        val chart = view<LineChart>(R.id.chart1)
        fun plotted() = (chart.data.getDataSetByIndex(0) as LineDataSet).values.map { it.x to it.y }
        // X values are point indices, not timestamps; the axis formatter below turns each index
        // back into its record's month-day label.
        assertEquals(listOf(0f to 3.5f, 1f to 4f), plotted())
        assertEquals(listOf("12-01", "12-03"), listOf(0f, 1f).map { chart.xAxis.valueFormatter.getFormattedValue(it) })
        tap(view(R.id.tvJi))
        // 斤 doubles the kg values: 3.5 becomes 7 and 4 becomes 8.
        assertEquals(listOf(0f to 7f, 1f to 8f), plotted())
        tap(view(R.id.tvG))
        // g multiplies kg by 1000: 3.5 becomes 3500.
        assertEquals(listOf(0f to 3500f, 1f to 4000f), plotted())
        // The listed weights stay in Kg whatever unit the chart uses.
        assertEquals(listOf("3.5Kg", "4Kg"), shown().filter { it.endsWith("Kg") })
        tap(view(R.id.tvKg))
        assertEquals(listOf(0f to 3.5f, 1f to 4f), plotted())
    }

    /** Add: checks, same pet and day overwrites, records kept in date order; delete keeps the pet's other records. */
    @Test
    fun sameDayOverwritesRecordsStaySortedAndDeleteKeepsTheRest() {
        start(record("团团", "2026-12-05", 4f))
        fun add(name: String, kg: String, y: Int, m: Int, d: Int) {
            AppHost.launch(PetWeightAddActivity::class.java)
            type(R.id.tvName, name); type(R.id.edWeight, kg)
            tap(view(R.id.lyDay)); pickDay(y, m, d)
            tap(view(R.id.tvSave))
        }
        AppHost.launch(PetWeightAddActivity::class.java)
        // Save checks the name first, then the weight.
        tap(view(R.id.tvSave))
        assertEquals("请先输入宠物名称", toast())
        type(R.id.tvName, "团团")
        tap(view(R.id.tvSave))
        assertEquals("请先输入体重", toast())
        // A failed save keeps the add page open.
        assertFalse(AppHost.current()!!.isFinishing)
        // Same pet and day as the seeded 4 kg record, so it replaces that record with 4.2.
        add("团团", "4.2", 2026, 12, 5)
        // An earlier day for the same pet, stored ahead of the others.
        add("团团", "3.9", 2026, 12, 1)
        // Same day as 团团's record but another pet, so it becomes its own record.
        add("豆豆", "6", 2026, 12, 5)
        // Stored by day, and for the shared day 团团's record comes before 豆豆's.
        assertEquals(listOf("团团 2026-12-01 3.9", "团团 2026-12-05 4.2", "豆豆 2026-12-05 6.0"), stored())
        AppHost.launch(PetWeightDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PetWeightDetailActivity::class.java).putExtra("name", "团团"))
        run()
        // Row 1 of 团团's detail is the later record.
        rows().getChildAt(1).performClick(); run()
        tap(view(R.id.tvDel))
        AppHost.tap("删除"); run()
        assertEquals(listOf("团团 2026-12-01 3.9", "豆豆 2026-12-05 6.0"), stored())
        // The detail stays open because 团团 still has a record.
        assertTrue(AppHost.current() is PetWeightDetailActivity)
        assertEquals(listOf("返回", "团团", "kg", "斤", "g", "2026-12-01", "3.9Kg"), shown())
    }
}
