/*
 * Handles a dialog button click by kind: kind 0 logs out, clears the session and restarts the
 * splash screen; kind 1 reruns a failed Resource; any other kind pops the payment web view's back
 * stack.
 */
package app.launch

import android.content.DialogInterface
import app.state.Resource
import com.selnenia.alfa.features.launch.SplashFragment
import com.selnenia.alfa.features.recharge.PaymentWebViewFragment
import navigation.NavigationHelper

internal class DialogButtonHandler(
    private val kind: Int,
    private val target: Any?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val fragment = target as SplashFragment
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    with(viewModel.session) {
                        logout()
                        clearSession()
                    }
                }
                fragment.restart()
            }

            1 -> {
                (target as Resource<*>).retry!!.invoke()
            }

            else -> {
                try {
                    // Any exception here, including a failed cast of the target, is swallowed.
                    NavigationHelper.findNavController(target as PaymentWebViewFragment)
                        .popBackStack()
                } catch (_: Exception) {
                }
                return
            }
        }
    }
}
