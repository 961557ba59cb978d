/*
 * Tells the owner's listener setup is ready; returns Unit when no listener is set.
 */
package app.location.fetch

class ReadyNotifier(private val owner: LocationFetcher) : () -> Unit {
    override fun invoke() =
        owner.listener?.onReady() ?: Unit
}
