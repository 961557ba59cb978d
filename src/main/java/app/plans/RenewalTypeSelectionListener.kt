package app.plans

import android.view.View
import android.widget.AdapterView
import app.dto.TypedId
import com.selnenia.alfa.features.plans.BundlesListFragment

class RenewalTypeSelectionListener(
    private val fragment: BundlesListFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The selected item must be a TypedId or the cast throws. Nothing loads without a
        // view model.
        fragment.viewModel?.loadPlans(
            parent.selectedItem as TypedId)
    }

    /**
     * Losing the selection keeps the last loaded plans.
     */
    override fun onNothingSelected(
        view: AdapterView<*>?
    ) = Unit
}
