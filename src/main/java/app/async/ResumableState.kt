/*
 * Keeps one atomic state slot that collects resumed values or records cancellation, updated by
 * compare-and-set loops through stateUpdater. An empty slot (null or stateReg) becomes a
 * one-element list on the first value, and later values are appended to a copy. The completed,
 * cancelled and Cancelled states reject values. cancel switches any state except completed to
 * cancelled, which discards any collected values.
 */
package app.async

import app.coroutines.CancelSource
import app.coroutines.ContinuationHandle
import app.coroutines.OpDescriptor
import heap.Segment
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class ResumableState<R> : CancelSource, ResumeTarget<R>, ContinuationHandle {
    @Volatile
    private var `state$volatile`: Any? = null


    override fun onSubscribed(segment: Segment<*>, index: Int) {
        // ignore
    }

    override fun tryResume(value: Any?, placedCo: Any?): Boolean {
        val comp = tryComplete(value);
        return comp == 1;
    }

    override fun cancel(cause: Throwable?) {
        while (true) {
            val oldState = stateUpdater.get(this@ResumableState);
            if (oldState === ResumeStates.completed) {
                return
            }
            if (stateUpdater.compareAndSet(
                    this@ResumableState, oldState,
                    ResumeStates.cancelled
                )
            ) {
                return
            }

        }
    }

    /**
     * Returns 1 when the value is stored, 2 after cancellation and 3 when completed. For example,
     * null then a then b gives [a] and then [a, b]. A failed compare-and-set loops back to read
     * the state again.
     */
    fun tryComplete(value: Any?): Int {
        while (true) {
            val oldState: Any? = stateUpdater.get(this);
            when (oldState) {
                is OpDescriptor -> { /* retry until the descriptor is replaced */ }
                is ResumableState<*>.Cancelled, ResumeStates.completed -> return 3
                ResumeStates.cancelled -> return 2
                null, ResumeStates.stateReg -> {
                    val newState = listOf(value) // single-element list
                    if (stateUpdater.compareAndSet(this, oldState, newState))
                        return 1
                }
                is List<*> -> {
                    val newState = oldState + value // copy-on-write append
                    if (stateUpdater.compareAndSet(this, oldState, newState))
                        return 1
                }
                else -> error("Unexpected state: $oldState");
            }
        }
    }

    inner class Cancelled

    companion object {
        /**
         * newUpdater finds the field by this name and throws during class setup if the field is
         * renamed or is not volatile.
         */
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ResumableState::class.java, Any::class.java, "state\$volatile"
        )
    }
}
