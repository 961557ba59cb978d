// Stand-in for Firebase Crashlytics' CrashlyticsWorker (firebase-crashlytics; Maven Central does not serve it):
// the steps it chains onto its task queue; each runs the queued job once the task before it is done.
package com.google.firebase.crashlytics.internal.concurrency

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

object CrashlyticsWorker {
    @JvmStatic
    fun a(callable: Callable<*>, task: Task<*>?): Any? = callable.call()

    @JvmStatic
    fun b(callable: Callable<*>, task: Task<*>?): Any? = callable.call()

    @JvmStatic
    fun d(runnable: Runnable, task: Task<*>?): Any? {
        runnable.run()
        return null
    }

    /** Hands the finished task's result, or what ended it, on to the completion source. */
    @JvmStatic
    fun e(completion: TaskCompletionSource<Any?>, task: Task<Any?>): Any? {
        when {
            task.isSuccessful -> completion.trySetResult(task.result)
            task.exception != null -> completion.trySetException(task.exception!!)
            else -> completion.trySetException(CancellationException("task cancelled"))
        }
        return null
    }

    @JvmStatic
    fun f(callable: Callable<*>, task: Task<*>?): Any? = callable.call()

    @JvmStatic
    fun g(callable: Callable<*>, task: Task<*>?): Any? = callable.call()
}
