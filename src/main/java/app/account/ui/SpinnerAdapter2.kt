package app.account.ui

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.ManageProfileFragment

/**
 * Spinner adapter whose first item is a hint: it is collapsed in the drop down
 * and cannot be selected.
 */
class SpinnerAdapter2(items: Array<String>, val fragment: ManageProfileFragment, activity: FragmentActivity) : ArrayAdapter<String>(activity, R.layout.item_spinner, items) {
    /**
     * The hint at position 0 can never be selected.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val mView = super.getDropDownView(position, convertView, parent)
        if (position == 0) {
            // Hide the first (hint) item by collapsing its height to one pixel
            val params = mView.layoutParams
            // The row is shrunk rather than removed, which keeps positions aligned with the items
            // array.
            params.height = 1
            mView.layoutParams = params
        } else {
            // Recycled views may come from position 0 with height 1, so every other row resets its
            // height explicitly.
            val value = TypedValue()
            mView.context.theme.resolveAttribute(R.attr.dropdownListPreferredItemHeight, value, true)
            // The theme attribute is resolved via the row's context but converted with the
            // fragment's display metrics.
            val height = TypedValue.complexToDimensionPixelSize(value.data, fragment.resources.displayMetrics)
            val params = mView.layoutParams
            params.height = height
            mView.layoutParams = params
        }
        return mView
    }
}
