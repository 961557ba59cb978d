// Stand-in for AGConnect's HaSyncCallBack (com.huawei.agconnect, not on Maven Central): hears whether a sync
// with HiAnalytics succeeded.
package com.huawei.agconnect.common.api

fun interface HaSyncCallBack {
    fun onResult(success: Boolean)
}
