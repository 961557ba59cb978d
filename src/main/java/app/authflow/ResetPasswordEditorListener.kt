/*
 * Handles the keyboard's Done action on the reset-password fields by hiding the soft keyboard and
 * running the fragment's validation manager, if one is set.
 */
package app.authflow

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.selnenia.alfa.features.authentication.ResetPasswordFragment

class ResetPasswordEditorListener(val fragment: ResetPasswordFragment)
    : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // hide the keyboard
            val src = v.context.getSystemService(Context.INPUT_METHOD_SERVICE)
            (src as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
            // perform validation
            fragment.validationManager?.validate()
            // Returning true marks the action as consumed, so the TextView does not run its own
            // Done handling.
            return true
        }
        // Every other action falls through to the TextView's default handling.
        return false
    }
}
