/*
 * Finishes the splash fragment's host activity when a dialog button is clicked. Both kinds do the
 * same, and nothing happens if the fragment is no longer attached to an activity.
 */
package app.launch

import android.content.DialogInterface
import com.selnenia.alfa.features.launch.SplashFragment

internal class SplashFinishClickListener(
    private val fragment: SplashFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val activity = fragment.activity
                if (activity != null) {
                    activity.finish()
                }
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
