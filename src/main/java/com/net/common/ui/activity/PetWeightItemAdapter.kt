/*
 * Lists pet names as rows labelled "宠物：" followed by the name. Tapping a row opens
 * PetWeightDetailActivity and passes the name string as the "name" extra, which the detail screen
 * receives as its only input from this row.
 */
package com.net.common.ui.activity

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.net.common.R
import com.net.common.databinding.ItemPetWeightBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.setSingleClick

class PetWeightItemAdapter : XThemeBaseAdapter<String, ItemPetWeightBinding>(R.layout.item_pet_weight) {


    override fun convert(holder: BaseDataBindingHolder<ItemPetWeightBinding>, item: String) {
        holder.dataBinding?.let { binding: ItemPetWeightBinding ->
            binding.tvName.text = "宠物：$item"
            binding.root.setSingleClick {
                binding.root.context?.let { context: Context ->
                    context.startActivity(Intent(context, PetWeightDetailActivity::class.java).apply {
                        // The key "name" must match the key PetWeightDetailActivity reads.
                        putExtra("name" , item)
                    })
                }
            }
        }
    }
}
