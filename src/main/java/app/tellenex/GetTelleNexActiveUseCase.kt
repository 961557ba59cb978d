/*
 * Builds a map from each service name to a ServiceStatus, reading its source from the request
 * type. "Prepaid" lists PAM services whose status is "s". Other types read the shared bundle
 * details for the given service id. Any exception or missing list ends as an empty map.
 */
package app.tellenex

import api.request.AccessTokenRequest
import api.request.MsisdnRequest
import app.network.ServiceApi
import app.exception.AppExceptionFactory
import repository.SettingsStore
import usecase.BaseUseCase

class GetTelleNexActiveUseCase(
    private val api: ServiceApi,
    private val session: SettingsStore,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase<GetTelleNexActiveUseCase.ActiveRequest, Map<String, ServiceStatus>>() {

    class ActiveRequest(val serviceId: String?, val type: String)

    override suspend fun performAction(request: ActiveRequest): Map<String, ServiceStatus> {
        return try {
            if (request.type == "Prepaid") {
                api.listPamServices(AccessTokenRequest(session.getSessionKey()))
                    .listOfSecondaryServiceList
                    ?.filter { it.serviceStatus == "s" }
                    ?.associate { secondary ->
                        session.getAppLanguage()
                        // True only when the list is non-null and non-empty, so both null and []
                        // give false.
                        val hasSubSecondaries = secondary.listOfSecondaries.let { !(it == null || it.isEmpty()) }
                        // A null service name becomes the "" key, and associate keeps the last
                        // entry when two keys repeat.
                        secondary.service.orEmpty() to ServiceStatus(secondary.bundleValue, hasSubSecondaries)
                    }
            } else {
                api.getSharedBundleDetails(MsisdnRequest(session.getSessionKey(), request.serviceId))
                    .sharedBundleDetails
                    ?.associate { b ->
                        session.getAppLanguage()
                        // Shared products have no bundle value, and each one is flagged as having
                        // sub-secondaries.
                        b.sharedProduct.orEmpty() to ServiceStatus(null, true)
                    }
            }
        } catch (e: Exception) {
            // The exception is dropped and the result becomes null, which the elvis below turns
            // into an empty map, just like a null list from the API.
            null
        } ?: emptyMap()
    }
}
