/*
 * Runs a no-argument action chosen by kind. Kind 0 dismisses the SMS screen's progress dialog and
 * shows the Resource's data as an error. Every other kind dismisses the service PIN screen's
 * progress dialog and shows value as a message.
 */
package app.listeners

import app.fleet.DeferredTask
import app.injection2.BaseFragment
import app.features.observe.showMessageDialog
import app.state.Resource
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment
import com.selnenia.alfa.features.sms.SendSMSFragment
import kotlin.jvm.internal.Lambda

class InvokeDispatcher(
    val fragment: BaseFragment<*>,
    val value: Any?,
    val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                with(fragment as SendSMSFragment) {
                    dismissProgressDialog()
                    // data!! throws when the Resource carries no data.
                    showErrorDialog((value as Resource<*>).data!! as String)
                }
            }

            else -> {
                with(fragment as ServicePinConfirmationFragment) {
                    dismissProgressDialog()
                    showMessageDialog(value as String, DeferredTask(9, this))
                }
            }
        }
    }
}
