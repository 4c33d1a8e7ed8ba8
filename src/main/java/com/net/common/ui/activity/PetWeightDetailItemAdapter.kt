/*
 * Binds one pet weight record per row: the weight is shown with a Kg suffix and the timestamp as a
 * day string. Tapping the row opens PetWeightAddActivity with the record's uuid as an extra, so
 * that screen can work on that record.
 */
package com.net.common.ui.activity

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.net.common.R
import com.net.common.databinding.ItemPetWeightDetailBinding
import com.net.common.util.TimeUtil
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.setSingleClick

class PetWeightDetailItemAdapter : XThemeBaseAdapter<PetWeightBean, ItemPetWeightDetailBinding>(R.layout.item_pet_weight_detail) {


    override fun convert(holder: BaseDataBindingHolder<ItemPetWeightDetailBinding>, item: PetWeightBean) {
        holder.dataBinding?.let { binding: ItemPetWeightDetailBinding ->
            binding.tvKg.text = "${item.weight.format2F()}Kg"
            binding.tvTime.text = TimeUtil.FORMAT_DAY.format(item.dataTimeStamp)
            binding.root.setSingleClick {
                // The context is read from the row's root view when the tap happens, not captured
                // during binding.
                binding.root.context?.let { context: Context ->
                    context.startActivity(Intent(context, PetWeightAddActivity::class.java).apply {
                        // The key "uuid" must match the key PetWeightAddActivity reads; the value
                        // identifies this row's record.
                        putExtra("uuid" , item.uuid)
                    })
                }
            }
        }
    }
}
