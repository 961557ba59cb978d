package e

import android.view.View
import android.view.Window

/**
 * androidx.activity.EdgeToEdgeImpl; a is setUp. The implementations hand on to the library's own
 * EdgeToEdgeApiNN classes, which the library keeps package-private, so they are reached by name.
 */
abstract class o_2(apiClassName: String) {
    private val impl: Any = Class.forName("androidx.activity.$apiClassName")
        .getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    fun a(
        statusBarStyle: y_2,
        navigationBarStyle: y_2,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    ) {
        val setUp = impl.javaClass.getMethod(
            "setUp",
            statusBarStyle.style.javaClass, navigationBarStyle.style.javaClass,
            Window::class.java, View::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType
        )
        setUp.isAccessible = true
        setUp.invoke(impl, statusBarStyle.style, navigationBarStyle.style, window, view, statusBarIsDark, navigationBarIsDark)
    }
}

/** androidx.activity.EdgeToEdgeApi21. */
class k : o_2("EdgeToEdgeApi21")

/** androidx.activity.EdgeToEdgeApi23. */
class l_2 : o_2("EdgeToEdgeApi23")

/** androidx.activity.EdgeToEdgeApi26. */
class m_2 : o_2("EdgeToEdgeApi26")

/** androidx.activity.EdgeToEdgeApi29. */
class n_2 : o_2("EdgeToEdgeApi29")
