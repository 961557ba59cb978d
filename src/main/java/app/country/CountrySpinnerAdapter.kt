package app.country

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.selnenia.alfa.R

/**
 * Adapter for the country spinner.
 * The selected item shows just the dial code next to the flag.
 */
class CountrySpinnerAdapter(
        context: Context,
        private val countries: List<Country>,
        private val repo: CountryRepository
    ) :
    ArrayAdapter<Country>(context, R.layout.list_item_country_spinner, ArrayList(countries)) {

    /**
     * The drop-down rows use the base class's default rendering; the closed spinner is drawn by
     * getView below.
     */
    override fun getDropDownView(position: Int, cachedView: View?, parent: ViewGroup): View? =
        super.getDropDownView(position, cachedView, parent)

    override fun getView(position: Int, cachedView: View?, parent: ViewGroup): View {
        // Reuses the base class's drop-down inflation of list_item_country_spinner. The cast only
        // holds while that layout's root is a TextView.
        return (super.getDropDownView(position, cachedView, parent) as TextView)
                .apply {
                    // Reads the constructor list, not the adapter's own copy, so add or remove
                    // calls on the adapter do not reach this view.
                    val country = countries[position]
                    text = country.code
                    // 0 clears the start drawable, so a recycled view never keeps another
                    // country's flag.
                    val flagResource = repo.flagResource(country.countryISOCode) ?: 0

                    setCompoundDrawablesRelativeWithIntrinsicBounds(flagResource, 0, 0, 0)
                }
    }
}
