/*
 * Shows one pet's weight history as a list and a dashed line chart, with three unit buttons that
 * rescale the plotted values. On every resume, showListData reads the stored weight records, keeps
 * those whose name matches the "name" intent extra, fills the list adapter, rebuilds the MM-dd
 * x-axis labels in xValueMap and plots through setData. configChart runs earlier, in initView, so
 * the axis formatter already reads xValueMap when data arrives. The unit buttons only change
 * mulValuex and replot the current listData without reloading the store.
 */
package com.net.common.ui.activity

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.net.common.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityPetWeightDetailBinding
import com.net.common.manager.DataStoreManager
import com.net.common.ui.main.MainViewModel
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withContextDefault
import com.cyvozo.ext.withContextMain
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import java.text.SimpleDateFormat

class PetWeightDetailActivity : MBBaseActivity<ActivityPetWeightDetailBinding, MainViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_pet_weight_detail
    }

    /**
     * Replaced, not mutated, by showListData; a unit button pressed before the first load replots
     * an empty list.
     */
    var listData: MutableList<PetWeightBean> = mutableListOf()

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        binding.icBack.setSingleClick { finish() }
        binding.tvTitle.text = petName
        configChart()

        binding.tvKg.setSingleClick {
            // Factor 1: stored weights are plotted unchanged; the pressed button gets the white
            // background and the other two lose theirs.
            mulValuex = 1
            binding.tvKg.setBackgroundResource(R.drawable.shape_white_12)
            binding.tvJi.background = null
            binding.tvG.background = null
            setData(listData)
        }

        binding.tvJi.setSingleClick {
            // Factor 2: a stored weight of 4.5 is plotted as 9.0.
            mulValuex = 2
            binding.tvJi.setBackgroundResource(R.drawable.shape_white_12)
            binding.tvKg.background = null
            binding.tvG.background = null
            setData(listData)
        }

        binding.tvG.setSingleClick {
            // Factor 1000: a stored weight of 4.5 is plotted as 4500.
            mulValuex = 1000
            binding.tvG.setBackgroundResource(R.drawable.shape_white_12)
            binding.tvKg.background = null
            binding.tvJi.background = null
            setData(listData)
        }

    }

    private val petName: String? by lazy { intent.getStringExtra("name") }
    private val chart: LineChart by lazy { binding.chart1 }
    /**
     * Keys are list indexes as floats, matching the x of each chart entry; any other x, such as a
     * 0.5 tick, gets an empty label.
     */
    val xValueMap: HashMap<Float, String> = hashMapOf()
    private val FORMAT_DAY: SimpleDateFormat by lazy { SimpleDateFormat("MM-dd") }

    /**
     * Applied only when building chart entries in setData; the list adapter and stored records
     * keep the raw weight.
     */
    private var mulValuex: Int=1 //单位系数

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    private fun showListData() {
        lifecycleScope.launchDefaultCatch {
            // The list stays hidden while loading and is shown again only when the store has
            // records.
            withContextMain { binding.rcv.visibility = View.INVISIBLE }
            val petWeightBeans = DataStoreManager.petWeightBeans
            // An empty store closes the screen; records that exist but match no name still
            // continue, leaving an empty list and chart.
            if (petWeightBeans.isNotEmpty()) {
                listData = petWeightBeans.filter { it.name == petName }.toMutableList()
                withContextMain {
                    // The adapter is created on the first resume only; later resumes just swap its
                    // list.
                    if (binding.rcv.adapter == null) {
                        PetWeightDetailItemAdapter().apply {
                            setList(listData)
                            binding.rcv.adapter = this
                        }
                    } else {
                        (binding.rcv.adapter as PetWeightDetailItemAdapter).setList(
                            listData
                        )
                    }
                    binding.rcv.visibility = View.VISIBLE
                    val labels: HashMap<Float, String> = hashMapOf()
                    // Labels are formatted off the main thread, then published to xValueMap back
                    // on main; clearing first drops labels of records that no longer exist.
                    withContextDefault{
                        listData.forEachIndexed { index, petWeightBean ->
                            labels[index.toFloat()] = FORMAT_DAY.format(petWeightBean.dataTimeStamp)
                        }
                    }
                    xValueMap.clear()
                    xValueMap.putAll(labels)
                    // Plotting happens before animateX so the animation runs over the new entries.
                    setData(listData)
                    chart.animateX(500)
                    chart.legend.form = Legend.LegendForm.LINE
                }
            } else finish()//没有数据了 endActivity
        }
    }

    fun setData(ls: MutableList<PetWeightBean>) {
        var values1: ArrayList<Entry> = arrayListOf()
        // Entry x is the list index, so the third record sits at x = 2 and finds its date label
        // under key 2.0.
        ls.forEachIndexed { index, petWeightBean ->
            values1.add(Entry(index.toFloat(), petWeightBean.weight*mulValuex))
        }

        // When a dataset already exists it is reused, keeping its styling; values are swapped and
        // the dataset, data and chart are all notified before invalidate so ranges are recomputed.
        if (chart.data != null &&
            chart.data.dataSetCount > 0
        ) {
            val set1 = chart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values1
            set1.notifyDataSetChanged()
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
            chart.invalidate()
        } else {
            // create a dataset and give it a type
            val set1 = LineDataSet(values1, null)
            set1.setDrawIcons(false)
            // set the line to be drawn like this "- - - - - -"
            set1.enableDashedLine(10f, 5f, 0f)
            set1.color = Color.parseColor("#FFFF3149")
            set1.setCircleColor(set1.color)
            set1.lineWidth = 1f
            set1.circleRadius = 3f
            set1.setDrawCircleHole(false)
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set1.formSize = 15f
            set1.valueTextSize = 9f
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setDrawFilled(false)
            val dataSets = java.util.ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)

            // set data
            chart.setData(data)
        }
    }

    private fun configChart() {
        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false
        chart.setTouchEnabled(true)
        chart.setDrawGridBackground(false)
        chart.isDragEnabled = true
        chart.setScaleEnabled(true)
        chart.setPinchZoom(true)

        val leftAxis = chart.axisLeft
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.valueFormatter = object: ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
                // Lookup is by exact float key, so only whole-index ticks show a date.
                return xValueMap[value]?:""
            }
        }
        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up records changed while this screen was in the
        // background.
        showListData()
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }
}
