package app.plans

import android.view.View
import android.widget.AdapterView
import com.selnenia.alfa.features.plans.PlanMigrationFragment

/**
 * Writes the selected label into the third slot of the fragment's filter state; clearing the
 * selection leaves the stored value as it was.
 */
class SecondarySpinnerListener(private val fragment: PlanMigrationFragment) : AdapterView.OnItemSelectedListener {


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
        // A non-string item or a null parent stores null. Unlike the plan type spinner, this
        // triggers no reload.
        fragment.filterState.third = parent?.selectedItem as? String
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
