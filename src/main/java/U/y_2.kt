package U

import android.view.View

/** androidx.core.view.SoftwareKeyboardControllerCompat over the view (a). */
class y_2(@JvmField val a: View)
