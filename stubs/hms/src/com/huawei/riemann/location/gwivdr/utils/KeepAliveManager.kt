// Stand-in for the HMS location kit's KeepAliveManager (com.huawei.riemann, not on Maven Central):
// a keep-alive only records when it was last sent.
package com.huawei.riemann.location.gwivdr.utils

import android.os.SystemClock

class KeepAliveManager {
    @Volatile
    var lastKeepAlive: Long = 0L
        private set

    companion object {
        @JvmStatic
        fun a(manager: KeepAliveManager) {
            manager.lastKeepAlive = SystemClock.elapsedRealtime()
        }
    }
}
