/*
 * Checks XThemePreLoadManager.isUsed, for each frequency value, against the show times stored in
 * XThemeDataStoreManager.startJumpShowTimeList.
 */
package com.cyvozo.manager

import com.cyvozo.bean.XThemeStartJumpBean
import com.cyvozo.store.XThemeDataStoreManager
import com.net.common.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XThemePreLoadManagerTest {

    @After
    fun tearDown() = AppHost.finish()

    private fun jump(id: String?, frequency: Int?) = XThemeStartJumpBean().apply { this.id = id; this.frequency = frequency }

    @Test
    fun startJumpsShowByTheirFrequency() {
        val now = System.currentTimeMillis()
        // "today" was shown now and "before" three days earlier (259,200,000 ms); "new" has no
        // entry.
        XThemeDataStoreManager.startJumpShowTimeList = hashMapOf("today" to now, "before" to now - 3 * 24 * 3600_000L)
        val used = listOf(
            jump("today", 1), jump("today", 2), // every start
            jump("today", 3), jump("before", 3), jump("new", 3), // once a day
            jump("before", 4), jump("new", 4), // once ever
            jump("new", 5), jump("new", null), jump("", 1), jump(null, 1), // unknown frequency or no id
        ).map { XThemePreLoadManager.isUsed(it) }
        // By the expected list, frequencies 1 and 2 always pass; 3 passes unless shown today; 4
        // passes only if never shown; 5, null, an empty id and a null id all fail.
        assertEquals(listOf(true, true, false, true, true, false, true, false, false, false, false), used)
    }
}
