package app.dto

import com.google.android.gms.tasks.TaskCompletionSource

/** Completes a task: onSuccess sets its result; failures are set on task directly. */
open class ResultCallback(@JvmField val task: TaskCompletionSource<Any?>) {
    open fun onSuccess(result: Any?) {
        task.setResult(result)
    }
}
