/*
 * Reacts to a service's switch. It finds the service's row in the adapter's current list by id,
 * redraws that row, then hands the service and new state to adapter.actions.
 */
package app.services.ui

import android.widget.CompoundButton
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO

/**
 * Refreshes the toggled service's row and reports the new checked state.
 */
class ServiceToggleListener(
    private val adapter: ServiceAdapter,
    private val service: AlfaServiceDTO,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // When no row matches, the index -1 becomes null. Then only actions runs.
        val idx = adapter.currentList.indexOfFirst { it.id == service.id }
            .takeIf { it != -1 }
        idx?.also { adapter.notifyItemRangeChanged(it, 1, null) }
        adapter.actions(service, isChecked)
    }
}
