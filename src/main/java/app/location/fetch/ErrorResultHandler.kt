/*
 * Passes a back-end error to the owner's listener; it is dropped when no listener is set.
 */
package app.location.fetch

class ErrorResultHandler(private val owner: LocationFetcher) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        owner.listener?.onError(exception)
    }
}
