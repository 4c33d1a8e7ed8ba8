/*
 * Lays out text items in wrapping rows inside an internal FlexboxLayout and limits the rows to
 * minLines when folded (currentMode 0) or maxLines when expanded. setData and the currentMode
 * setter both go through refreshViews, which waits with post while the width is still 0.
 * layoutViews reuses existing TextView children, adds missing ones and measures the flexbox at the
 * real width. It then removes items past the line limit and inserts an expand or fold view
 * obtained from the listener. addActionView measures again and removes items before the action
 * view until the rows fit.
 */
package com.cyvozo.component.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * 只是文本，大佬可自行修改
 */
class MoreTextItemLayout : FrameLayout {
    /**
     * Created on first access, which also adds it as a child of this layout; the width and height
     * are set after addView because addView supplies the default layout params.
     */
    private val mFlexboxLayout: FlexboxLayout by lazy {
        FlexboxLayout(context).apply {
            this@MoreTextItemLayout.addView(this)
            layoutParams?.width = LayoutParams.MATCH_PARENT
            layoutParams?.height = LayoutParams.WRAP_CONTENT
            flexWrap = FlexWrap.WRAP
            alignContent = AlignContent.FLEX_START
            alignItems = AlignItems.CENTER
            flexDirection = FlexDirection.ROW
        }
    }

