/*
 * Sends an added donation amount for an entry with the session key. On that result, it returns the
 * entry paired with the amount, both taken from the input parameters.
 */
package app.donation

import Gb.u_2
import com.selnenia.alfa.data.entity.Give4LifeEntry
import app.network.ServiceApi
import repository.SettingsStore
import api.request2.NgoPaymentRequest
import tb.d_2
import usecase.UseCase

class UpdateEntryUseCase constructor(
    val api: ServiceApi,
    val session: SettingsStore,
) : UseCase<UpdateEntryUseCase.UpdateParams, Pair<Give4LifeEntry, Double>>() {

    override fun buildUseCaseSingle(params: UpdateParams): d_2<Pair<Give4LifeEntry, Double>> {

        // As with pin submission, 2.5 is sent as "2.5" with the entry id, but no note is
        // sent.
        val request = NgoPaymentRequest(
            session.getSessionKey(),
            params.amount.toString(),
            params.entry.id
        )

        // The response body is not read. The caller gets back exactly what it passed in.
        return u_2(api.addDonationAmount(request)) {
            Pair(params.entry, params.amount)
        }
    }

    /**
     * Both fields are required. The entry supplies only its id to the request.
     */
    class UpdateParams(
        val entry: Give4LifeEntry,
        val amount: Double,
    )
}
