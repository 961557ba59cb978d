/*
 * Sends a transfer request through moveToPreRecharge with the stored session key, source id,
 * target id and note, and passes the response through UnitMapper so the stream yields Unit.
 */
package app.recharge

import api.request2.TransferRequest
import app.injection2.ActionDispatcher
import app.network.ServiceApi
import repository.SettingsStore
import usecase.UseCase

class TransferUseCase(

    private val api: ServiceApi,

    private val session: SettingsStore

) : UseCase<TransferUseCase.TransferParams, Unit>() {

    @Suppress("UNCHECKED_CAST")
    override fun execute(params: TransferParams): tb.d_2<Unit> {

        return (Gb.u_2(
            api.moveToPreRecharge(
                TransferRequest(
                    session.getSessionKey(),
                    params.sourceId,
                    params.targetId,
                    params.note
                )
            ),
            ActionDispatcher(3, UnitMapper)
        ) as tb.d_2<Unit>)
    }

    /**
     * All three fields may be null and are placed in the request unchanged.
     */
    class TransferParams(

        val sourceId: String?,
        val targetId: String?,
        val note: String?
    )
}
