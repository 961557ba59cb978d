package app.services.ui

import app.binding.FragmentMyServicesBinding

/**
 * Hands the first two strings of the list to the service adapter and refreshes it.
 */
internal class PreferredNumbersUpdater(private val binding: FragmentMyServicesBinding) : (List<String>) -> Unit {

    override fun invoke(messages: List<String>) = updateAdapterLabels(messages)

    private fun updateAdapterLabels(messages: List<String>) {
        // Does nothing unless the second list's adapter is a ServiceAdapter.
        val adapter = binding.secondRecycler.adapter as? ServiceAdapter ?: return
        // The list needs at least two entries, or indexing throws. Extra entries are ignored.
        adapter.bundleReplacedMessage = messages[0]
        adapter.deactivatedMessage = messages[1]
        adapter.refreshMessages()
    }
}
