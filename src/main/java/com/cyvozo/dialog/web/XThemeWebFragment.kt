/*
 * Listens on two event-bus channels while its view lives. One asks the page to reload unless
 * isWebFinish is set. The other passes its string into the page's refreshWeb script.
 */
package com.cyvozo.dialog.web

import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.xframework.web.WebBaseFragment

open class XThemeWebFragment : WebBaseFragment() {

    var isWebFinish = false

    override fun initViewObservable() {
        super.initViewObservable()
        LiveEventBus.get("refreshWebDialog", String::class.java).observe(viewLifecycleOwner) {
            if (!isWebFinish) {
                requestH5Refresh()
            }
        }

        LiveEventBus.get("refreshWebBusiness", String::class.java).observe(viewLifecycleOwner) {
            postH5("refreshWeb('$it')")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
