/*
 * Filters the country picker's list as the query changes and drops focus from the search box on
 * submit; both callbacks return true to mark the event handled.
 */
package app.country

import androidx.appcompat.widget.SearchView

class CountrySearchListener(
    private val searchView: SearchView,
    private val fragment: CountryPickerDialogFragment
) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean = true.also { a(newText) }

    override fun onQueryTextSubmit(query: String?): Boolean = true.also { b() }

    fun a(query: String?) {
        (fragment.recyclerView.adapter as? CountryListAdapter)?.apply {
            // A null or empty query shows the full items list. Otherwise a case-insensitive
            // substring match on the label applies, so "fr" keeps "France (+33)" and digits match
            // the code.
            val searchTerm = if (query.isNullOrEmpty()) null else query
            sortedItems.beginBatchedUpdates()
            sortedItems.replaceAll(items.let {
                if (searchTerm == null) {
                    //no search query
                    it
                } else {
                    //filter as per search query
                    it.filter { country ->
                        country.toString().contains(
                            other = searchTerm,
                            ignoreCase = true
                        )
                    }
                }
            })
            sortedItems.endBatchedUpdates()
        }
        //scroll to top of list
        fragment.recyclerView.scrollToPosition(0)
    }

    fun b() {
        searchView.clearFocus()
    }
}
