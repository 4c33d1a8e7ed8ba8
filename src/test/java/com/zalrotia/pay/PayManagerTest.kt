package com.zalrotia.pay

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.net.backend.Backend
import com.net.common.AppHost
import com.net.common.AppHost.run
import com.net.common.AppHost.tap
import com.net.common.AppHost.shown
import com.net.common.AppHost.paths
import com.net.common.AppHost.startApp
import com.net.common.AppHost.openPage
import com.net.common.AppHost.lastScript
import com.net.common.ui.web.WebActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zalrotia.pay.wx.WXPayEntryActivity
import com.zalrotia.pay.wx.WeChatPay
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["t5.PayManagerTest"]) // a sandbox of its own: the app keeps its API clients for the process
class PayManagerTest {
    @After
    fun tearDown() = AppHost.finish()

    /** The user leaves for the pay app and comes back: the page's activity pauses and resumes. */
    private fun returnFromPayApp(activity: Activity) {
        val c = AppHost.controllers.last { it.get() === activity }
        c.pause()
        c.resume()
    }

    private fun polls() = Backend.requests().count { it.path == "/api/pay/completeOrder" }

    /** Opens a page in game mode and has it start a payment of [payType] (1 WeChat, 2 Alipay, on a phone with both); returns the page. */
    private fun payFromPage(payType: Int): com.xy.xframework.web.WebBaseFragment {
        startApp(game = true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.eg.android.AlipayGphone"
            applicationInfo = ApplicationInfo().apply { packageName = "com.eg.android.AlipayGphone" }
        })
        val page = openPage(Backend.baseUrl() + "/h5/userAgreement")
        Backend.clearRequests()
        page.webViewJS!!.postMessage("pay", """{"payType":$payType}""")
        run(3000) { "/api/pay/prePay" in paths() }
        run(500)
        assertEquals(payType, Backend.requests().first { it.path == "/api/pay/prePay" }.params.getIntValue("payType"))
        return page
    }

    /**
     * A page's WeChat payment prepays and goes to WeChat as an app-pay request; WeChat's answer reaches
     * `<applicationId>.wxapi.WXPayEntryActivity`, and the order polling reports the payment to the page once the backend has it paid;
     * a second payment's answer on that page is its own.
     */
    @Test
    fun weChatPaymentIsReportedToThePageOncePaid() {
        val page = payFromPage(1)
        val sent = AppHost.implicit.single { it.component?.packageName == "com.tencent.mm" && it.getIntExtra("_wxapi_command_type", 0) == 5 }
        assertEquals("Sign=WXPay", sent.getStringExtra("_wxapi_payreq_packagevalue"))
        AppHost.wechatAnswers("WXPayEntryActivity", PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK; prepayId = "stand-in" })
        assertTrue(AppHost.controllers.any { it.get() is WXPayEntryActivity })
        run(3000) { polls() > 0 }
        val no = Backend.requests().first { it.path == "/api/pay/completeOrder" }.params.getString("outTradeNo")
        assertTrue(lastScript(page)?.contains("PaySuccess") != true)
        assertTrue(Backend.markPaid(no))
        run(5000) { lastScript(page)?.contains("PaySuccess") == true }
        val answer = lastScript(page)!!
        assertTrue(answer, answer.contains("payResult('PaySuccess'") && answer.contains(no))

        // a second payment on the same page: WeChat's answer (a failure) is reported with the second order
        Backend.clearRequests()
        page.webViewJS!!.postMessage("pay", """{"payType":1}""")
        run(3000) { WeChatPay.outTradeNo != no }
        val second = WeChatPay.outTradeNo!!
        run(500)
        AppHost.wechatAnswers("WXPayEntryActivity", PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM })
        run(3000) { "/api/pay/clientPayErrorNotify" in paths() }
        assertEquals(second, Backend.requests().single { it.path == "/api/pay/clientPayErrorNotify" }.params.getString("tradeNo"))
    }

    /** Polling rounds (an Alipay payment on its pay page, the user back from the pay app): an unpaid order is asked 5 times a round; after rounds 1 and 2 the user may go on, after round 3 only customer service (the feedback page) or stop remain, and the failure is reported. */
    @Test
    fun unpaidOrderPollsThreeRoundsThenOffersCustomerService() {
        payFromPage(2)
        returnFromPayApp(AppHost.current()!!)
        val ask = "平台未收到您的支付订单,请您确实是否支付？"
        run(9000) { ask in shown() }
        assertEquals(5, polls())
        assertTrue(shown().contains("已支付，继续查询"))
        tap("已支付，继续查询")
        run(9000) { polls() == 10 && ask in shown() }
        assertEquals(10, polls())
        tap("已支付，继续查询")
        val service = "平台未收到您的支付订单,如您确实已支付,请联系客服,提供支付凭证处理"
        run(9000) { service in shown() }
        assertEquals(15, polls())
        assertTrue(shown().contains("联系客服"))
        assertFalse(shown().contains("已支付，继续查询"))
        val payPage = AppHost.current()
        tap("联系客服")
        run(3000) { AppHost.current() !== payPage && AppHost.current() is WebActivity }
        val feedback = AppHost.current() as WebActivity
        assertTrue(feedback.intent.getStringExtra("url")!!.contains("/h5/opinionFeedback"))
        run(3000) { "/api/pay/clientPayErrorNotify" in paths() }
        assertEquals("1002", Backend.requests().single { it.path == "/api/pay/clientPayErrorNotify" }.params.getString("errCode"))
        assertEquals(15, polls())
    }

    /** Error path: without WeChat on the phone a WeChat payment stops after prepaying and the page hears of the failure; nothing is polled. */
    @Test
    fun weChatPaymentNeedsWeChatInstalled() {
        startApp(game = true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).removePackage("com.tencent.mm") // a phone without WeChat
        val page = openPage(Backend.baseUrl() + "/h5/userAgreement")
        Backend.clearRequests()
        page.webViewJS!!.postMessage("pay", """{"payType":1}""")
        run(3000) { lastScript(page)?.contains("PayFail") == true }
        assertTrue(lastScript(page)!!.contains("\"errCode\":\"1009\""))
        run(1500) { "/api/pay/clientPayErrorNotify" in paths() }
        assertEquals("1009", Backend.requests().single { it.path == "/api/pay/clientPayErrorNotify" }.params.getString("errCode"))
        assertEquals(0, polls())
    }
}
