package errors

import app.util2.collectSafely
import flow.ContinuationHost
import flow.SuspendInvoker

/** Flow error helpers; collectCatching is collectSafely. */
object FlowErrors {
    /** Collects [flow] into [collector]; returns the upstream failure, or null. */
    suspend fun collectCatching(flow: SuspendInvoker, collector: ContinuationHost): Throwable? =
        flow.collectSafely(collector) as Throwable?
}
