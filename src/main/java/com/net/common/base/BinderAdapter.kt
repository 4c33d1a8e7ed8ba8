/*
 * Multi-type binder list adapter with load-more support over an optional list.
 */
package com.net.common.base

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class BinderAdapter(var list: MutableList<Any>? = null) : BaseBinderAdapter(list), LoadMoreModule
