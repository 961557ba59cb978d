package app.compat

import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Counts arrivals down under [lock]: the last expected arrival completes it, one more than expected
 * fails it; once finished, later arrivals are ignored.
 */
class CountdownLatch(@JvmField var pendingCount: Long) {
    @JvmField
    val lock = Any()

    private val outcome = TaskCompletionSource<Void?>()

    val finished: Boolean
        get() = outcome.task.isComplete

    fun complete() {
        outcome.setResult(null)
    }

    fun fail(error: Exception) {
        outcome.setException(error)
    }
}
