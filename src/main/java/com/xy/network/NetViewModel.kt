package com.xy.network

import android.app.Application
import android.content.DialogInterface
import androidx.lifecycle.AndroidViewModel

/**
 * 可发起网络请求的 ViewModel：request(viewModel) 的请求跟随其 viewModelScope，并可在请求期间显示加载框
 */
open class NetViewModel(application: Application) : AndroidViewModel(application) {

    open fun showLoading(
        title: String? = "",
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
    }

    open fun dismissLoading() {
    }
}
