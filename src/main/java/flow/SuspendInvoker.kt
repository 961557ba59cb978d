package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines' Flow, of any value; invokeSuspending is collect. */
interface SuspendInvoker : Flow<Any?> {
    suspend fun invokeSuspending(receiver: ContinuationHost)

    override suspend fun collect(collector: FlowCollector<Any?>) = invokeSuspending(collector)
}
