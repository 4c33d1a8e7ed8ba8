/*
 * BaseQuickAdapter for data-binding rows. Each item is set on the binding variable beanId, and
 * executePendingBindings applies it at once, so a recycled row shows its new item before it is
 * drawn.
 */
package com.net.common.base

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 基础穿梭适配器
 */
open class MBMvvmAdapter<T, BD : ViewDataBinding>(var beanId: Int, layoutId: Int, data: MutableList<T>? = null) : BaseQuickAdapter<T, BaseDataBindingHolder<BD>>(layoutId, data) {

    override fun convert(holder: BaseDataBindingHolder<BD>, item: T) {
        holder.dataBinding?.setVariable(beanId, item)
        holder.dataBinding?.executePendingBindings()
    }
}
