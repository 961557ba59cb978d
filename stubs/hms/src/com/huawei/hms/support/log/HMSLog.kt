// Stand-in for the HMS base SDK's log (com.huawei.hms.support.log.HMSLog, not on Maven Central): writes to the Android log.
package com.huawei.hms.support.log

import android.util.Log

object HMSLog {
    @JvmStatic
    fun e(tag: String?, message: String) {
        Log.e(tag, message)
    }
}
