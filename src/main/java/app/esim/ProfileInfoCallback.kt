/*
 * Member-fetch handler for getProfile's success path. It maps the fetched members to their numbers
 * and appends the session's current number when it is missing. It posts that list with the loaded
 * profile to profileResult. A failure posts the error message with getProfile as the retry.
 */
package app.esim

import app.dto.VpnMembersResponse
import app.injection2.NavigatingErrorHandler
import app.injection2.SessionExpiryHandler
import app.model.UserInfo
import app.state.Resource
import com.selnenia.alfa.exception.AppException
import app.exception.AppExceptionFactory

class ProfileInfoCallback(
    private val viewModel: EsimRequestViewModel,
    private val info: UserInfo,
    exceptionFactory: AppExceptionFactory,
    navigator: SessionExpiryHandler
) : NavigatingErrorHandler<List<VpnMembersResponse.VpnMember>>(
    exceptionFactory,
    navigator
) {
    override fun onSuccess(data: List<VpnMembersResponse.VpnMember>) {
        // This is the same merge as getProfile's failure branch. [A] with current B gives [A, B],
        // and [A, B] with current B stays unchanged.
        val contacts = data.map { item -> item.msisdnNumber.orEmpty() }.toMutableList()
        if (contacts.contains(viewModel.session.getCurrentNumber().orEmpty()).not())
            contacts.add(viewModel.session.getCurrentNumber().orEmpty())
        viewModel.profileResult.value = Resource.success(Pair(info, contacts))
    }

    override fun onFailure(e: AppException) {
        viewModel.profileResult.value = Resource.error(e.message, viewModel::getProfile)
    }
}
