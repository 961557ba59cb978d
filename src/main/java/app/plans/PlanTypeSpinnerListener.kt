package app.plans

import android.view.View
import android.widget.AdapterView
import com.selnenia.alfa.features.plans.PlanMigrationFragment

/**
 * Only the plan type spinner reloads plans; the other two spinners just record their value.
 */
class PlanTypeSpinnerListener(private val fragment: PlanMigrationFragment) : AdapterView.OnItemSelectedListener {


    /**
     * Callback method to be invoked when an item in this view has been
     * selected. This callback is invoked only when the newly selected
     * position is different from the previously selected position or if
     * there was no selected item.
     *
     *
     * Implementers can call getItemAtPosition(position) if they need to access the
     * data associated with the selected item.
     *
     * @param parent The AdapterView where the selection happened
     * @param view The view within the AdapterView that was clicked
     * @param position The position of the view in the adapter
     * @param id The row id of the item that is selected
     */
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Stored before loading so the filter state already holds the new value; a non-string item
        // stores null.
        fragment.filterState.first = (parent?.selectedItem as? String)

        // Null becomes an empty string, so a load still runs; nothing happens while the fragment
        // has no view model.
        fragment.viewModel?.loadPlans(fragment.filterState.first ?: "")

    }



    /**
     * Callback method to be invoked when the selection disappears from this
     * view. The selection can disappear for instance when touch is activated
     * or when the adapter becomes empty.
     *
     * @param parent The AdapterView that now contains no selected item.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit


}
