/*
 * Binds each pet exception record to a list row that shows the pet name, type, content and
 * formatted time, and tapping the row opens the detail screen for that record's uuid.
 */
package com.net.common.ui.activity

import android.content.Intent
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.net.common.R
import com.net.common.databinding.ItemPetExceptionBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.setSingleClick
import java.text.SimpleDateFormat

class PetExceptionItemAdapter : XThemeBaseAdapter<PetExceptionBean, ItemPetExceptionBinding>(R.layout.item_pet_exception) {

    /**
     * Built once per adapter, and the pattern uses the default locale and time zone.
     */
    private val format by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm") }

    override fun convert(holder: BaseDataBindingHolder<ItemPetExceptionBinding>, item: PetExceptionBean) {
        with(holder.dataBinding) {
            // If the holder has no data binding, nothing is bound.
            this?:return
            tvName.text="宠物："+item.name
            tvType.text=item.typeName
            tvContent.text=item.content
            // dataTimeStamp is read as epoch milliseconds, so the default 0 shows the 1970 epoch
            // moved into the device time zone.
            tvTime.text=format.format(item.dataTimeStamp)
            this.root.setSingleClick {
                root.context?.apply {
                    startActivity(Intent(this, PetExceptionAddDetailActivity::class.java).apply {
                        putExtra("uuid", item.uuid)
                    })
                }
            }
        }
    }
}
