/*
 * Listens to a category spinner and, for any real category, reports through the fragment's view
 * model whether that category's label equals the view model's default title.
 */
package app.callbacks

import android.view.View
import android.widget.AdapterView
import app.state.Resource
import app.support2.FormData.Option
import com.selnenia.alfa.features.support.SubmitSuggestionsFragment

class CategorySpinnerListener(private val submitSuggestionsFragment: SubmitSuggestionsFragment, private val categories: MutableList<Option>) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

        // Entry 0 emits nothing, and no entry emits anything while the fragment has no view model.
        if (position != 0) {
            val viewModel = submitSuggestionsFragment.viewModel ?: return
            // Position 0 is the placeholder entry, so categories are shifted by one
            val formCategory = categories[position - 1]
            // j gets Resource.loading() first and then Resource.success. For example, picking
            // position 2 compares categories[1].label with defaultTitle.
            with(viewModel.loadingEvent) {
                j(Resource.loading())
                j(Resource.success(formCategory.label == viewModel.defaultTitle))
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // Do nothing.
    }
}
