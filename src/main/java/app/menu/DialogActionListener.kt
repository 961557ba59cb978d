/*
 * Runs one of four dialog button actions, chosen by kind: log out and restart at login, ask for
 * location permissions, start a bundle renewal through the view model, or delete a number. The
 * button index i is not used.
 */
package app.menu

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import app.injection2.BaseFragment
import app.location.fetch.ActivityLocationFetcher
import permission.PermissionHelper
import app.service.catalog.ServiceType
import app.state.Resource
import app.tellenex.TelleNexNumber
import kotlin.Pair
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.data.entity.ServiceBundleInfo
import com.selnenia.alfa.features.authentication.LoginActivity
import com.selnenia.alfa.features.services.ServiceBundlesFragment
import com.selnenia.alfa.features.services.tellenex.TelleNexNumbersFragment
import repository.SettingsStore

/**
 * kind fixes the expected types: 0 needs BaseFragment and SettingsStore, 1 ActivityLocationFetcher
 * and Activity, 2 ServiceBundlesFragment and AlfaServiceDetails.Bundle, and any other
 * TelleNexNumbersFragment and TelleNexNumber. A mismatch throws ClassCastException on click.
 */
class DialogActionListener(
    private val target: Any,
    private val kind: Int,
    private val extra: Any
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when(kind) {
            0 -> {
                target as BaseFragment<*>

                (extra as SettingsStore).logout()
                // The logout above has already run, so a detached fragment is logged out but never
                // reaches the login screen.
                val activity = target.activity ?: return
                target.startActivity(

                    LoginActivity.IntentBuilder.createIntent(
                        activity,
                        false
                    ).apply {
                        // NEW_TASK together with CLEAR_TASK starts login in a new task with the
                        // old task cleared, so Back cannot return to the logged-out screens.
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                )

            }
            1 -> {

                target as ActivityLocationFetcher
                val activity =  extra as Activity
                // Both fine and coarse location are requested. The result comes back with the
                // fetcher's own request code.
                PermissionHelper.requestPermissions(
                    target.permissionRequestCode,
                    activity,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
            2 -> {
                target as ServiceBundlesFragment
                val bundle = extra as AlfaServiceDetails.Bundle
                // With no view model the click does nothing.
                target.viewModel?.run {
                    val details = bundle.run {
                        // The new bundle info is built from the bundle's bundleName, bundleValue
                        // and name; the last argument is null.
                        ServiceBundleInfo(
                            bundleName,
                            bundleValue,
                            name,
                            null
                        )
                    }

                    manager.bundleInfo = details
                    // manager.details must already be set, or the !! below throws
                    // NullPointerException. Only the second part of the pair changes, to RENEW.
                    val lastDetails = manager.details
                    manager.details  = Pair(
                        lastDetails!!.first,
                        ServiceType.RENEW
                    )
                    // This is emitted last, so observers already see the updated bundleInfo and
                    // details.
                    subscribeEvent.value = Resource.success(lastDetails.first)
                }
            }
            else -> {
                target as TelleNexNumbersFragment
                extra as TelleNexNumber
                // Deletion is handed to the fragment's numbers view model.
                target.numbersViewModel.deleteNumber(extra)
            }

        }
    }
}