    /**
     * Changing this list directly shows nothing until setData or a currentMode change triggers a
     * layout.
     */
    val data = mutableListOf<MoreTextItem>()
    private var mMoreTextItemListener: MoreTextItemListener? = null
    /**
     * Any assignment starts a new layout, even when the value does not change.
     */
    var currentMode = 0 // 0 折叠（显示 minLines 行），1 展开（显示 maxLines 行）
        set(value) {
            field = value
            refreshViews()
        }
    var debug = false
    private val currentModeLines
        get() = if (currentMode == 0) {
            minLines
        } else {
            maxLines
        }
    /**
     * Changing minLines or maxLines does not trigger a layout by itself.
     */
    var minLines = 3
    var maxLines = 8

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)


    private fun getFlexBoxWidth(): Int {
        return width - paddingStart - paddingEnd
    }

    fun setData(list: List<MoreTextItem>, listener: MoreTextItemListener?) {
        data.clear()
        data.addAll(list)
        mMoreTextItemListener = listener
        refreshViews()
    }

    private fun refreshViews() {
        // With zero width, the exact width spec below would fit nothing on a line, so post defers
        // the layout to a later message on the UI thread, after the view has had a chance to get
        // its size.
        if (width == 0) {
            post {
                layoutViews()
            }
        } else {
            layoutViews()
        }
    }

    private fun layoutViews() {
        val list = ArrayList(data)
        val size = list.size
        debugLog("list.size=${list.size}")
        // The action views are taken out first so they are never reused as items.
        if (mMoreTextItemListener != null) {
            // Reading expandView and foldView here asks the listener to create them on first use.
            expandView?.let { mFlexboxLayout.removeView(it) }
            foldView?.let { mFlexboxLayout.removeView(it) }
        }
        // Trims surplus children from the end; for example, 10 children and 6 items removes
        // indices 6 to 9.
        while (mFlexboxLayout.childCount > size) {
            mFlexboxLayout.removeViewAt(size)
        }
        for (position in 0 until size) {
            val moreTextItem = list[position]
            // A TextView already at this index is reused; if there is none, a new TextView is
            // appended at the end.
            val subView = mFlexboxLayout.getChildAt(position)
            val textView: TextView? =
                if (subView !is TextView) {
                    null
                } else {
                    subView
                }
            if (textView != null) {
                textView.text = moreTextItem.text
                mMoreTextItemListener?.onCustomViewApply(textView, position)
                // The listener is set again on each pass so that the captured position matches the
                // item's current index.
                textView.setOnClickListener { v ->
                    mMoreTextItemListener?.apply {
                        onItemClick(v, position)
                    }
                }
            } else {
                TextView(context).apply {
                    mFlexboxLayout.addView(this)
                    text = moreTextItem.text
                    mMoreTextItemListener?.onCustomViewApply(this, position)
                    setOnClickListener { itemView ->
                        mMoreTextItemListener?.apply {
                            onItemClick(itemView, position = position)
                        }
                    }
                }
            }
        }

        // The exact width makes the flexbox break items into lines as they will appear, and
        // flexLines then gives the row count and the items in each row.
        mFlexboxLayout.measure(
            MeasureSpec.makeMeasureSpec(getFlexBoxWidth(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.AT_MOST)
        )
        var flexLines = mFlexboxLayout.flexLines
        debugLog("mCurrentModeLines=$currentModeLines lines=${flexLines.size}")

        // Example with minLines 3 and rows of 4, 3, 4, 2 and 3 items (16 total): count is 2+3=5,
        // so startRemove is 11, and the action view is inserted at 11.
        if (flexLines.size > currentModeLines) {
            //折叠
            var count = 0
            for (i in currentModeLines until flexLines.size) {
                val l = flexLines[i]
                count += l.itemCount
            }
            //添加展开或者折叠按钮 [注意：只支持TextView，包括直接继承TextView，和间接继承TextView]
            val startRemove = list.size - count
            // The same index is removed repeatedly because the later children shift down after
            // each removal.
            for (i in 0 until count) {
                mFlexboxLayout.apply {
                    removeViewAt(startRemove)
                }
            }
            addActionView(startRemove)
        } else {
            //展开时，如果超过 n 行；n 是最少行；改成折叠
            if (currentMode != 0 && flexLines.size > minLines) {
                addActionView(list.size)
            }
        }
    }

    /**
     * index is the number of item views placed before the action view.
     */
    private fun addActionView(index: Int) {
        mMoreTextItemListener?.run {
            // When expanded, the view offered is the one that folds, and clicking it sets
            // currentMode to 0; when folded, clicking sets it to 1.
            val isFold = currentMode != 0
            val actionView: View? = if (isFold) foldView else expandView
            if (actionView != null) {
                //添加点击事件
                mFlexboxLayout.apply {
                    // Removed first because addView throws if the view already has this parent.
                    removeView(actionView)
                    addView(actionView)
                    actionView.layoutParams?.apply {
                        width = LayoutParams.WRAP_CONTENT
                        height = LayoutParams.WRAP_CONTENT
                    }
                    actionView.setOnClickListener { v ->
                        mFlexboxLayout.removeView(v)
                        currentMode = if (isFold) {
                            0
                        } else {
                            1
                        }
                        layoutViews()
                    }
                }
                //添加动作view之后，如果超出最大行，清理一个
                var clearIndex = 1
                // Each pass measures again and, while too many rows remain, removes the item just
                // before the action view's position. With index 11, the first pass removes child
                // 10; the action view then shifts to 10, and the next pass removes child 9.
                while (true) {
                    mFlexboxLayout.apply {
                        measure(
                            MeasureSpec.makeMeasureSpec(getFlexBoxWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.AT_MOST)
                        )
                    }
                    val flexLines2 = mFlexboxLayout.flexLines
                    debugLog("action => flexLines=${flexLines2.size} lines=${currentModeLines}")
                    if (flexLines2.size <= currentModeLines) {
                        break
                    }
                    mFlexboxLayout.apply {
                        removeViewAt(index - clearIndex)
                    }
                    clearIndex++
                }
            }
        }
    }

    /**
     * Created once on first access, and the result is cached even if it is null, for example when
     * no listener was set yet.
     */
    private val expandView by lazy {
        // Per the listener contract, false asks for the view that expands.
        mMoreTextItemListener?.onCreateMoreActionView(false)
    }
    private val foldView by lazy {
        mMoreTextItemListener?.onCreateMoreActionView(true)
    }

    /**
     * Logs only when debug is true.
     */
    private fun debugLog(log: String, tag: String = "@@") {
        if (debug) {
            Log.d(tag, log)
        }
    }
}
