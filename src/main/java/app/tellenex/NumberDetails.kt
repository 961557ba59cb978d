/*
 * Wraps the raw response behind a secondary number: a shared bundle item for postpaid lines, or
 * secondary and service items for prepaid lines.
 */
package app.tellenex

import api.response.SecondaryServicesResponse
import api.response.SharedBundleResponse

sealed interface NumberDetails {
    class PostpaidDetails(val item: SharedBundleResponse.SharedBundleItem) : NumberDetails
    class PrepaidDetails(val secondary: SecondaryServicesResponse.SecondaryItem, val service: SecondaryServicesResponse.ServiceItem) : NumberDetails
}
