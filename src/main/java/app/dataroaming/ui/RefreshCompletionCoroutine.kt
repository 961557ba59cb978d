/*
 * Marks tariff selection as succeeded, reloads countries and carriers, then re-emits the selected
 * country.
 */
package app.dataroaming.ui

import app.data.mapping.ValueHolder as Event
import app.state.Resource

internal fun DataRoamingViewModel.refreshCompletion() {
    tariffSelectionState.setValue(Resource.success(Unit))

    getRoamingCountries(true)
    getCarriers()

    carriersEvents.setValue(Event(selectedCountry))
}
