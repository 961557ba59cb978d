// Stand-in for the HMS task API (com.huawei.hmf:tasks, not on Maven Central): a task that is already complete,
// with its result or the exception that ended it. Listeners run at once, on the calling thread.
package com.huawei.hmf.tasks

class Task<T> private constructor(private val value: T?, val exception: Exception?) {

    val isSuccessful: Boolean get() = exception == null

    /** Throws the exception that ended the task (e.g. an ApiException), as the callers expect. */
    @Suppress("UNCHECKED_CAST")
    val result: T
        get() {
            exception?.let { throw it }
            return value as T
        }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        exception?.let(listener::onFailure)
        return this
    }

    companion object {
        @JvmStatic
        fun <T> forResult(value: T): Task<T> = Task(value, null)

        @JvmStatic
        fun <T> forException(exception: Exception): Task<T> = Task(null, exception)
    }
}
