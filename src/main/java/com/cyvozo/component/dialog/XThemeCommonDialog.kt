/*
 * Builds and shows a centered, full-width confirmation dialog with a title and/or HTML content, up
 * to three text buttons and optional close icons. Text, style and visibility options travel
 * through the fragment's argument Bundle, filled by newInstance or the chained setters, and
 * initView reads them back to pick one of three layouts: no title, title with left/right buttons,
 * or title with stacked up/down buttons. Button colors are kept in fields instead and applied by
 * setBtnTextColor at the end of initView. Each tap reports a fixed key to mBlock and the matching
 * BtnClickListener method, then dismisses the dialog. showDialog finds a FragmentManager from the
 * given owner or the current activity and shows the dialog under a time-stamped tag.
 */
package com.cyvozo.component.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeDialogCommonBinding
import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.base.XThemeBaseViewModel
import com.cyvozo.base.setHtmlText
import com.cyvozo.ext.isNull
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager

open class XThemeCommonDialog : XThemeBaseDialogFragment<XthemeDialogCommonBinding, XThemeBaseViewModel>() {

    companion object {
        /**
         * Values for uiStyle; initView compares only against UI_STYLE_UP_DOWN, so any other
         * string, including UI_STYLE_LEFT_RIGHT, gives the left/right layout when a title is
         * present.
         */
        const val UI_STYLE_LEFT_RIGHT: String = "leftRight"
        const val UI_STYLE_UP_DOWN: String = "upDown"

        /**
         * Packs every option into a Bundle under the same keys initView reads, so the options come
         * back with the arguments when the fragment is recreated; null Booleans fall back to their
         * defaults through ?:. A null uiStyle is stored as null and becomes UI_STYLE_LEFT_RIGHT in
         * initView. Example: newInstance(content = "Done?", textInLeftOrUp = "OK") gives the
         * no-title layout with a single left button.
         */
        fun newInstance(
            title: String? = null, // 标题
            content: String? = null,  // 内容
            textInLeftOrUp: String? = null,  // 左侧按钮名（如果不设置则不显示按钮）
            textInRightOrDown: String? = null,  // 右侧按钮名（如果不设置则不显示按钮）
            textInSecond: String? = null,  // 次要按钮名（如果不设置则不显示按钮）
            showCloseInBottom: Boolean? = false,
            showCloseInRightTop: Boolean? = false,  //是否显示右上角关闭按钮
            cancelable: Boolean? = true,
            uiStyle: String? = UI_STYLE_LEFT_RIGHT//按钮排列方式
        ): XThemeCommonDialog {
            val dialog = XThemeCommonDialog()

            val bundle = Bundle()
            bundle.putString("title", title);
            bundle.putString("content", content);
            bundle.putString("textInLeftOrUp", textInLeftOrUp);
            bundle.putString("textInRightOrDown", textInRightOrDown);
            bundle.putString("textInSecond", textInSecond);
            bundle.putString("uiStyle", uiStyle);
            // The key is spelled cancelAble here, in setDialogCancelable and in initView; a rename
            // must change all three.
            bundle.putBoolean("cancelAble", cancelable ?: true);

            bundle.putBoolean("showCloseInBottom", showCloseInBottom ?: false)
            bundle.putBoolean("showCloseInRightTop", showCloseInRightTop ?: false)
            dialog.arguments = bundle;
            return dialog
        }
    }

    /**
     * Tap callback; it has no method of its own for the second button, which reports through
     * onClickRightOrDown.
     */
    interface BtnClickListener {
        fun onClickLeftOrUp();
        fun onClickRightOrDown();
        fun onClickClose();
    }

    /**
     * Copies of the argument values, filled only in initView; until then they hold these defaults.
     */
    private var mUiStyle: String = UI_STYLE_LEFT_RIGHT
    private var title: String? = null
    private var content: String? = null
    private var mTextLeftOrUp: String? = null
    private var mTextRightOrDown: String? = null
    private var mTextInSecond: String? = null

    private var showCloseInRightTop: Boolean = false
    private var showCloseInBottom: Boolean = false

