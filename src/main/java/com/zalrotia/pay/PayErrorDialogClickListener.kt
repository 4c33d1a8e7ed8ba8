/*
 * Declares three click handlers, each given the clicked View.
 */
package com.zalrotia.pay

import android.view.View

interface PayErrorDialogClickListener {

    fun onLeftClick(view:View)

    fun onRightClick(view:View)

    fun onServiceClick(view:View)

}
