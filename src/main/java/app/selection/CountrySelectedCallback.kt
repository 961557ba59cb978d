package app.selection

import app.coroutines.ItemSelectionCallback
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment
import dataroaming.DataRoamingCountry

/** A country picked in the countries sheet becomes the data-roaming screen's selected country. */
class CountrySelectedCallback(private val fragment: DataRoamingFragment) : ItemSelectionCallback {
    override fun onItemSelected(country: DataRoamingCountry) {
        fragment.bindState(country)
    }
}
