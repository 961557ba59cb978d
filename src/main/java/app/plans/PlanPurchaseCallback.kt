/*
 * Handles the account refresh that buyPlan starts. On success it checks whether the plan can be
 * bought online and posts either the plan or a reason to the view model's planEvent. On failure it
 * posts the exception message as an error.
 */
package app.plans

import app.dto.AccountDetailsDto
import app.exception.AppExceptionFactory
import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import app.model.PlanBundleEntity
import app.state.Resource
import com.selnenia.alfa.R
import com.selnenia.alfa.exception.AppException

class PlanPurchaseCallback(
    private val viewModel: BundleDetailsViewModel,
    private val plan: PlanBundleEntity,
    exceptionFactory: AppExceptionFactory,
    sessionExpiryHandler: SessionExpiryHandler
) : NavigatingErrorHandler<AccountDetailsDto>(
    exceptionFactory,
    sessionExpiryHandler
) {

    override fun onSuccess(
        t: AccountDetailsDto
    ) {
        val context = viewModel.context
        // The checks run in order and the first one that fails picks the message. For a plan that
        // is not online and also has no related service, only plan_never_online is shown.
        val resource = when  {
            !plan.canSubscribeOnline ->
                Resource.error(context.getString(R.string.plan_never_online))
            plan.relatedServiceId == null ->
                Resource.error(context.getString(R.string.plan_never_has_service))
            // The plan's lineType must equal the session's getDeviceId() value; otherwise the plan
            // is reported as not subscribable online.
            plan.lineType != viewModel.session.getDeviceId() ->
                Resource.error(context.getString(R.string.plan_couldn_t_be_subscribed_to_online))
            else ->
                Resource.success(plan)
        }
        viewModel.planEvent.value = resource
    }

    override fun onFailure(
        exception: AppException
    ) {
        viewModel.planEvent.value =
            Resource.error(exception.message)
    }
}
