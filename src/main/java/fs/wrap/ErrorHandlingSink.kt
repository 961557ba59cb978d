/*
 * Forwards writes, flushes and closes to a wrapped sink, but hands each IOException to onError
 * instead of throwing it. After the first failure, writes only consume their bytes from the source
 * and flushes do nothing. close still reaches the delegate.
 */
package fs.wrap

import app.io.buffer.ConsumerSubscriber
import app.io.buffer.FetchFavoriteCountriesLambda
import app.io.buffer.ForwardingSink
import java.io.IOException

internal class ErrorHandlingSink(
  delegate: FetchFavoriteCountriesLambda,
  private val onError: (IOException) -> Unit,
) : ForwardingSink(delegate) {
  /** Whether this sink encountered an exception and should swallow subsequent calls. */
  private var hasErrors: Boolean = false
  
  override fun write(source: ConsumerSubscriber, byteCount: Long) {
    if (hasErrors) {
      // Skipping advances the caller's source as though the write had succeeded.
      source.skip(byteCount)
      return
    }
    
    try {
      super.write(source, byteCount)
    } catch (e: IOException) {
      hasErrors = true
      onError(e)
    }
  }
  
  override fun flush() {
    if (hasErrors) return // Swallow further calls.
    
    try {
      super.flush()
    } catch (e: IOException) {
      hasErrors = true
      onError(e)
    }
  }
  
  override fun close() {
    try {
      // close is not guarded by hasErrors, so the delegate is always closed even after earlier
      // failures.
      super.close()
    } catch (e: IOException) {
      hasErrors = true
      onError(e)
    }
  }
}
