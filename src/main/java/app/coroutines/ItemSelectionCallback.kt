package app.coroutines

import dataroaming.DataRoamingCountry

/**
 * Receives the country picked in the data-roaming country sheet.
 */
fun interface ItemSelectionCallback {
    fun onItemSelected(country: DataRoamingCountry)
}
