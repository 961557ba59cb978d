/*
 * Picks one of two session-keyed API calls by the constructor mode and maps the reply to a string.
 */
package app.support2

import Gb.u_2
import app.network.ServiceApi
import plans.ConsumerSubscriber
import repository.SettingsStore
import request.PlanRequest
import request.UnblockingCodeRequest
import tb.d_2
import usecase.UseCase

// Mode 0 loads the plan names; any other mode loads the unblocking code for a plan
class PlanUseCase(private val api: ServiceApi, private val session: SettingsStore, private val mode: Int) :
    UseCase<Any, String>(0) {

    override fun execute(params: Any): d_2<String?> = when (mode) {
        // Returns the reply's pukValue, with null mapped to an empty string; params is ignored in
        // this branch.
        0 -> u_2(
            api.planBundleCommercialNames(PlanRequest(session.getSessionKey())),
            ItemNameMapper.PukValues
        )

        else -> {
            // In this branch params must be a ConsumerSubscriber; any other type makes the cast
            // throw ClassCastException.
            params as ConsumerSubscriber
            // Sends the session key, the user's phone number (empty if there is no user) and the
            // plan id; a null unblocking code passes through as null.
            u_2(
                api.getUnblockingCode(
                    UnblockingCodeRequest(
                        session.getSessionKey(),
                        session.getUser2()?.phoneNumber ?: "",
                        params.planId
                    )
                ),
                ItemNameMapper.UnblockingCode
            )
        }
    }
}
