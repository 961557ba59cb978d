package U

import android.view.View
import androidx.core.view.ViewCompat

/** androidx.core.view.ViewCompat; c_2.c is requestApplyInsets. */
object H_2 {
    object c_2 {
        @JvmStatic
        fun c(view: View) = ViewCompat.requestApplyInsets(view)
    }
}