    /**
     * Color resource ids rather than ARGB values, because setBtnTextColor passes them to
     * resources.getColor; null means the per-button default. They are held only in fields, not in
     * the argument Bundle.
     */
    private var mTextInLeftOrUpColor: Int? = null
    private var mTextInRightOrDownColor: Int? = null
    private var mTextInSecondColor: Int? = null

    /**
     * Returned by cancelable(); keeps its default true until initView copies the cancelAble
     * argument.
     */
    private var dialogCancelable: Boolean = true
    /**
     * Both callbacks may be set at once; every tap calls mBlock first with leftOrUp, rightOrDown
     * or close, then the matching listener method.
     */
    var btnClickListener: BtnClickListener? = null
    var mBlock: ((String) -> Unit)? = null

    /**
     * Replaces any earlier block and returns this for chaining.
     */
    fun setBtnBlock(block: (String) -> Unit): XThemeCommonDialog {
        mBlock = block
        return this
    }

    override fun cancelable(): Boolean {
        return dialogCancelable
    }

    override fun getLayoutId(): Int {
        return R.layout.xtheme_dialog_common
    }


    /**
     * Wraps the three optional lambdas in a new BtnClickListener, replacing any earlier one; a
     * null lambda makes that tap do nothing beyond mBlock and dismissal.
     */
    fun setBtnClickListener(
        leftOrUp: (() -> Unit)? = null,
        rightOrBottom: (() -> Unit)? = null,
        close: (() -> Unit)? = null,
    ): XThemeCommonDialog {

        btnClickListener = object : BtnClickListener {

            override fun onClickLeftOrUp() {
                leftOrUp?.invoke()
            }

            override fun onClickRightOrDown() {
                rightOrBottom?.invoke()
            }

            override fun onClickClose() {
                close?.invoke()
            }
        }
        return this
    }


    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * 自定义标题
     */
    fun setTitle(title: String): XThemeCommonDialog {
        // Writes into the Bundle from getDialogArgument under the key initView reads; initView is
        // the only reader, so this and the other text, style and visibility setters below take
        // effect only if called before it runs.
        this.getDialogArgument().putString("title", title)
        return this
    }

    /**
     * 自定义内容文本
     */
    fun setContent(content: String): XThemeCommonDialog {
        this.getDialogArgument().putString("content", content)
        return this
    }

    /**
     * 自定义左按钮文本
     */
    fun setTextInLeftOrUp(textInLeftOrUp: String): XThemeCommonDialog {
        this.getDialogArgument().putString("textInLeftOrUp", textInLeftOrUp)
        return this
    }

    /**
     * 自定义右按钮文本
     */
    fun setTextInRightOrDown(textInRightOrDown: String): XThemeCommonDialog {
        this.getDialogArgument().putString("textInRightOrDown", textInRightOrDown)
        return this
    }

    /**
     * 自定义次要按钮文本
     */
    fun setTextInSecond(textInSecond: String): XThemeCommonDialog {
        this.getDialogArgument().putString("textInSecond", textInSecond)
        return this
    }

    /**
     * 自定义左右按钮排列方式
     */
    fun setUiStyle(uiStyle: String): XThemeCommonDialog {
        // Expects UI_STYLE_UP_DOWN or UI_STYLE_LEFT_RIGHT; the style is ignored when there is no
        // title.
        this.getDialogArgument().putString("uiStyle", uiStyle)
        return this
    }

    /**
     * 是否显示右上角关闭按钮
     */
    fun setShowCloseInRightTop(show: Boolean): XThemeCommonDialog {
        this.getDialogArgument().putBoolean("showCloseInRightTop", show)
        return this
    }

    /**
     * 是否显示底部关闭按钮
     */
    fun setShowCloseInBottom(show: Boolean): XThemeCommonDialog {
        this.getDialogArgument().putBoolean("showCloseInBottom", show)
        return this
    }

    /**
     * 是否可点击空白区域消失
     */
    fun setDialogCancelable(cancelable: Boolean): XThemeCommonDialog {
        this.getDialogArgument().putBoolean("cancelAble", cancelable)
        return this
    }

