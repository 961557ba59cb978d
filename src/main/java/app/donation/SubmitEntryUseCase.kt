/*
 * Sends a donation PIN request and, on that result, returns the submitted entry paired with the
 * amount.
 */
package app.donation

import Gb.u_2
import com.selnenia.alfa.data.entity.Give4LifeEntry
import app.network.ServiceApi
import repository.SettingsStore
import api.request2.NgoPinRequest
import tb.d_2
import usecase.UseCase

class SubmitEntryUseCase constructor(
    val api: ServiceApi,
    val session: SettingsStore,
) : UseCase<SubmitEntryUseCase.SubmitParams, Pair<Give4LifeEntry, Double>>() {

    override fun buildUseCaseSingle(params: SubmitParams): d_2<Pair<Give4LifeEntry, Double>> {

        // The amount is sent as its Double string, so 10.0 becomes "10.0". A null entry name is
        // sent as "".
        val request = NgoPinRequest(
            session.getSessionKey(),
            params.amount.toString(),
            params.entry.name ?: "",
            params.note
        )

        // The pair is built from the input parameters, not from the response.
        return u_2(api.submitDonationPinCode(request)) { Pair(params.entry, params.amount) }

    }

    class SubmitParams(
        val entry: Give4LifeEntry,
        val amount: Double,
        val note: String,
    )
}
