package flow

import java.util.concurrent.CancellationException

/** Thrown by a collector that needs no more values; owner is that collector. */
class AbortFlowException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
