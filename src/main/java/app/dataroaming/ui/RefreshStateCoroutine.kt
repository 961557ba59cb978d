/*
 * Marks tariff selection as loading; refreshCompletion later sets success.
 */
package app.dataroaming.ui

import app.state.Resource

internal fun DataRoamingViewModel.refreshState() {
    tariffSelectionState.setValue(Resource.loading())
}
