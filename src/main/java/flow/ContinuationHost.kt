package flow

/** kotlinx.coroutines' FlowCollector, of any value. */
typealias ContinuationHost = kotlinx.coroutines.flow.FlowCollector<Any?>
