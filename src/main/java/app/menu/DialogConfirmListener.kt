/*
 * Handles a dialog confirm by kind. Kind 0 expects a RequestESIMActivity and a SettingsStore; it
 * logs out and restarts at login in a cleared task. Any other kind expects a
 * ServicePreferredNumbersFragment and a String, and marks that number for removal. A type mismatch
 * throws ClassCastException on click.
 */
package app.menu

import android.content.DialogInterface
import android.content.Intent
import com.selnenia.alfa.features.account.esim.RequestESIMActivity
import com.selnenia.alfa.features.authentication.LoginActivity
import com.selnenia.alfa.features.services.ServicePreferredNumbersFragment
import app.service.catalog.ServiceType
import app.state.Resource
import kotlin.Pair
import repository.SettingsStore

class DialogConfirmListener(
    private val target: Any,
    private val kind: Int,
    private val extra: Any
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when(kind) {
            0 -> {
                target as RequestESIMActivity

                (extra as SettingsStore).logout()
                target.startActivity(
                    LoginActivity.IntentBuilder.createIntent(
                        target,
                        false
                    ).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                )

            }
            else -> {
                target as ServicePreferredNumbersFragment
                extra as String

                target.viewModel?.run {
                    // If there are no current details, this returns from onClick and nothing
                    // changes.
                    val details = manager.details?.first?:return
                    // the view model's service state is changed in place.
                    manager.apply {
                        // The string goes into the second slot of sessionInfo; the first is null.
                        sessionInfo = Pair(null, extra)
                        this.details = Pair(details, ServiceType.REMOVE_NUMBER)
                    }

                    // This is emitted after both manager fields are set, so observers read the new
                    // state.
                    refreshOutsideAfterRcn.value = Resource.success(details)
                }
            }
        }
    }
}
