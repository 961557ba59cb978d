package callbacks

import app.injection2.DeferredAction
import app.state.Resource
import com.selnenia.alfa.features.services.ServiceDetailsFragment

/**
 * The failure callbacks of the survey lookup that ServiceDetailsStateObserver starts after a
 * service action: the result is then shown without the survey. Kind 4 carries the failed Resource
 * and shows its message as an error; the other kinds carry the result message, which is shown
 * after the pending selection is cleared.
 */
class SurveyClickDispatcher(
    private val fragment: ServiceDetailsFragment,
    private val argument: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        fragment.dismissProgressDialog()
        when (kind) {
            4 -> fragment.showErrorDialog((argument as Resource<*>).message.orEmpty())
            else -> DeferredAction(fragment, argument, 5).invoke()
        }
    }
}
