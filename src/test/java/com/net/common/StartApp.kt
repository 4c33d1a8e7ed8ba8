package com.net.common

import android.content.Intent
import com.net.backend.Backend
import com.net.backend.ServiceHosts
import com.net.common.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: the launcher activity under Robolectric against the backend
 * stand-in, printing the title and texts of each page and dialog that shows. `-Dstart.click=同意`
 * clicks those buttons as they show; `-Dstart.game=true` asks the stand-in for game mode.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        AppHost.backend(System.getProperty("start.game") == "true")
        println("backend stand-in on ${Backend.baseUrl()}")
        val clicks = System.getProperty("start.click", "").split(',').filter { it.isNotBlank() }.toMutableList()
        AppHost.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val seen = mutableSetOf<String>()
        repeat(20) {
            AppHost.run(500)
            val page = AppHost.current() ?: return@repeat
            val shown = listOf("page ${page.javaClass.simpleName} \"${page.title}\": ${AppHost.texts(page.window.decorView)}") +
                AppHost.dialogs(page).map { "dialog ${it.javaClass.simpleName}: ${AppHost.texts(it.dialog)}" }
            shown.filter { seen.add(it) }.forEach { println(it) }
            clicks.firstOrNull { text -> shown.any { it.contains(text) } }?.let { clicks.remove(it); AppHost.tap(it) }
        }
        Backend.requests().forEach { println("backend got ${it.method} ${it.path}") }
        ServiceHosts.requests().forEach { println("service host got ${it.method} https://${it.host}${it.path}") }
        AppHost.finish()
    }
}
