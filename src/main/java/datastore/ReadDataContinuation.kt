/*
 * Holds the resumable state of SingleProcessDataStore.readData, with a FileInputStream slot beside
 * the store. invokeSuspend records the result, sets the top bit of label and re-enters readData
 * with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore

import java.io.FileInputStream
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "androidx.datastore.core.SingleProcessDataStore",
    f = "SingleProcessDataStore.kt",
    l = [381],
    m = "readData")
internal class ReadDataContinuation(
    val dataStore: SingleProcessDataStore<Any>,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

  var store: SingleProcessDataStore<*>? = null

  var input: FileInputStream? = null

  var result: Result<Any?> = Result.success(null)

  var label = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The OR leaves the low bits intact, so a label of 1 becomes 0x80000001.
    this.label = this.label or Integer.MIN_VALUE
    return dataStore.readData(this)
  }
}
