// Stand-in for com.huawei.hmf.tasks.OnFailureListener (HMS task API, not on Maven Central).
package com.huawei.hmf.tasks

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}