    /**
     * 左按钮颜色
     */
    fun setTextInLeftOrUpColor(colorId: Int?): XThemeCommonDialog {
        // Unlike the setters above, this writes a field directly; pass a color resource id, and
        // null restores the default.
        mTextInLeftOrUpColor = colorId
        return this
    }

    /**
     * 右按钮颜色
     */
    fun setTextInRightOrDownColor(colorId: Int?): XThemeCommonDialog {
        mTextInRightOrDownColor = colorId
        return this
    }

    /**
     * 第三按钮颜色
     */
    fun setTextInSecondColor(colorId: Int?): XThemeCommonDialog {
        mTextInSecondColor = colorId
        return this
    }

    /**
     * Copies the arguments into fields, chooses a layout, sets button texts and visibility, then
     * applies colors.
     */
    override fun initView() {
        arguments?.let {
            title = it.getString("title")
            content = it.getString("content")
            mTextLeftOrUp = it.getString("textInLeftOrUp")
            mTextRightOrDown = it.getString("textInRightOrDown")
            mTextInSecond = it.getString("textInSecond")
            // A missing style falls back to left/right; the Boolean reads default to false, except
            // cancelAble, which defaults to true.
            mUiStyle = it.getString("uiStyle") ?: UI_STYLE_LEFT_RIGHT

            showCloseInRightTop = it.getBoolean("showCloseInRightTop")
            showCloseInBottom = it.getBoolean("showCloseInBottom")
            dialogCancelable = it.getBoolean("cancelAble", true)
        }

        //至少要有一个按钮
        if (isNull(mTextLeftOrUp) && isNull(mTextRightOrDown)) {
            dismissAllowingStateLoss()
        }

        //必须title和content有一个
        if (isNull(title) && isNull(content)) {
            dismissAllowingStateLoss()
        }

        // Without a title the no-title layout is used whatever mUiStyle says, showing the content
        // and the left/right texts.
        if (isNull(title)) {

            binding.clIncludeTitle.visibility = View.GONE
            binding.clStyleUpDown.visibility = View.GONE
            binding.clNoTitle.visibility = View.VISIBLE

            binding.tvContentN.setHtmlText(content)

            binding.textBtnLeftN.text = mTextLeftOrUp
            binding.textBtnRightN.text = mTextRightOrDown

        } else {

            // With a title, the up/down layout is used only when the style equals
            // UI_STYLE_UP_DOWN; otherwise the titled left/right layout is used.
            if (mUiStyle == UI_STYLE_UP_DOWN) {
                binding.clIncludeTitle.visibility = View.GONE
                binding.clStyleUpDown.visibility = View.VISIBLE
                binding.clNoTitle.visibility = View.GONE

                binding.tvTitleUp.setText(title)
                binding.tvContentUp.setHtmlText(content)

                binding.textBtnUp.text = mTextLeftOrUp
                binding.textBtnDown.text = mTextRightOrDown
                binding.textSecond.text = mTextInSecond

                // textBtnUpSingle carries the same text as textBtnUp; the branches below make
                // exactly one of the two visible.
                binding.textBtnUpSingle.text= mTextLeftOrUp

                // Example: up "OK" with no down and no second text shows only textBtnUpSingle; up
                // "OK" with down "Cancel" shows up and down; any second text shows up and second
                // and hides down, so the down text is not shown then.
                if (isNull(mTextInSecond)) {//没有次要按钮
                    binding.textSecond.visibility = View.GONE
                    if (isNull(mTextRightOrDown)) { //没有向右向下的按钮
                        binding.textBtnUp.visibility = View.GONE
                        binding.textBtnUpSingle.visibility = View.VISIBLE
                        binding.textBtnDown.visibility = View.GONE
                    } else {
                        binding.textBtnUp.visibility = View.VISIBLE
                        binding.textBtnUpSingle.visibility = View.GONE
                        binding.textBtnDown.visibility = View.VISIBLE
                    }

                } else {
                    binding.textBtnUp.visibility = View.VISIBLE
                    binding.textSecond.visibility = View.VISIBLE
                    binding.textBtnDown.visibility = View.GONE
                    binding.textBtnUpSingle.visibility = View.GONE
                }

            } else {
                binding.clIncludeTitle.visibility = View.VISIBLE
                binding.clStyleUpDown.visibility = View.GONE
                binding.clNoTitle.visibility = View.GONE

                binding.tvTitle.setText(title)
                binding.tvContent.setHtmlText(content)

                binding.textBtnLeft.text = mTextLeftOrUp
                binding.textBtnRight.text = mTextRightOrDown
            }
        }


        // These rules cover the left/right buttons of both layouts at once; buttons in the hidden
        // container are toggled too but stay unseen. The up/down buttons are set only in the
        // branch above.
        if (isNull(mTextLeftOrUp)) {
            binding.textBtnLeft.visibility = View.GONE
            binding.textBtnLeftN.visibility = View.GONE
        } else {
            binding.textBtnLeft.visibility = View.VISIBLE
            binding.textBtnLeftN.visibility = View.VISIBLE
        }
        if (isNull(mTextRightOrDown)) {
            binding.textBtnRight.visibility = View.GONE
            binding.textBtnRightN.visibility = View.GONE
        } else {
            binding.textBtnRight.visibility = View.VISIBLE
            binding.textBtnRightN.visibility = View.VISIBLE
        }

        // Each close icon follows its own flag, hidden by default.
        if (showCloseInBottom) {
            binding.imgCloseBottom.visibility = View.VISIBLE
        } else {
            binding.imgCloseBottom.visibility = View.GONE
        }

        if (showCloseInRightTop) {
            binding.imgCloseTop.visibility = View.VISIBLE
        } else {
            binding.imgCloseTop.visibility = View.GONE
        }

        // setBtnTextColor colors every button, shown or hidden, so a later layout change needs no
        // second pass.
        setBtnTextColor()
    }

