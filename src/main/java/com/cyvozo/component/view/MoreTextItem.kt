package com.cyvozo.component.view

/**
 * One text entry shown by MoreTextItemLayout.
 */
open class MoreTextItem(var text: CharSequence? = null)
