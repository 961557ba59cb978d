package flow

import kotlin.jvm.internal.Ref

/** Hands each value on to collector; a failure of collector is kept in fromDownstream and rethrown. */
class CatchingCollector(private val collector: ContinuationHost, private val fromDownstream: Ref.ObjectRef<Throwable?>) : ContinuationHost {
    override suspend fun emit(value: Any?) {
        try {
            collector.emit(value)
        } catch (e: Throwable) {
            fromDownstream.element = e
            throw e
        }
    }
}
