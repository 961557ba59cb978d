/*
 * Handles a splash dialog button by kind: kind 0 logs out, clears the session and restarts the
 * splash fragment; other kinds finish the host activity if attached.
 */
package app.launch

import android.content.DialogInterface
import com.selnenia.alfa.features.launch.SplashFragment

internal class SplashRetryClickListener(
    private val fragment: SplashFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val fragment = fragment
                val viewModel = fragment.viewModel
                // Without a view model the session is left as it is, but the fragment still
                // restarts.
                if (viewModel != null) {
                    with(viewModel.session) {
                        logout()
                        clearSession()
                    }
                }
                fragment.restart()
            }

            else -> {
                val activity = fragment.activity
                if (activity != null) {
                    activity.finish()
                }
            }
        }
    }
}
