/*
 * Turns the result of a number switch into HomeViewModel2 state. A success becomes a success
 * event. Any error becomes an error event, and one specific error code also stores the number as
 * the session nickname.
 */
package app.home.ui

import app.data.mapping.ValueHolder
import app.injection2.BaseResultCallback
import app.state.Resource
import com.selnenia.alfa.exception.AppException
import app.exception.AppExceptionFactory

class SessionCallback(
    private val viewModel: HomeViewModel2,
    private val value: String,
    appExceptionFactory: AppExceptionFactory
) : BaseResultCallback<Unit>(appExceptionFactory) {

    override fun onSuccess(result: Unit) {
        viewModel.navigationEvents.value = Resource.success(ValueHolder(Unit))
    }

    override fun onError(exception: AppException) {
        // For code 103 the number is saved as the nickname and posted to messages. The error event
        // below is still posted in every case.
        if (exception.code == 103) {
            viewModel.session.setNickname(value)
            viewModel.messages.value = ValueHolder(value)
        }
        viewModel.navigationEvents.value = Resource.error(exception.message)
    }
}
