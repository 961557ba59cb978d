/*
 * Holds the resumable state of SingleProcessDataStore.readDataOrHandleCorruption, whose debug
 * metadata lists three source lines. invokeSuspend saves the result, sets the top bit of label and
 * calls that method again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "androidx.datastore.core.SingleProcessDataStore",
    f = "SingleProcessDataStore.kt",
    l = [359, 362, 365],
    m = "readDataOrHandleCorruption")
internal class ReadDataOrHandleCorruptionContinuation(
    val dataStore: SingleProcessDataStore<Any>,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

  var handler: Any? = null

  var corruptedData: Any? = null

  var result: Result<Any?> = Result.success(null)

  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The low bits of label survive the OR, so a label of 2 becomes 0x80000002.
    this.label = this.label or Integer.MIN_VALUE
    return dataStore.readDataOrHandleCorruption(this)
  }
}
