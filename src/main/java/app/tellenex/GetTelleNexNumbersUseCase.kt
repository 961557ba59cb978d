/*
 * Lists the numbers linked to a service as TelleNexNumber rows, choosing the API by request type.
 * "Prepaid" takes the secondaries of every PAM service with status "s". Other types map the shared
 * bundle details for the given service id. Each row keeps its source record in originalDetails. A
 * failed call or a missing list yields an empty list.
 */
package app.tellenex

import api.request.AccessTokenRequest
import api.request.MsisdnRequest
import app.network.ServiceApi
import com.selnenia.alfa.R
import com.selnenia.alfa.app.App
import app.exception.AppExceptionFactory
import repository.SettingsStore
import usecase.BaseUseCase

class GetTelleNexNumbersUseCase(
    private val api: ServiceApi,
    private val session: SettingsStore,
    private val appExceptionFactory: AppExceptionFactory,
    private val app: App,
) : BaseUseCase<GetTelleNexNumbersUseCase.NumbersRequest, List<TelleNexNumber>>() {

    class NumbersRequest(val serviceId: String?, val type: String)

    override suspend fun performAction(request: NumbersRequest): List<TelleNexNumber> {
        /**
         * Resources are read once here and used below to turn status codes into localized labels.
         */
        val res = app.resources
        return if (request.type == "Prepaid") {
            try {
                api.listPamServices(AccessTokenRequest(session.getSessionKey()))
                    .listOfSecondaryServiceList
                    ?.filter { it.serviceStatus == "s" }
                    ?.flatMap { serviceData ->
                        serviceData.listOfSecondaries?.map { s ->
                            val status = when (s.secondaryStatus) {
                                "s" -> res.getString(R.string.activated)
                                "w" -> res.getString(R.string.pending)
                                else -> ""
                            }
                            // "s" shows as activated and "w" as pending; any other code gets an
                            // empty label and is inactive. A quota that doesn't parse gives a null
                            // quota while quotaFormatted keeps the raw text, e.g. "2.5" gives 2.5
                            // and "2.5", and "5GB" gives null and "5GB".
                            TelleNexNumber(
                                number = s.secondaryValue.orEmpty(),
                                statusLabel = status,
                                isActive = s.secondaryStatus == "s",
                                quota = s.secondaryQuota?.toBigDecimalOrNull(),
                                quotaFormatted = s.secondaryQuota.orEmpty(),
                                originalDetails = NumberDetails.PrepaidDetails(s, serviceData),
                            )
                        }.orEmpty()
                    }
            } catch (e: Exception) {
                // In the prepaid branch a failure gives null without calling appExceptionFactory,
                // so nothing is reported.
                null
            }
        } else {
            try {
                api.getSharedBundleDetails(MsisdnRequest(session.getSessionKey(), request.serviceId))
                    .sharedBundleDetails
                    ?.map {
                        // The raw request status text serves as the label. Only the exact,
                        // case-sensitive value "Active" counts as active, so "active" is inactive.
                        // Quota parsing follows the same rule as the prepaid rows.
                        TelleNexNumber(
                            number = it.secondaryNumber.orEmpty(),
                            statusLabel = it.sharingRequestStatus.orEmpty(),
                            isActive = it.sharingRequestStatus == "Active",
                            quota = it.sharedQuota?.toBigDecimalOrNull(),
                            quotaFormatted = it.sharedQuota.orEmpty(),
                            originalDetails = NumberDetails.PostpaidDetails(it),
                        )
                    }
            } catch (e: Exception) {
                // Only the postpaid branch passes the exception to the factory before falling back
                // to null.
                appExceptionFactory.handle(e)
                null
            }
        }.orEmpty()
    }
}
