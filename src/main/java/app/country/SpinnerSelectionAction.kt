package app.country

import android.widget.ArrayAdapter
import com.selnenia.alfa.ui.spinner.country.PhoneCountrySpinner

/**
 * The item argument is unused; only the position is applied.
 */
class SpinnerSelectionAction(
    private val spinner: PhoneCountrySpinner
) : (Country, Int) -> Unit {

    /** A country picked in the dialog selects its own row of the spinner's adapter. */
    @Suppress("UNCHECKED_CAST")
    fun onCountrySelected(country: Country) =
        invoke(country, (spinner.adapter as ArrayAdapter<Country>).getPosition(country))

    override fun invoke(country: Country, position: Int) {
        spinner.setSelection(position)
        // The adapter is attached only once, on the first selection
        if (!spinner.selectionLocked) {
            spinner.selectionLocked = true
            spinner.countryAdapter?.let {
                spinner.adapter = it
            }
            // The selection is applied again after the adapter swap, since replacing the adapter
            // can reset it.
            spinner.setSelection(position)
        }
    }
}
