/*
 * Runs one of several deferred actions picked by the integer kind, with target and argument cast
 * to the types that kind expects, so a mismatched pair fails with a cast exception when invoked.
 * Kind 0 builds the preferences file for a PreferencesStoreDelegate. Kinds 1 to 4 open a URL from
 * a fragment, and every other kind clears the service list and shows an error dialog. Only kind 0
 * returns a value; the rest return Unit.
 */
package app.datastore2

import app.navigation.DeferredNavigationAction as FragmentAction
import android.content.ActivityNotFoundException
import android.content.Context
import app.injection2.BaseFragment
import com.selnenia.alfa.features.recharge.CreditTransferVerificationFragment
import com.selnenia.alfa.features.recharge.ScratchCardPayRechargeFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment
import java.io.File
import navigation.NavigationHelper

internal class ActionDispatcher(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = target as Context
                val name = (argument as PreferencesStoreDelegate).name
                // The path is fixed under the application files directory: a store named settings
                // resolves to filesDir/datastore/settings.preferences_pb.
                return File(
                    context.applicationContext.filesDir,
                    "datastore/" + name + ".preferences_pb"
                )
            }

            1 -> {
                // Only kind 1 catches ActivityNotFoundException, so a URL with no app to handle it
                // is ignored here, while kinds 2 to 4 let that exception reach the caller.
                try {
                    NavigationHelper.openUrl(
                        target as BaseFragment<*>,
                        argument as String
                    )
                } catch (_: ActivityNotFoundException) {
                }
                return Unit
            }

            2 -> {
                NavigationHelper.openUrl(
                    target as CreditTransferVerificationFragment,
                    argument as String
                )
                return Unit
            }

            3 -> {
                NavigationHelper.openUrl(
                    target as ScratchCardPayRechargeFragment,
                    argument as String
                )
                return Unit
            }

            4 -> {
                val fragment = target as ServiceDetailsFragment
                val viewModel = fragment.viewModel
                // A fragment without a view model skips the clear but still opens the URL.
                if (viewModel != null) {
                    viewModel.clearServiceList()
                }
                NavigationHelper.openUrl(fragment, argument as String)
                return Unit
            }

            else -> {
                val fragment = target as ServicePinConfirmationFragment
                // The service list is cleared before the message shows.
                fragment.viewModel?.clearServiceList()
                ServicePinConfirmationFragment.showErrorDialog(
                    fragment, argument as String, FragmentAction(
                        8, fragment
                    )
                )
                return Unit
            }
        }
    }
}
