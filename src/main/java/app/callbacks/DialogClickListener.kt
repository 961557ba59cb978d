/*
 * Lets one DialogInterface.OnClickListener class serve several dialogs: kind chooses the action
 * that runs on click, and target is cast to the type that action needs. The dialog and the clicked
 * button index are never read, so every button wired to the same listener does the same thing.
 */
package app.callbacks

import android.content.DialogInterface
import android.content.Intent
import app.features.observe.ViewBindingFragment
import app.tellenex.TelleNexNumber
import app.state.Resource
import com.selnenia.alfa.features.account.ManageProfileActivity
import com.selnenia.alfa.features.authentication.LoginActivity
import com.selnenia.alfa.features.launch.SplashFragment
import com.selnenia.alfa.features.plans.PlanDetailsFragment
import com.selnenia.alfa.features.services.tellenex.TelleNexNumbersFragment
import com.selnenia.alfa.features.support.SupportFragment
import app.location.fetch.FragmentLocationFetcher

class DialogClickListener(
    val kind: Int,
    val target: Any,
) : DialogInterface.OnClickListener {

    /**
     * Builds a listener of kind 6, which the else branch handles.
     */
    constructor(fragment: TelleNexNumbersFragment, item: TelleNexNumber) : this(6, fragment)

    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> (target as SupportFragment).appNavigator.restartSession()
            1 -> (target as com.onesignal.d_2.a_2).b()
            2 -> (target as SplashFragment).viewModel.proceed()
            3 -> (target as FragmentLocationFetcher).listener?.onPermissionDenied()
            4 -> {
                val frag = target as PlanDetailsFragment
                frag.startActivity(
                    LoginActivity.IntentBuilder.createIntent(frag.requireActivity(), false).apply {
                        // Clearing the task and starting a new one leaves the login screen as the
                        // only activity, so Back cannot return to the plan details.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            }
            // Skips the launch when the fragment is not attached to an activity.
            5 -> (target as ViewBindingFragment<*, *>).activity?.let { act ->
                (target as ViewBindingFragment<*, *>).startActivity(Intent(act, ManageProfileActivity::class.java))
            }
            else -> (target as TelleNexNumbersFragment).numbersViewModel.fetchResult.setValue(Resource.success(""))
        }
    }
}
