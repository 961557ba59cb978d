package app.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Starts activities from screens without failing when no app takes the intent. */
object IntentLauncher {

    /** Starts [intent]; when nothing handles it, [errorMessage] is shown only if [showError]. */
    fun startActivitySafely(fragment: Fragment, intent: Intent, showError: Boolean, errorMessage: String) {
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            if (showError) Toast.makeText(fragment.requireContext(), errorMessage, Toast.LENGTH_LONG).show()
        }
    }
}
