// Stand-in for the HMS task API's TaskCompletionSource (com.huawei.hmf:tasks, not on Maven Central): the
// producer side of a Task; the task it hands out holds the result or exception once one is set.
package com.huawei.hmf.tasks

class TaskCompletionSource<T> {
    @Volatile
    var task: Task<T>? = null
        private set

    fun setResult(result: T) {
        task = Task.forResult(result)
    }

    fun setException(exception: Exception) {
        task = Task.forException(exception)
    }
}
