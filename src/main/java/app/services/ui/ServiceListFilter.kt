package app.services.ui

import app.binding.RecyclerAlphaBinding
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO

/**
 * Keeps the loaded services whose flag matches the fragment's current selection
 * and submits them to the adapter.
 */
internal class ServiceListFilter(private val fragment: MyServicesFragment) : (Any?) -> Unit {

    /**
     * Runs each time the loaded services arrive; the list shown always depends on the fragment's
     * flag at that moment.
     */
    override fun invoke(services: Any?) = filterAndSubmit(services as List<AlfaServiceDTO>)

    private fun filterAndSubmit(services: List<AlfaServiceDTO>) {
        // Returns quietly when the fragment has no binding, so late results are dropped.
        val b = fragment.binding ?: return
        val adapter = b.secondRecycler.adapter as? ServiceAdapter ?: return

        val filtered = services.filter { it.isSubscribed == fragment.showMyServices }
        adapter.submitList(filtered)
    }
}
