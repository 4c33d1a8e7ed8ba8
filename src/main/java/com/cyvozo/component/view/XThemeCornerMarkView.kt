/*
 * A ConstraintLayout that shows a badge over some item as a dot, text, number or image, chosen
 * from a list bean, and hides marks already clicked by checking ids stored in
 * XThemeDataStoreManager. setCornerMarkData filters the list, then either rotates several text
 * marks through a coroutine carousel or shows the first entry; when nothing is left it falls back
 * to the single resource and compares its id with one stored per keyword. clickCornerMark records
 * what was shown, in the id list or in the keyword map, and calls setCornerMarkData again so the
 * view refreshes. The carousel's Job is kept in the text view's tag, and every new render cancels
 * it before drawing.
 */
package com.cyvozo.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeViewCornerMarkBinding
import com.cyvozo.bean.XThemeCornerMarkBean
import com.cyvozo.bean.XThemeCornerMarkListBean
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.setUrlWidthHeight
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.util.AnimatorUtil
import com.cyvozo.util.TimeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class XThemeCornerMarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    var binding: XthemeViewCornerMarkBinding
    /**
     * The last data given to setCornerMarkData; clickCornerMark reads it to know what was shown
     * and to render again.
     */
    private var cornerMarkListBean: XThemeCornerMarkListBean? = null
    /**
     * Gives the scope for the carousel; when it is null, scope?.launch starts nothing and only the
     * first text mark stays on screen.
     */
    var lifecycleOwner: LifecycleOwner? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.xtheme_view_corner_mark, this, true
        )
        this.lifecycleOwner = context as? FragmentActivity
    }

    fun setCornerMarkData(data: XThemeCornerMarkListBean?) {
        cornerMarkListBean = data
        (binding.tvCornerMark.tag as? Job)?.cancel()
        binding.tvCornerMark.text = ""
        binding.tvCornerMark.visibility = GONE
        binding.ivCornerMark.visibility = GONE
        binding.dotCornerMark.visibility = GONE
        // Keeps every entry whose permanent is not "0", and drops a non-permanent entry once its
        // id is in the stored clicked list.
        val filterList = data?.kkCornerResourceVoList?.filter {
            val isShowResource = it.permanent == "0" && XThemeDataStoreManager.getCornerMarkIdList()
                .contains(it.id)
            !isShowResource
        }?.toMutableList()

        // A carousel needs two or more entries that are all type "2"; an empty list passes all()
        // but fails the size check.
        val showOneByOne = filterList?.all { it.type == "2" } == true && (filterList.size > 1)

        if (showOneByOne) {
            cornerMarkCarousel(
                binding.tvCornerMark,
                lifecycleOwner?.lifecycleScope,
                getCarouselMillisecond(),
                filterList
            )
        } else {
            if (filterList != null && filterList.isNotEmpty()) {
                setCornerMarkType(filterList[0])
            } else {
                // Reached when the list is null or everything in it was filtered out.
                data?.kkCornerResourceVo?.let { item ->
                    val localCornerMarkId =
                        data.keyword?.let { XThemeDataStoreManager.getCornerMarkIdMap()[it] }
                            ?: ""
                    val backCornerMarkId = item.id.orEmpty()
                    // a non-empty backend id is shown when nothing is stored yet or it is newer than the stored one
                    val localCornerMarkIdIsGreater =
                        if (backCornerMarkId.isNotEmpty()) {
                            // Ids compare as numbers when both parse, otherwise as strings,
                            // character by character.
                            val localIdNum = localCornerMarkId.toLongOrNull()
                            val backIdNum = backCornerMarkId.toLongOrNull()
                            // Example: stored "9" and backend "10" both parse, so 9 < 10 and the
                            // mark shows; stored "a9" and backend "a10" compare as strings, '9' >
                            // '1', so it stays hidden.
                            if (localCornerMarkId != "") {
                                if (localIdNum != null && backIdNum != null) localIdNum < backIdNum
                                else localCornerMarkId < backCornerMarkId
                            } else true
                        } else false

                    // A permanent resource shows whatever id is stored.
                    val isShowResource =
                        item.permanent != "0" || localCornerMarkIdIsGreater
                    if (isShowResource) {
                        setCornerMarkType(item)
                    }
                }
            }
        }
    }

    fun setDotMarkSize(size: Int) {
        val layoutParam = binding.dotCornerMark.layoutParams
        layoutParam.width = size
        layoutParam.height = size
        // The params are changed in place, and assigning them back makes the view lay out again.
        binding.dotCornerMark.layoutParams = layoutParam
    }

    fun setDotMarkBg(drawableRedId: Int) {
        binding.dotCornerMark.setBackgroundResource(drawableRedId)
    }

    fun setTextMarkSize(size: Float) {
        binding.tvCornerMark.setTextSize(size)
    }

    fun setTextMarkBg(drawableRedId: Int) {
        binding.tvCornerMark.setBackgroundResource(drawableRedId)
    }

    fun setCornerMarkSize(size: Int) {
        if (binding.tvCornerMark.height > 0) {
            // Scale is the wanted size over the root's current height, for example 20 / 40 = 0.5;
            // the guard skips the call while the text view has no height yet.
            val scale = size * 1.0f / binding.clRoot.height
            binding.tvCornerMark.scaleX = scale
            binding.tvCornerMark.scaleY = scale
        }
    }

    /**
     * For type "1", an unknown type or null, nothing is made visible, so the views stay as
     * setCornerMarkData reset them.
     */
    private fun setCornerMarkType(item: XThemeCornerMarkBean?) {
        when (item?.type) {
            "1" -> { //红点
            }

            "2" -> { //文字
                binding.tvCornerMark.setBackgroundResource(R.drawable.xtheme_corner_mark_text)
                binding.tvCornerMark.visibility = VISIBLE
                binding.tvCornerMark.text = item.mark

            }

            "3" -> { //数字
                binding.tvCornerMark.setBackgroundResource(R.drawable.xtheme_corner_mark)
                // Shown only when the mark parses to a positive Int; "0", non-numeric text or null
                // hide it, though the text is still set.
                binding.tvCornerMark.visibility =
                    if ((item.mark?.toIntOrNull() ?: 0) > 0) VISIBLE else GONE
                binding.tvCornerMark.text = item.mark
            }

            "4" -> { //图片
                val url = item.mark
                // With a null url nothing is shown; otherwise the image is sized from the url,
                // then loaded.
                if (url != null) {
                    binding.ivCornerMark.visibility = VISIBLE
                    binding.ivCornerMark.setUrlWidthHeight(url)
                    binding.ivCornerMark.loadImage(url)
                }
            }

        }
    }

    fun clickCornerMark() {
        val filterList = cornerMarkListBean?.kkCornerResourceVoList?.filter {
            val isShowResource = it.permanent == "0" && XThemeDataStoreManager.getCornerMarkIdList()
                .contains(it.id)
            !isShowResource
        }?.toMutableList()

        val showOneByOne = filterList?.all { it.type == "2" } == true && (filterList.size > 1)

        // This list is changed in place and then written back as a whole.
        val cornerMarkList = XThemeDataStoreManager.getCornerMarkIdList()
        if (filterList != null && filterList.isNotEmpty()) {
            // In carousel mode every non-permanent entry was on screen, so all their ids are
            // recorded; otherwise only the first entry was shown.
            if (showOneByOne) {
                filterList.forEach {
                    it.id?.let { id ->
                        if (it.permanent == "0" && !cornerMarkList.contains(id)) {
                            cornerMarkList.add(id)
                        }
                    }
                }
            } else {
                filterList[0].id?.let {
                    if (filterList[0].permanent == "0" && !cornerMarkList.contains(it)) {
                        cornerMarkList.add(it)
                    }
                }
            }
            XThemeDataStoreManager.setCornerMarkIdList(cornerMarkList)
            // Rendering again with the same data makes the recorded marks drop out of the filtered
            // list.
            setCornerMarkData(this.cornerMarkListBean)
        } else {
            // The fallback stores the backend id under the keyword; on the next render the same id
            // is not less than itself, so the mark hides.
            cornerMarkListBean?.kkCornerResourceVo?.let { item ->
                if (item.permanent == "0") {
                    cornerMarkListBean?.keyword?.let {
                        val idMap = XThemeDataStoreManager.getCornerMarkIdMap()
                        // A null id is stored as "", which setCornerMarkData reads as nothing
                        // stored.
                        idMap[it] = item.id ?: ""
                        XThemeDataStoreManager.cornerMarkIdMap = idMap
                        setCornerMarkData(this.cornerMarkListBean)
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Expected as "min,max" in seconds.
         */
        var loopTimeConfig: String? = null

        /**
         * Example: "3,5" gives a random delay from 3000 to 5000 ms. A missing second part, a
         * non-number, or min greater than max (an empty range makes random() throw) falls back to
         * 1000 to 2000 ms.
         */
        fun getCarouselMillisecond(): Long {
            try {
                val timeConfig = loopTimeConfig
                if (timeConfig != null) {
                    val split = timeConfig.split(",")
                    val minTime = split[0].toLong()

                    val maxTime = split[1].toLong()
                    return (minTime * 1000..maxTime * 1000).random()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return (1000L..2000L).random()
        }

        fun cornerMarkCarousel(
            textView: TextView,
            scope: CoroutineScope?,
            delayTime: Long,
            list: List<XThemeCornerMarkBean>?
        ) {
            val job = textView.tag
            (job as? Job)?.cancel()
            if (list != null && list.isNotEmpty()) {
                textView.text = list[0].mark
                textView.visibility = VISIBLE
                // A single entry is shown without any animation.
                if (list.size == 1) return

                // Index of the next text to show; it starts at 1 because entry 0 is already on
                // screen.
                var i = 1
                // The tag first holds the launched Job, then, after the first delay, whatever
                // TimeUtil.interval returns, so a later cancel through the tag reaches the newest
                // one.
                textView.tag = scope?.launch {
                    delay(delayTime)
                    textView.tag = TimeUtil.interval(delayTime + 2000, {
                        // Each tick shrinks the text to nothing, swaps the text when that ends,
                        // then grows it back.
                        AnimatorUtil.scaleAnim(
                            textView, 1f, 0f,
                            doOnEnd = {
                                if (list.isNotEmpty() && i <= list.size - 1) {
                                    textView.text = list[i].mark
                                    i++
                                    if (i == list.size) {
                                        // Wraps around, so three entries show 1, 2, 0, 1 and so
                                        // on.
                                        i = 0
                                    }
                                    AnimatorUtil.scaleAnim(textView, 0f, 1f).start()
                                } else {
                                    // Stops the rotation and restores full scale so the text is
                                    // not left shrunk.
                                    val cornerJob = textView.tag
                                    (cornerJob as? Job)?.cancel()
                                    textView.scaleX = 1f
                                    textView.scaleY = 1f
                                }
                            }
                        ).start()
                    }, scope)

                }
            } else {
                // A null or empty list clears and hides the text.
                textView.text = ""
                textView.visibility = GONE
            }

        }

    }
}
