package com.net.common.manager

import kotlinx.coroutines.delay

// Drops the pending callback if the call has not been answered within 10 seconds
internal suspend fun callCocosFunAfterDelay(key: String) {
    // Suspends for ten seconds; cancelling the calling coroutine skips the removal.
    delay(10_000L)
    if (WebEventManager.funCallBack.get(key) != null) {
        WebEventManager.funCallBack.remove(key)
    }
}
