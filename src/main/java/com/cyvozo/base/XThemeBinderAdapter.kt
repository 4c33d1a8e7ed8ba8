/*
 * Recycler adapter of binder-dispatched items with the load-more module attached.
 */
package com.cyvozo.base

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class XThemeBinderAdapter(var list: MutableList<Any>? = null): BaseBinderAdapter(list), LoadMoreModule