    /*
     * 设置按钮字体颜色
     */
    private fun setBtnTextColor() {
        // Left-side buttons default to the cancel color and right-side ones to the sure color, so
        // the left/right layouts read as cancel then confirm unless overridden.
        binding.textBtnLeft.setTextColor(
            resources.getColor(
                mTextInLeftOrUpColor ?: R.color.xtheme_dialog_color_btn_cancel,
            ),
        )

        binding.textBtnLeftN.setTextColor(
            resources.getColor(
                mTextInLeftOrUpColor ?: R.color.xtheme_dialog_color_btn_cancel,
            ),
        )
        // textBtnDown takes the right/down color and textBtnUp the left/up color, as their click
        // handlers report; by default the up buttons use the sure color and the down one cancel.
        binding.textBtnDown.setTextColor(
            resources.getColor(
                mTextInRightOrDownColor ?: R.color.xtheme_dialog_color_btn_cancel,
            ),
        )


        binding.textBtnRight.setTextColor(
            resources.getColor(
                mTextInRightOrDownColor ?: R.color.xtheme_dialog_color_btn_sure,
            ),
        )

        binding.textBtnRightN.setTextColor(
            resources.getColor(
                mTextInRightOrDownColor ?: R.color.xtheme_dialog_color_btn_sure,
            ),
        )
        binding.textBtnUp.setTextColor(
            resources.getColor(
                mTextInLeftOrUpColor ?: R.color.xtheme_dialog_color_btn_sure,
            ),
        )

        binding.textBtnUpSingle.setTextColor(
            resources.getColor(
                mTextInLeftOrUpColor ?: R.color.xtheme_dialog_color_btn_sure,
            ),
        )

        // The second button has its own color field and its own default, color_999999.
        binding.textSecond.setTextColor(
            resources.getColor(
                mTextInSecondColor ?: R.color.color_999999,
            ),
        )
    }

