package extensions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Closes the soft keyboard of this activity's window, whichever view has the focus. */
fun Activity.hideSoftInput() {
    val token = (currentFocus ?: window.decorView).windowToken
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
}

object KeyboardUtils {
    /** Closes the soft keyboard of the fragment's activity; a detached fragment does nothing. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        fragment.activity?.hideSoftInput()
    }
}
