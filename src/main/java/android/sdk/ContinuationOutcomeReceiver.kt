/*
 * Adapts an OutcomeReceiver to a ConsentResultCallback, resuming it with a success or failure
 * Result.
 */
package android.sdk

import android.os.OutcomeReceiver
import app.coroutines.ConsentResultCallback
import java.util.concurrent.atomic.AtomicBoolean

class ContinuationOutcomeReceiver<R, E : Throwable>
  (private val continuation: ConsentResultCallback<R>) : OutcomeReceiver<R, E>, AtomicBoolean(false) {
  override fun onResult(result: R) {
    // compareAndSet lets only the first of onResult or onError resume the callback; any later
    // outcome finds true and is dropped.
    if (compareAndSet(false, true)) {
      continuation.resumeWith(Result.success(result))
    }
  }
  
  override fun onError(error: E) {
    if (compareAndSet(false, true)) {
      continuation.resumeWith(Result.failure(error))
    }
  }
  
  override fun toString(): String {
    return "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
  }
}