    override fun initListener() {
        // Every button and icon follows the same order: mBlock with the key, then the listener
        // method, then dismissal, so both callbacks run before the dialog goes away.
        binding.textBtnLeft.setSingleClick {
            mBlock?.invoke("leftOrUp");
            btnClickListener?.onClickLeftOrUp()
            dismissAllowingStateLoss()
        }

        binding.textBtnLeftN.setSingleClick {
            mBlock?.invoke("leftOrUp");
            btnClickListener?.onClickLeftOrUp()
            dismissAllowingStateLoss()
        }

        binding.textBtnUp.setSingleClick {
            mBlock?.invoke("leftOrUp");
            btnClickListener?.onClickLeftOrUp()
            dismissAllowingStateLoss()
        }


        binding.textBtnRight.setSingleClick {
            mBlock?.invoke("rightOrDown");
            btnClickListener?.onClickRightOrDown()
            dismissAllowingStateLoss()
        }

        binding.textBtnRightN.setSingleClick {
            mBlock?.invoke("rightOrDown");
            btnClickListener?.onClickRightOrDown()
            dismissAllowingStateLoss()
        }

        binding.textBtnDown.setSingleClick {
            mBlock?.invoke("rightOrDown");
            btnClickListener?.onClickRightOrDown()
            dismissAllowingStateLoss()
        }

        // The second button reports rightOrDown, the same as textBtnDown, so callers cannot tell
        // the two apart by key or listener method.
        binding.textSecond.setSingleClick {
            mBlock?.invoke("rightOrDown");
            btnClickListener?.onClickRightOrDown()
            dismissAllowingStateLoss()
        }

        // Both close icons report close and call onClickClose.
        binding.imgCloseTop.setSingleClick {
            mBlock?.invoke("close");
            btnClickListener?.onClickClose()
            dismissAllowingStateLoss()
        }

        binding.imgCloseBottom.setSingleClick {
            mBlock?.invoke("close");
            btnClickListener?.onClickClose()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Tries the FragmentManager of the given owner first; with no owner, or no manager from it,
     * falls back to the current activity. The tag appends System.currentTimeMillis(), so repeated
     * shows get distinct tags. If no manager is found, nothing is shown.
     */
    fun showDialog(context: LifecycleOwner? = null,) {
        var needShow = true;
        if (context != null) {
            var fragmentManager = getFragmentManager(context);
            if (fragmentManager != null) {
                show(fragmentManager, "XThemeCommonDialog" + System.currentTimeMillis());
                needShow = false;
            }
        }
        if (needShow) {
            var activity = findCurrentActivity()
            if (activity != null) {
                // An activity that is not an AppCompatActivity becomes null here, which sends
                // getFragmentManager to its own ActivityManager lookup instead of using this
                // activity.
                var fragmentManager = getFragmentManager(activity as? AppCompatActivity);
                if (fragmentManager != null) {
                    show(fragmentManager, "XThemeCommonDialog" + System.currentTimeMillis());
                }
            }
        }
    }

    private fun findCurrentActivity(): Activity? {
        // Prefers the current activity while it is neither finishing nor destroyed; otherwise it
        // returns ActivityManager.getLastTwo() without checking that activity's state.
        var activity: Activity? = ActivityManager.getCurrentActivity()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            return activity
        }
        return ActivityManager.getLastTwo()
    }

    /**
     * A FragmentActivity gives its supportFragmentManager and a Fragment its childFragmentManager,
     * so the dialog is attached to that fragment. Any other owner, including null, falls back to
     * the current activity and then to ActivityManager.getActivity(XBaseActivity::class.java),
     * returning null if neither lookup finds an activity.
     */
    private fun getFragmentManager(context: LifecycleOwner?): FragmentManager? {
        var fragmentManager: FragmentManager? = null
        var activity: Activity?
        if (context is FragmentActivity) {
            fragmentManager = context.supportFragmentManager
        } else if (context is Fragment) {
            fragmentManager = context.childFragmentManager
        } else {
            activity = ActivityManager.getCurrentActivity();
            if (activity is FragmentActivity) {
                fragmentManager = activity.supportFragmentManager;
            } else {
                activity = ActivityManager.getActivity(XBaseActivity::class.java);
                if (activity != null) {
                    fragmentManager = (activity as FragmentActivity).supportFragmentManager;
                }
            }
        }
        return fragmentManager;
    }

}
