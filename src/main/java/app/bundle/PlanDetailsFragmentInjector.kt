/*
 * Ignores its request and always returns a holder with a null value; ServiceActionUseCase uses it
 * on the number-action path.
 */
package app.bundle

import app.data.mapping.ValueHolder
import app.dto.PinCodeRequest

object PlanDetailsFragmentInjector : (PinCodeRequest) -> ValueHolder<String?> {
    override fun invoke(clientUsageStatisticsRequest: PinCodeRequest): ValueHolder<String?> {
        return ValueHolder(null)
    }
}
