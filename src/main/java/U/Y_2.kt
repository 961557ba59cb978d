package U

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/**
 * androidx.core.view.WindowInsetsControllerCompat's Impl classes (a_2 Impl20, b_2 Impl23, c_2
 * Impl26, d_2 Impl30, f_2 Impl35); the library's public controller picks the same one for the
 * running API level. c is setAppearanceLightStatusBars.
 */
open class Y_2(window: Window, controller: y_2) {
    private val compat = WindowInsetsControllerCompat(window, controller.a)

    fun c(light: Boolean) {
        compat.isAppearanceLightStatusBars = light
    }

    class a_2(window: Window, controller: y_2) : Y_2(window, controller)
    class b_2(window: Window, controller: y_2) : Y_2(window, controller)
    class c_2(window: Window, controller: y_2) : Y_2(window, controller)
    class d_2(window: Window, controller: y_2) : Y_2(window, controller)
    class f_2(window: Window, controller: y_2) : Y_2(window, controller)
}
