/*
 * Sends a statement request carrying the stored session key through sendPostPrePinCode. It pairs
 * that call with a lambda that ignores the response and yields the caller's key and value as a
 * Pair, and the result is cast to that pair type.
 */
package app.recharge

import api.request2.StatementRequest
import app.dispatch.ForwardingListener
import app.network.ServiceApi
import repository.SettingsStore
import usecase.UseCase

class AccountStatementUseCase(

    private val api: ServiceApi,

    private val session: SettingsStore

) : UseCase<AccountStatementUseCase.StatementParams, Pair<String?, String?>>() {

    @Suppress("UNCHECKED_CAST")
    override fun execute(p: StatementParams): tb.d_2<Pair<String?, String?>> {

        return (Gb.u_2(
            api.sendPostPrePinCode(
                StatementRequest(session.getSessionKey())
            ),
            ForwardingListener(25){ _: Any? ->
                Pair(p.key, p.value)
            }
        ) as tb.d_2<Pair<String?, String?>>)
    }

    class StatementParams(val key: String?, val value: String?)
}
