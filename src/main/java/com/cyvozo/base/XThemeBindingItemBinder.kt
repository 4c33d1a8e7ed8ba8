/*
 * Base for adapter item binders whose view holders are built from a data-binding layout that the
 * subclass names.
 */
package com.cyvozo.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * Item binder whose holder carries the data binding inflated from getLayoutId().
 */
abstract class XThemeBindingItemBinder<T, DB : ViewDataBinding> : BaseItemBinder<T, BaseDataBindingHolder<DB>>() {

    /**
     * Read again each time a holder is created, so it must name a data-binding layout.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<DB> {
        // Inflated without attaching to the parent, because the list adds the item view itself.
        val binding = DataBindingUtil.inflate<DB>(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
        return BaseDataBindingHolder(binding.root)
    }
}
