/*
 * Holds the resumable state of SingleProcessDataStore.readAndInitOrPropagateFailure. On resume,
 * invokeSuspend stores the incoming result, sets the top bit of label and calls that method again
 * with this object. The file-level suppression lets the class extend the standard library's
 * internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "androidx.datastore.core.SingleProcessDataStore",
    f = "SingleProcessDataStore.kt",
    l = [311],
    m = "readAndInitOrPropagateFailure")
internal class ReadAndInitContinuation(
    val dataStore: SingleProcessDataStore<Any>,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

  var store: SingleProcessDataStore<*>? = null

  var result: Result<Any?> = Result.success(null)

  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // An OR with Integer.MIN_VALUE sets the sign bit and keeps the low bits, so a label of 0
    // becomes 0x80000000.
    this.label = this.label or Integer.MIN_VALUE
    return dataStore.readAndInitOrPropagateFailure(this)
  }
}
