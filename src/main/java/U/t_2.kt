/*
 * Implementers write o; each onApplyWindowInsets call goes to o, and o's returned insets are the
 * result.
 */
package U

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener

/** androidx.core.view.OnApplyWindowInsetsListener; o is onApplyWindowInsets. */
interface t_2 : OnApplyWindowInsetsListener {
    fun o(view: View, insets: X_2): X_2

    override fun onApplyWindowInsets(v: View, insets: X_2): X_2 = o(v, insets)
}
