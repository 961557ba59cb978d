/*
 * One dialog click listener serves several screens. kind picks the branch, and owner is cast to
 * the type that branch expects, so a kind paired with the wrong owner fails with a
 * ClassCastException on click. The which argument is ignored, so every button given the same
 * instance behaves the same.
 */
package app.features.observe

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import androidx.navigation.NavOptions
import app.injection2.BaseActivity
import app.location.fetch.ActivityLocationFetcher
import navigation.NavigationHelper
import app.util.AppUtils
import com.selnenia.alfa.R
import com.selnenia.alfa.features.authentication.LoginActivity
import com.selnenia.alfa.features.launch.SplashFragment
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment

/**
 * kind 0 logs out, 1 opens the store page, 2 reports a denied location permission, 3 returns to
 * home, and any other value sends the recharge screen's navigator to root.
 */
class DialogClickAdapter(
    val kind: Int,
    val owner: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        when (kind) {
            0 -> {
                val frag = owner as BaseMenuFragment<*>
                // The session is logged out before the login screen starts; if the fragment is
                // detached, getActivity returns null and only the logout happens.
                frag.session.logout()
                frag.getActivity()?.let { ctx ->
                    val intent =
                        LoginActivity.IntentBuilder.createIntent(
                            ctx,
                            false,
                        )
                    // These flags start login in a fresh task and clear the existing one, so Back
                    // cannot return to the logged-out screens.
                    intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    )
                    frag.startActivity(intent)
                }
            }
            1 -> {
                val frag = owner as SplashFragment
                try {
                    AppUtils.openPlayStore(frag)
                    // The activity finishes only if opening the store did not throw; on
                    // ActivityNotFoundException an alert is shown instead and the activity stays.
                    frag.getActivity()?.finish()
                } catch (e: ActivityNotFoundException) {
                    frag.showAlert("Your device does not have Google Play Store installed. Please make sure Google Play Store is installed.")
                }
            }
            2 -> {
                val listener = (owner as ActivityLocationFetcher).listener
                // A null listener makes the click a no-op.
                listener?.onPermissionDenied()
            }
            3 -> (owner as BaseActivity).let { act ->
                val current = NavigationHelper.findNavController(act, R.id.navHost).currentDestination?.id!!
                NavigationHelper.findNavController(act, R.id.navHost).navigate(
                    R.id.homeFragment,
                    null,
                    NavOptions.Builder().setPopUpTo(current, true).build(),
                )
            }
            else -> (owner as PayRechargeCategoriesFragment).appNavigator.navigateToRoot()
        }
    }
}
