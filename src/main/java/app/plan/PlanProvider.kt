/*
 * Ignores its Unit parameter and returns tb.d_2.g applied to AppConstants.tabs.
 */
package app.plan

import app.state.AppConstants
import usecase.UseCase

class PlanProvider(type: Int) : UseCase<Unit, Any>(type) {

    override fun createResult(params: Unit): tb.d_2<Any?> {
        return tb.d_2.g(AppConstants.tabs)
    }
}
