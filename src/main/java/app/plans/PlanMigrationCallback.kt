/*
 * Handles the result of an account details request during migration and posts it to the view
 * model's planEvents, either as success carrying the plan or as an error message.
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

class PlanMigrationCallback(
    private val viewModel: PlanMigrationDetailsViewModel,
    private val plan: PlanBundleEntity,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler
) : NavigatingErrorHandler<AccountDetailsDto>(appExceptionFactory, appNavigator) {


    override fun onSuccess(t: AccountDetailsDto) {
        // Success is posted only when the plan's lineType equals the session's device id;
        // otherwise the error_migrated_to_same string is posted.
        viewModel.planEvents.value = if (plan.lineType == viewModel.session.getDeviceId()) {
            Resource.success(plan)
        } else Resource.error(
            viewModel.application.getString(R.string.error_migrated_to_same)
        )
    }



    override fun onFailure(exception: AppException) {
        viewModel.planEvents.value = Resource.error(exception.message)
    }


}
