package U

import android.view.View
import androidx.core.view.ViewCompat

/** androidx.core.view.ViewCompat; c_2.c is requestApplyInsets, d_2.e getElevation. */
object H_2 {
    /** d_2.e is getElevation. */
    object d_2 {
        @JvmStatic
        fun e(view: View): Float = ViewCompat.getElevation(view)
    }

    object c_2 {
        @JvmStatic
        fun c(view: View) = ViewCompat.requestApplyInsets(view)
    }
}
