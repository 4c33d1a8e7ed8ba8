/*
 * Base class for data-binding list adapters. Subclasses supply one layout resource and the binding
 * type D, and each holder exposes that binding.
 */
package com.cyvozo.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class XThemeBaseAdapter<T, D : ViewDataBinding> : BaseQuickAdapter<T, BaseDataBindingHolder<D>> {
  constructor(@LayoutRes layoutResId: Int, data: MutableList<T>? = null) : super(layoutResId, data)
}
