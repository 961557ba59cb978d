/*
 * Feeds TypedId items to a spinner layout and disables the first row only when it equals the view
 * model's all-type value.
 */
package app.plans

import android.content.Context
import android.widget.ArrayAdapter
import com.selnenia.alfa.R
import app.dto.TypedId
import com.selnenia.alfa.features.plans.BundlesListFragment

class RenewalTypeAdapter(
    private val items: List<TypedId>,
    private val fragment: BundlesListFragment,
    context: Context,
) : ArrayAdapter<TypedId>(
    context,
    R.layout.layout_spinner,
    items
) {
    override fun isEnabled(
        position: Int
    ): Boolean {
        val firstOrNull = items.firstOrNull()
        val viewModel = fragment.viewModel
        val allType = viewModel?.allTypeLazy?.value
        // With items [all, monthly] and allType equal to all, only position 0 is disabled. Without
        // a view model, allType is null and every row stays enabled.
        return firstOrNull != allType || position != 0
    }
}
