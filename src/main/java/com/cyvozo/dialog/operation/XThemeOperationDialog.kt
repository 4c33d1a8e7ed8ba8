/*
 * Builds and runs a full-screen operation dialog whose content comes from the XThemeOperationBean
 * returned by getOperationData(). In onCreate and initView the bean's positionType and type set
 * the gravity, margins and width. Then handleData inflates the matching content (image, text,
 * image list, embedded web page, or a router jump) into fragmentContainer, and showDynamic can
 * first play animated images over it. Clicks and close actions pass through handleClickEvent,
 * handleProtocolEvent and handleProtocolAfterEvent. These may open a route, call a protocol
 * endpoint, fetch more dialogs, or dismiss this one. dialogWidth and heightRatio are set during
 * content setup, and the countdown layout later reads them.
 */
package com.cyvozo.dialog.operation

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeDialogOperationBinding
import com.zalrotia.xtheme.databinding.XthemeItemOperationCountDownBinding
import com.zalrotia.xtheme.databinding.XthemeItemOperationH5Binding
import com.zalrotia.xtheme.databinding.XthemeItemOperationImageBinding
import com.zalrotia.xtheme.databinding.XthemeItemOperationTextBinding
import com.tencent.smtt.sdk.WebView
import com.cyvozo.base.XThemeBaseActivity
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.base.setHtmlText
import com.cyvozo.bean.XThemeOperationBean
import com.cyvozo.bean.XThemeOperationCommonBean
import com.cyvozo.bean.XThemeOperationImageListBean
import com.cyvozo.component.view.CommonImageView
import com.cyvozo.ext.addParams
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.isNull
import com.cyvozo.ext.isWebDialog
import com.cyvozo.ext.setUrlHeight
import com.cyvozo.manager.XThemeDialogManager
import com.cyvozo.manager.XThemeManger
import com.cyvozo.network.XThemeRequest
import com.cyvozo.util.ColorUtil
import com.cyvozo.util.TimeUtil
import com.cyvozo.util.XThemeTrackUtil
import com.xy.common.ext.debugLog
import com.xy.network.ext.request
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.web.WebBaseFragment
import com.xy.xframework.web.WebCallback

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class XThemeOperationDialog : XThemeOperationBaseDialog<XthemeDialogOperationBinding>() {
    companion object {
        /**
         * Mutable companion value shared by every instance of this dialog; none of the code here
         * reads it.
         */
        var DIALOG_LEVEL = Int.MAX_VALUE - 10000
    }

    /**
     * Usable content width in pixels, computed in initView as screen width minus dialogMargin; the
     * image height, list item width and background height are all scaled from it.
     */
    var dialogWidth = 0

    /**
     * Horizontal space in pixels taken off the screen width; initView sets it to 0 for
     * bottom-positioned or custom dialogs before dialogWidth is computed.
     */
    var dialogMargin = 50.dpToPx()

    var dialogGravity = Gravity.CENTER

    override fun getLayoutId() = R.layout.xtheme_dialog_operation

    override fun getGravity() = dialogGravity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("OperationCustomDialog","onCreate")
        // The gravity is fixed here, before the base class asks for it through getGravity:
        // positionType 2 docks the dialog at the bottom, and every other value, including a null
        // bean, centres it.
        dialogGravity = when (getOperationData()?.positionType) {
            2 -> Gravity.BOTTOM
            else -> Gravity.CENTER
        }
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun hideBackgroundShadow(): Boolean {
        // The shadow is hidden when a mask image is drawn as the backdrop, and for router dialogs,
        // which only navigate and show no content of their own.
        if (!getOperationData()?.maskImage.isNullOrBlank() || getOperationData()?.type == "router") {
            return true
        }
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        // The mask image is loaded into ivBg before any content is built, so it acts as the
        // dialog's own backdrop.
        binding.ivBg.loadImage(getOperationData()?.maskImage)

        // Bottom and custom dialogs span the full width. The root constraints are cloned, edited
        // and applied back in one pass. For bottom dialogs the content also loses its top
        // constraint so it sits on the bottom edge.
        if (getOperationData()?.positionType == 2 || getOperationData()?.type == "custom") {
            dialogMargin = 0
            ConstraintSet().apply {
                clone(binding.clRoot)
                if (getOperationData()?.positionType == 2){
                    clear(binding.clContent.id, ConstraintSet.TOP)
                }
                setMargin(binding.clContent.id, ConstraintSet.START, 0)
                setMargin(binding.clContent.id, ConstraintSet.END, 0)
                applyTo(binding.clRoot)
            }
        }

        // Must run after the margin is adjusted above; with the default margin, a 1080 px screen
        // and 50 dp of 150 px give a dialogWidth of 930.
        dialogWidth = requireContext().getScreenWidth() - dialogMargin
        // Both the animated images and the static content are set up from the same bean; if there
        // is no bean, the dialog dismisses itself at once.
        getOperationData()?.apply {
            showDynamic(this.dynamicList)
            handleData(this)
        } ?: dismissAllowingStateLoss()
    }

    /**
     * Plays the URLs one after another. Each time an animation ends, the head is removed from the
     * list passed in (the bean's own list) and the method calls itself. Content stays hidden until
     * the list is empty, which then reveals clContent.
     */
    private fun showDynamic(dynamicList: MutableList<String>?) {
        if (!dynamicList.isNullOrEmpty()) {
            binding.ivDynamic.isVisible = true
            binding.clContent.isVisible = false
            val ivDynamic = binding.ivDynamic
            val url = dynamicList[0]
            ivDynamic.setUrlHeight(url)
            ivDynamic.loadImage(url, 1, callback = object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    super.onAnimationEnd(drawable)
                    dynamicList.removeAt(0)
                    showDynamic(dynamicList)
                }
            })
        } else {
            binding.ivDynamic.isVisible = false
            binding.clContent.isVisible = true
        }
    }

    /**
     * Set only by initH5 and kept so the refresh observer can reach the fragment after it is
     * attached.
     */
    var webFragment: WebBaseFragment? = null
    /**
     * Ratio of the image's encoded height to its displayed height, written by initImage and used
     * by initCountDown to scale the bottom margin; it stays 1 when no size is decoded.
     */
    var heightRatio = 1F
    /**
     * Set by initH5 so getAnimation can pick a separate bottom animation for web content.
     */
    var isH5WebDialog = false

    override fun showDialog(activity: AppCompatActivity) {
        // The image URL is worked out only for the debug logs below and has no effect on display.
        val imageUrl = when (getOperationData()?.type) {
            "single_image" -> getOperationData()?.singleImageModuleVo?.imageUrl
            "single_image_button" -> getOperationData()?.singleImageButtonModuleVo?.imageUrl
            "single_image_two_button" -> getOperationData()?.singleImageTwoButtonModuleVo?.imageUrl
            else -> null
        }
        debugLog("showDialog imageUrl= $imageUrl", "glidePreload")
        val pageCode = (activity as? IActivityPoint)?.getPageCode()
        debugLog("showDialog show($activity) imageUrl= $imageUrl, pageCode=${pageCode}, showCurrentPageCode=$showCurrentPageCode", "glidePreload")
        super.showDialog(activity)
        // After the base class shows the dialog, it is dismissed again if the page code it was
        // meant for differs from the host activity's; an activity without IActivityPoint gives a
        // null page code, which then matches only a null showCurrentPageCode.
        if (showCurrentPageCode != pageCode) {
            dismissDialog()
        }
    }

    override fun getAnimation(): Int {
        // Only bottom dialogs get a custom window animation, with a second style for web content;
        // every other position returns -1.
        return if (getOperationData()?.positionType == 2) {
            if (isH5WebDialog){
                R.style.XThemePopBottomAnimation2
            }else{
                R.style.XThemePopBottomAnimation
            }
        } else
            -1
    }

    private fun handleData(data: XThemeOperationBean) {
        // Custom dialogs never get a native close button. Position 1 is skipped for bottom
        // dialogs, and any value other than 1, 2 or 3 shows no button.
        if (data.showCloseButton == 1 && data.type != "custom") {
            when (data.closeButtonPosition) {
                1 -> if (data.positionType != 2) initClose(binding.ivCloseBottom, data)
                2 -> initClose(binding.ivCloseTop, data)
                3 -> initClose(binding.ivCloseTopIn, data)
            }
        }
        // An exposure event is recorded once per setup, before the type is checked, so it is sent
        // even for types that then dismiss.
        XThemeTrackUtil.resourceShow(getOperationData()?.id,"弹窗",getOperationData()?.title,getOperationData()?.positionType.toString(), resourceFatherId = getOperationData()?.resourceId, extraMap = getOperationData()?.extraTrackMap)
        when (data.type) {
            "single_image" -> initImage(data.singleImageModuleVo)
            "single_image_button" -> initImage(data.singleImageButtonModuleVo)
            "text" -> initText(data.textModuleVo)
            "mul_image_across" -> initMulImage(data.mulImageAcrossModuleVo, true)
            "mul_image_vertical" -> initMulImage(data.mulImageVerticalModuleVo, false)
            "single_image_two_button" -> initImage(data.singleImageTwoButtonModuleVo, true)
            "router" -> {
                // Router dialogs show nothing: they navigate straight to protocolUrl and then
                // apply the after-mark, which may close this dialog right away.
                val url = getOperationData()?.routerModuleVo?.protocolUrl
                XThemeManger.mProxy?.navigationRouter(url)
                handleProtocolAfterEvent(data.routerModuleVo?.protocolAfterMark)
                isWebDialog(url)
            }
            "custom" -> {
                // Custom content must be a web page; any other protocol shows a configuration
                // toast and closes the dialog.
                if (data.customModuleVo?.protocolUrl?.startsWith("http") == true) {
                    initH5(data.customModuleVo)
                } else {
                    ToastUtils.show("运营弹窗：自定义协议配置错，协议要以http开头")
                    dismissAllowingStateLoss()
                }
            }
            else -> dismissAllowingStateLoss()
        }
    }

    /**
     * The button is hidden at first and shown after delayShowCloseButton seconds; a null delay
     * shows it on the next dispatch. Tapping it logs a close event and runs closeProtocolUrl with
     * closeAfterMark.
     */
    private fun initClose(ivClose: ImageView, data: XThemeOperationBean) {
        ivClose.setSingleClick {
            XThemeTrackUtil.resourceClose(getOperationData()?.id,"弹窗",getOperationData()?.title,getOperationData()?.positionType.toString(), resourceFatherId = getOperationData()?.resourceId, extraMap = getOperationData()?.extraTrackMap)
            handleProtocolEvent(data.closeProtocolUrl, data.closeAfterMark)
        }

        // These coroutines run in lifecycleScope, so they are cancelled if the dialog is destroyed
        // before the delay ends.
        lifecycleScope.launch {
            delay((data.delayShowCloseButton ?: 0) * 1000L)
            ivClose.isVisible = true
        }

        // A positive autoCloseMark is a number of seconds after which the dialog dismisses itself,
        // e.g. 5 closes it 5 s after setup; zero or null turns auto-close off.
        if ((data.autoCloseMark ?: 0) > 0) {
            lifecycleScope.launch {
                delay((data.autoCloseMark ?: 0) * 1000L)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initImage(data: XThemeOperationCommonBean?, isTwoBtn: Boolean = false) {
        data?.apply {
            val imageItemBinding = XthemeItemOperationImageBinding.inflate(layoutInflater).also {
                // decodeArray is read as a pair where index 0 divides and index 1 multiplies
                // dialogWidth; a non-positive index 0 or a negative index 1 falls back to
                // WRAP_CONTENT.
                it.image.layoutParams.height = imageUrl?.let { url ->
                    val size = url.decodeArray()
                    if (size[0] <= 0 || size[1] < 0) return@let null
                    // With dialogWidth 1000 and a decoded pair of 750 and 1500, the image height
                    // is 2000 px and heightRatio is 1500 / 2000 = 0.75.
                    val height =
                        dialogWidth * size[1] / size[0]
                    heightRatio = size[1] * 1.0F / height
                    height
                } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                it.image.setParameter(
                    imageUrl,
                    protocolLoginFlag,
                    protocolUrl,
                    protocolAfterMark,
                    afterProtocolUrl
                )
                // Two-button dialogs fill both button slots from the numbered fields.
                // Single-button dialogs use only the left slot with the unnumbered fields.
                // setParameter hides the right slot when its URL is blank.
                if (isTwoBtn) {
                    it.ivLeftBtn.apply {
                        setUrlHeight(btnImage1Url)
                        setParameter(
                            btnImage1Url,
                            protocolLoginFlag,
                            btnProtocol1Url,
                            btn1protocolAfterMark,
                            btn1AfterProtocolUrl
                        )
                    }
                    it.ivRightBtn.apply {
                        setUrlHeight(btnImage2Url)
                        setParameter(
                            btnImage2Url,
                            protocolLoginFlag,
                            btnProtocol2Url,
                            btn2protocolAfterMark,
                            btn2AfterProtocolUrl
                        )
                    }
                } else {
                    it.ivLeftBtn.apply {
                        setUrlHeight(btnImageUrl)
                        setParameter(
                            btnImageUrl,
                            protocolLoginFlag,
                            btnProtocolUrl,
                            btnProtocolAfterMark,
                            btnAfterProtocolUrl
                        )
                    }
                }
            }
            binding.fragmentContainer.addView(imageItemBinding.root)
            // The countdown is added only for image dialogs, and it must come after the height
            // calculation above because it reads heightRatio.
            initCountDown()
        }
    }

    private fun initText(data: XThemeOperationCommonBean?) {
        data?.apply {
            val textBinding = XthemeItemOperationTextBinding.inflate(layoutInflater).apply {
                tvTitle.setHtmlText(textTitle)
                tvContent.apply {
                    // LinkMovementMethod makes links in the HTML content tappable, and the
                    // transparent highlight removes the tint that would flash on tap.
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                    setHtmlText(textContent)
                }
                ivLeftBtn.apply {
                    setUrlHeight(btnImage1Url)
                    setParameter(
                        btnImage1Url,
                        protocolLoginFlag,
                        btnProtocol1Url,
                        btn1protocolAfterMark,
                        btn1AfterProtocolUrl
                    )
                }

                ivRightBtn.apply {
                    setUrlHeight(btnImage2Url)
                    setParameter(
                        btnImage2Url,
                        protocolLoginFlag,
                        btnProtocol2Url,
                        btn2protocolAfterMark,
                        btn2AfterProtocolUrl
                    )
                }
                // The text card's background is loaded from the bean's imageUrl, not shown as a
                // separate image.
                clRoot.loadBgDrawable(imageUrl)

            }
            binding.fragmentContainer.addView(textBinding.root)
        }
    }

    /**
     * Across lists give each item the full dialog width and use a LinearLayoutManager with its
     * default orientation. Vertical lists split the width evenly and use a grid with one column
     * per item, so all items share a single row. For example, 3 items and a width of 900 give 300
     * px items in 3 columns. An empty or null list counts as 1 to avoid division by zero.
     */
    private fun initMulImage(data: XThemeOperationImageListBean?, isAcross: Boolean) {
        data?.apply {
            val horizontalRecyclerView = RecyclerView(requireContext())
            val adapter = XThemeOperationAdapter(
                if (isAcross) R.layout.xtheme_item_operation_across else R.layout.xtheme_item_operation_vertical,
                if (isAcross) dialogWidth else dialogWidth / (list?.size?.takeIf { it > 0 } ?: 1),
                list
            ).apply {
                // Each item click logs a click event and then runs the item's own login flag and
                // protocol fields.
                setOnItemClickListener { _, _, position ->
                    getItem(position).apply {
                        XThemeTrackUtil.resourceClick(getOperationData()?.id,"弹窗",getOperationData()?.title,getOperationData()?.positionType.toString(), resourceFatherId = getOperationData()?.resourceId, extraMap = getOperationData()?.extraTrackMap)
                        handleClickEvent(
                            this.protocolLoginFlag,
                            this.protocolUrl,
                            this.protocolAfterMark,
                            this.afterProtocolUrl
                        )
                    }
                }
            }
            horizontalRecyclerView.adapter = adapter
            horizontalRecyclerView.layoutManager =
                if (isAcross) LinearLayoutManager(horizontalRecyclerView.context) else GridLayoutManager(
                    horizontalRecyclerView.context, list?.size?.takeIf { it > 0 } ?: 1
                )
            // The list height is fixed by the background image's decoded proportions in the same
            // way as initImage; with no valid background it wraps its items.
            val bgHeight = if (bgImage.isNullOrBlank()) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                val size = bgImage!!.decodeArray()
                if (size[0] <= 0 || size[1] < 0) ViewGroup.LayoutParams.WRAP_CONTENT else dialogWidth * size[1] / size[0]
            }
            horizontalRecyclerView.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, bgHeight
                )
            horizontalRecyclerView.loadBgDrawable(bgImage)
            binding.fragmentContainer.addView(horizontalRecyclerView)
        }
    }

    private fun initH5(data: XThemeOperationCommonBean?) {
        // A missing URL closes the dialog before any web view is created.
        if (data?.protocolUrl.isNull()) {
            dismissAllowingStateLoss()
            return
        }
        isH5WebDialog = true
        // Web content fills the whole window, so both the content and its container are stretched
        // to full height.
        binding.clContent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.fragmentContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val itemH5Binding = XthemeItemOperationH5Binding.inflate(layoutInflater)
        binding.fragmentContainer.addView(itemH5Binding.root)
        // Captured by the callbacks and the observer below so this dialog ignores the refresh
        // event it posts itself while closing.
        var isWebFinish = false
        webFragment = WebBaseFragment().apply {
            setWebCallback(object : WebCallback {
                override fun initView(webView: WebView) {
                    webView.setBackgroundColor(0)
                }

                // Closing from the page posts a refresh to every other web dialog observing the
                // same key, destroys this web view, and then applies closeAfterMark, which
                // dismisses unless the mark is 0.
                override fun onCloseWeb(webView: WebView) {
                    isWebFinish = true
                    LiveEventBus.get<String>("refreshWebDialog").post("1")
                    webView.destroy()
                    handleProtocolAfterEvent(getOperationData()?.closeAfterMark)
                }

                override fun interceptBack(canBack: Boolean) {
                }

                override fun onReceivedError(
                    webView: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    // A load error destroys the web view and closes the dialog at once.
                    webView?.destroy()
                    dismissAllowingStateLoss()
                }

                override fun onReceivedTitle(title: String?) {
                }

            })
            val bundle = Bundle()
            // The page URL is the protocol URL with the bean's extraTrackMap appended through
            // addParams, passed to the fragment under the "url" argument.
            bundle.putString("url", "${data?.protocolUrl ?: ""}".addParams(getOperationData()?.extraTrackMap))
            arguments = bundle
        }
        // Observed with this dialog as lifecycle owner, so the subscription ends with the dialog;
        // other web dialogs closing cause this page to reload.
        LiveEventBus.get("refreshWebDialog", String::class.java).observe(this) {
            if (isWebFinish) return@observe
            webFragment?.requestH5Refresh()
        }
        // The fragment is committed only while the host activity is alive.
        if (activity?.isDestroyed == false) {
            childFragmentManager.beginTransaction().apply {
                replace(itemH5Binding.fragmentContainer.id, webFragment!!)
                commit()
            }
        }
    }

    /**
     * 初始化倒计时
     */
    private fun initCountDown() {
        // The labelled apply lets the early returns exit only this block. There is no countdown
        // when the resource is absent, countdownFlag is not "1", or the end time has already
        // passed.
        getOperationData()?.apply countdownRes@{
            val countDownRes = this.countDownRes ?: return@countdownRes
            val endTime =
                TimeUtil.stringToMillis2(countDownRes.countdownEndTime) - System.currentTimeMillis()
            if (countDownRes.countdownFlag != "1" || endTime <= 0) {
                return@countdownRes
            }

            // Divided by heightRatio so the margin follows the image's scaling, e.g. 90 px at a
            // ratio of 0.75 becomes 120 px; the view is added at the container's bottom edge.
            val bottomMargin = (countDownRes.countdownBottomMargin ?: 0).dpToPx() / heightRatio

            val lpRoot = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.BOTTOM
                it.bottomMargin = bottomMargin.toInt()
            }

            // One rounded drawable is shared by the hour, minute and second boxes; a missing
            // colour falls back to the given transparent default.
            val itemBg = GradientDrawable().apply {
                this.cornerRadius = 4F.dpToPx()
                this.setColor(ColorUtil.parseColor(countDownRes.countdownNumBgColor,"#00ffffff"))
            }
            val titleColor = ColorUtil.parseColor(countDownRes.countdownTitleColor)
            val textColor = ColorUtil.parseColor(countDownRes.countdownTextColor)
            val numColor = ColorUtil.parseColor(countDownRes.countdownNumColor)
            val countDownBinding = XthemeItemOperationCountDownBinding.inflate(layoutInflater).apply {
                tvTitle.text = countDownRes.countdownTitle
                tvTitle.setTextColor(titleColor)
                arrayOf(tvDay, tvColon1, tvColon2).forEach {
                    it.setTextColor(textColor)
                }
                arrayOf(tvHour, tvMinute, tvSecond).forEach {
                    it.background = itemBg
                    it.setTextColor(numColor)
                }
                // The remaining milliseconds are turned into whole seconds with one extra second
                // added, e.g. 90 500 ms gives 91.
                TimeUtil.countDown((endTime + 1000) / 1000, { duration ->
                    val min = duration / 60
                    // For 91 s: min 1, hour 0, day 0, h 0, m 1, s 31, so the day text is empty,
                    // the hour box and first colon are hidden, and the view shows 01 and 31.
                    val hour = min / 60
                    val day = hour / 24
                    val h = hour % 24
                    val m = min % 60
                    val s = duration % 60
                    tvDay.text = if (day > 0) "${day}天" else ""
                    if (h > 0) {
                        tvHour.text = TimeUtil.fixNum(h)
                        tvColon1.isVisible = true
                    } else {
                        tvHour.text = ""
                        tvColon1.isVisible = false
                    }
                    tvMinute.text = TimeUtil.fixNum(m)
                    tvSecond.text = TimeUtil.fixNum(s)
                }, {
                    // When the countdown ends, countDownAfterEvent 2 removes all operation dialogs
                    // from a XThemeBaseActivity host. Then a data refresh for dialogPageCode is
                    // posted and the countdown row is hidden.
                    if (getOperationData()?.countDownAfterEvent == 2) {
                        (activity as? XThemeBaseActivity<*, *>)?.removeAllOperationDialog()
                    }
                    LiveEventBus.get<String>("refreshData").post(dialogPageCode)
                    llRoot.isGone = true
                }, lifecycleScope)
            }
            binding.fragmentContainer.addView(countDownBinding.root, lpRoot)
        }
    }


    /**
     * Shared by image and text dialogs: a blank URL hides the view, and the image load is bound to
     * this dialog's lifecycle.
     */
    private fun CommonImageView.setParameter(
        imageUrl: String?,
        loginFlag: String?,
        protocolUrl: String?,
        protocolAfterMark: Int?,
        afterProtocolUrl: String?
    ) {
        isVisible = !imageUrl.isNullOrBlank()
        bindLifecycleOwner(this@XThemeOperationDialog)
        loadImage(imageUrl)

        setSingleClick {
            XThemeTrackUtil.resourceClick(getOperationData()?.id,"弹窗",getOperationData()?.title,getOperationData()?.positionType.toString(), resourceFatherId = getOperationData()?.resourceId, extraMap = getOperationData()?.extraTrackMap)
            handleClickEvent(loginFlag, protocolUrl, protocolAfterMark, afterProtocolUrl)
        }
    }

    private fun handleClickEvent(
        loginFlag: String?,
        protocolUrl: String?,
        protocolAfterMark: Int?,
        afterProtocolUrl: String?
    ) {
        // A login flag of "1" with no user signed in sends the user to login and drops the action,
        // so the protocol runs only on a later tap.
        if (loginFlag == "1" && !XThemeManger.isLogin) {
            XThemeManger.mProxy?.jumpRouterLogin()
            return
        } else {
            handleProtocolEvent(protocolUrl, protocolAfterMark, afterProtocolUrl)
        }
    }

    /**
     * Handles three cases. An http URL for the dialog endpoint fetches more dialogs. Any other
     * http URL is called as a protocol request. A non-http value is opened as a route. The
     * after-mark is applied whenever a branch ends without a further action.
     */
    private fun handleProtocolEvent(
        protocolUrl: String?,
        protocolAfterMark: Int?,
        afterProtocolUrl: String? = null
    ) {
        if (protocolUrl?.startsWith("http") == true || protocolUrl?.startsWith("https") == true) {
            // Needs a XThemeBaseActivity host; with any other activity nothing happens and no
            // after-mark is applied.
            if (protocolUrl.contains("api/dialogNew/v2/getDialog")) {
                (activity as? XThemeBaseActivity<*, *>)?.let { baseActivity ->
                    XThemeRequest.getOperationDialog(protocolUrl).request(
                        viewModelDialog,
                        error = {
                            handleProtocolAfterEvent(protocolAfterMark)
                        },
                        callback = {
                            if (it != null) {
                                // The fetched list is tagged with this dialog's page code before
                                // the activity queues it; this dialog stays open on this path.
                                it.handleDialogList(dialogPageCode)
                                baseActivity.handleOperationDialogData(it)
                            } else {
                                // A null response is treated like an error: only the after-mark
                                // runs.
                                handleProtocolAfterEvent(protocolAfterMark)
                            }
                        })
                }
            } else {
                val realAfterUrl = afterProtocolUrl ?: ""
                // afterProtocolUrl is Base64-encoded without line breaks and then URI-escaped,
                // because Base64 output can contain characters that are reserved in a query
                // string; a null value encodes as an empty string.
                val afterBase64 =
                    Uri.encode(Base64.encodeToString(realAfterUrl.toByteArray(), Base64.NO_WRAP))
                // The dialog id and encoded follow-up URL are added with "&", so protocolUrl is
                // expected to carry a query already.
                val url = protocolUrl + "&dialogId=${getOperationData()?.id}&afterProtocolUrl=${afterBase64}"
                // On success the server message is shown and its returned protocolUrl is handled
                // again with the same after-mark but no follow-up URL; the chain ends when a null
                // or non-http URL comes back.
                XThemeRequest.requestOperationProtocol(url).request(
                    viewModelDialog,
                    error = {
                        handleProtocolAfterEvent(protocolAfterMark)
                    },
                    callback = {
                        ToastUtils.show(it?.message)
                        handleProtocolEvent(it?.protocolUrl, protocolAfterMark)
                    })
            }
        } else {
            if (protocolUrl.isNull()) {
                handleProtocolAfterEvent(protocolAfterMark)
            } else {
                // The after-mark is applied only when the router reports a redirect; otherwise the
                // dialog stays as it is.
                XThemeManger.mProxy?.navigationRouter(protocolUrl) { isRedirect, _ ->
                    if (isRedirect) {
                        handleProtocolAfterEvent(protocolAfterMark)
                    } else {
                        Unit
                    }
                }
            }
        }
    }

    /**
     * 0 保留弹窗，其他值关闭弹窗
     */
    private fun handleProtocolAfterEvent(protocolAfterMark: Int? = 0) {
        // A null mark also counts as non-zero and dismisses; the dialog manager is told about the
        // mark in every case, after any dismissal.
        if (protocolAfterMark != 0) {
            dismissAllowingStateLoss()
        }
        XThemeDialogManager.handleCloseAfterMark(activity, dialogPageCode, protocolAfterMark)
    }

    /**
     * Returns -1, the same value as ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun getHeight(): Int {
        return -1
    }

    override fun initListener() {
    }

}
