package app.country

import com.selnenia.alfa.ui.spinner.country.PhoneCountrySpinner

/**
 * The item argument is unused; only the position is applied.
 */
internal class SpinnerSelectionAction(
    private val spinner: PhoneCountrySpinner
) : (CountryItem, Int) -> Unit {

    override fun invoke(country: CountryItem, position: Int) {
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
