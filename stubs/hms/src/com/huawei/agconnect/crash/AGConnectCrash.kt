// Stand-in for Huawei AppGallery Connect Crash (com.huawei.agconnect:agconnect-crash, not on Maven Central):
// breadcrumbs go to the log while collection is enabled; no report is uploaded.
package com.huawei.agconnect.crash

import android.util.Log

class AGConnectCrash private constructor() {
    private var collecting = false

    fun enableCrashCollection(enable: Boolean) {
        collecting = enable
    }

    fun log(message: String) {
        if (collecting) Log.i("AGConnectCrash", message)
    }

    companion object {
        private val INSTANCE = AGConnectCrash()

        @JvmStatic
        fun getInstance(): AGConnectCrash = INSTANCE
    }
}
