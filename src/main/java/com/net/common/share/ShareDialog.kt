/*
 * A bottom-anchored share dialog that offers a fixed list of WeChat targets and sends the
 * configured content to the tapped platform through ShareUtil. newInstance packs the url, type,
 * title and description into the fragment arguments, and initView reads them back into fields
 * after it builds the list. Each tap closes the dialog first. The content type then picks the
 * ShareUtil call. If the string that type needs is missing, a toast is shown instead of sharing.
 */
package com.net.common.share

import android.os.Bundle
import android.view.Gravity
import com.hjq.toast.ToastUtils
import com.net.common.R
import com.net.common.base.MBBaseDialogFragment
import com.net.common.base.MBBaseViewModel
import com.net.common.databinding.DialogShareBinding
import com.net.common.ext.isNull
import com.net.common.util.ShareUtil
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xy.xframework.extensions.setSingleClick

/**
 * 文件：分享弹框
 */
class ShareDialog : MBBaseDialogFragment<DialogShareBinding, MBBaseViewModel>() {

    companion object {
        //分享参数
        private const val SHARE_URL = "SHARE_URL"
        /**
         * The argument keys are private, so the values can only be supplied through newInstance.
         */
        private const val SHARE_TYPE = "SHARE_TYPE"
        private const val SHARE_TITLE = "SHARE_TITLE"
        private const val SHARE_DESC = "SHARE_DESC"

        //类型1文字
        const val SHARE_TYPE_TEXT = 1

        //类型2网页
        const val SHARE_TYPE_WEB = 2

        //类型3图片
        const val SHARE_TYPE_IMAGE = 3

        //类型4视频
        const val SHARE_TYPE_VIDEO = 4

        /**
         * @param shareUrl 分享url
         * @param shareType 分享类型【1:文字；2:网页；3:图片；4:视频】
         * @param shareTitle 分享标题
         * @param shareDesc 分享描述
         */
        fun newInstance(
            shareUrl: String? = null,
            shareType: Int = SHARE_TYPE_IMAGE,
            shareTitle: String? = null,
            shareDesc: String? = null
        ): ShareDialog {
            // Every value is put into the bundle, even null ones; the type defaults to image when
            // the caller omits it.
            return ShareDialog().also {
                it.arguments = Bundle().apply {
                    putString(SHARE_URL, shareUrl)
                    putInt(SHARE_TYPE, shareType)
                    putString(SHARE_TITLE, shareTitle)
                    putString(SHARE_DESC, shareDesc)
                }
            }
        }

    }

    /**
     * These four fields keep their defaults until initView copies the arguments into them.
     */
    private var shareUrl: String? = null //分享url
    private var shareType: Int = SHARE_TYPE_IMAGE //分享类型【1:文字；2:网页；3:图片；4:视频】
    private var shareTitle: String? = null //分享标题
    private var shareDesc: String? = null //分享描述

    override fun getAnimation(): Int {
        return R.style.popAnimation
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_share
    }

    override fun initView() {
        binding.ivClose.setSingleClick {
            dismissAllowingStateLoss()
        }

        // Inside the inner apply, `this` is the list, while setList resolves to the adapter from
        // the outer apply, so the two items become the adapter's data.
        val shareAdapter = ShareAdapter().apply {
            mutableListOf(
                ShareItem(
                    resId = R.drawable.share_weixin,
                    title = "微信好友",
                    shareType = SHARE_MEDIA.WEIXIN,
                ),
                ShareItem(
                    resId = R.drawable.share_weixin_circle,
                    title = "朋友圈",
                    shareType = SHARE_MEDIA.WEIXIN_CIRCLE,
                ),
            ).apply {
                setList(this)
            }
        }
        binding.recyclerView.adapter = shareAdapter

        shareUrl = arguments?.getString(SHARE_URL)
        // getInt returns 0 for an absent key, so the fallback of 1 only applies when arguments
        // itself is null; a type of 0 matches no branch below.
        shareType = arguments?.getInt(SHARE_TYPE) ?: 1
        shareTitle = arguments?.getString(SHARE_TITLE)
        shareDesc = arguments?.getString(SHARE_DESC)

        // item.shareType is the target SHARE_MEDIA platform, not the content type held in the
        // dialog's shareType field.
        shareAdapter.setOnItemClickListener { _, _, position ->
            val item = shareAdapter.getItem(position)
            // The dialog is dismissed before validation, so an empty-content toast appears after
            // the dialog has already closed.
            dismissAllowingStateLoss()
            // There is no else branch: any type outside 1–4 just closes the dialog without
            // sharing.
            when (shareType) {
                SHARE_TYPE_TEXT -> {
                    // Text sharing uses the title as the shared text, so the title is the required
                    // value here.
                    if (isNull(shareTitle)) {
                        ToastUtils.show("分享文案为空")
                        return@setOnItemClickListener
                    }
                    ShareUtil.shareText(requireActivity(), item.shareType, shareTitle)
                }
                // A web share needs only the url; the title and description are passed through
                // even when null.
                SHARE_TYPE_WEB -> {
                    if (isNull(shareUrl)) {
                        ToastUtils.show("分享网页地址为空")
                        return@setOnItemClickListener
                    }
                    ShareUtil.shareWeb(
                        requireActivity(),
                        item.shareType,
                        shareUrl,
                        shareTitle,
                        shareDesc
                    )
                }
                // An image share uses only the url; the title and description are ignored.
                SHARE_TYPE_IMAGE -> {
                    if (isNull(shareUrl)) {
                        ToastUtils.show("分享图片地址为空")
                        return@setOnItemClickListener
                    }
                    ShareUtil.sharePic(requireActivity(), item.shareType, shareUrl)
                }
                SHARE_TYPE_VIDEO -> {
                    if (isNull(shareUrl)) {
                        ToastUtils.show("分享视频地址为空")
                        return@setOnItemClickListener
                    }
                    ShareUtil.shareVideo(
                        requireActivity(),
                        item.shareType,
                        shareUrl,
                        shareTitle,
                        shareDesc
                    )
                }
            }
        }

    }
}
