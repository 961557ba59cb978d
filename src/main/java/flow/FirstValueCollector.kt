package flow

import kotlin.jvm.internal.Ref

/** Keeps the first value in result, then stops the flow by throwing AbortFlowException. */
class FirstValueCollector(private val result: Ref.ObjectRef<Any?>) : ContinuationHost {
    override suspend fun emit(value: Any?) {
        result.element = value
        throw AbortFlowException(this)
    }
}
