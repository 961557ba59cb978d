// Stand-in for com.huawei.hmf.tasks.OnCompleteListener (HMS task API, not on Maven Central).
package com.huawei.hmf.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
