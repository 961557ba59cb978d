/*
 * Picks status and navigation bar styles from the luminance of their colors, applies them through
 * an implementation chosen by SDK level, and paints the SystemBarsLayout. The helpers below set
 * icon lightness and insetsToHandle on a BaseActivity's insets layout.
 */
package app.injection2

import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.ViewGroup
import app.insets.BarColors
import app.insets.SystemBarsLayout
import com.selnenia.alfa.R
import J.a_2
import U.H_2
import U.L_2
import U.Y_2
import e.g_2
import e.j_2
import e.k
import e.l_2
import e.m_2
import e.n_2
import e.o_2
import e.w_2
import e.x_2
import e.y_2

/**
 * The navigation color is always R.color.status_bar; only the status color can be passed in.
 */
fun g_2.applySystemBarColors(statusBarColor: Int = a_2.b(this, R.color.status_bar)) {
    val displayWhiteBottomBar = a_2.b(this, R.color.status_bar)

    val navigationBarLuma = displayWhiteBottomBar.let {
        val r = (it shr 16 and 0xFF) / 255.0
        val g = (it shr 8 and 0xFF) / 255.0
        val b = (it and 0xFF) / 255.0
        // Relative luminance from the RGB bytes, with alpha masked out. Example: 0xFF000000 gives
        // 0 and 0xFFFFFFFF gives 1.0.
        b * 0.0722 + (g * 0.7152 + r * 0.2126)
    }

    val forceLightStatusBar = statusBarColor.let {
        val r = (it shr 16 and 0xFF) / 255.0
        val g = (it shr 8 and 0xFF) / 255.0
        val b = (it and 0xFF) / 255.0
        // Below 0.5 counts as a dark color, so black picks y_2(2, dark) and white picks y_2(1,
        // light).
        b * 0.0722 + (g * 0.7152 + r * 0.2126) < 0.5
    }

    val light = x_2.a
    val dark = w_2.a

    val statusBarStyle = if (forceLightStatusBar) {
        y_2(2, dark)
    } else {
        y_2(1, light)
    }

    val navigationBarStyle = if (navigationBarLuma < 0.5) {
        y_2(2, dark)
    } else {
        y_2(1, light)
    }

    val decorView = window.decorView
    val statusBarIsDarkContent = (statusBarStyle.b as (Resources) -> Boolean)(decorView.resources)
    val navigationBarIsDarkContent = (navigationBarStyle.b as (Resources) -> Boolean)(decorView.resources)

    val impl: o_2 = j_2.a ?: if (Build.VERSION.SDK_INT >= 29) {
        n_2()
    } else if (Build.VERSION.SDK_INT >= 26) {
        m_2()
    } else if (Build.VERSION.SDK_INT >= 23) {
        l_2()
    } else {
        // Only the fallback implementation is cached for later calls
        k().also { j_2.a = it }
    }
    impl.a(
        statusBarStyle,
        navigationBarStyle,
        window,
        decorView,
        statusBarIsDarkContent,
        navigationBarIsDarkContent
    )

    // For BaseActivity an empty content view means colors wait in pendingColors; otherwise
    // insetsView is painted at once.
    if (this is BaseActivity) {
        val root = findViewById<View>(android.R.id.content)
        root.let {
            if ((it as ViewGroup).childCount == 0) {
                // Content not set yet: the colors are applied once the insets layout is created
                pendingColors = BarColors(statusBarColor, displayWhiteBottomBar)
            } else {
                insetsView?.apply {
                    setStatusBarColor(statusBarColor)
                    setNavigationBarColor(displayWhiteBottomBar)
                }
            }
        }
    } else {
        // Other activities paint the first SystemBarsLayout found among the views L_2 yields from
        // the decor view; if none is found nothing is painted.
        val content = window.decorView as? ViewGroup
        content?.let { container ->
            val bar = L_2(0, container)
                .filterIsInstance<SystemBarsLayout>()
                .firstOrNull()
            bar?.apply {
                setStatusBarColor(statusBarColor)
                setNavigationBarColor(displayWhiteBottomBar)
            }
        }
    }
}

fun BaseActivity.setLightStatusIcons(light: Boolean) {
    applyInsetsAppearance(6, light)
}

fun BaseActivity.setLightNavigationIcons(light: Boolean) {
    applyInsetsAppearance(135, light)
}

fun BaseActivity.applyInsetsAppearance(insetsToHandle: Int, light: Boolean) {
    // Does nothing until wrapContent has created the insets layout.
    val bar = insetsView ?: return
    val viewController = U.y_2(bar)
    val controller = if (Build.VERSION.SDK_INT >= 35) {
        Y_2.f_2(window, viewController)
    } else if (Build.VERSION.SDK_INT >= 30) {
        Y_2.d_2(window, viewController)
    } else if (Build.VERSION.SDK_INT >= 26) {
        Y_2.c_2(window, viewController)
    } else if (Build.VERSION.SDK_INT >= 23) {
        Y_2.b_2(window, viewController)
    } else {
        Y_2.a_2(window, viewController)
    }
    // The controller class is chosen by SDK level, from 35 down to below 23; after the light flag
    // is set, insetsToHandle is updated before H_2.c_2.c is called on the layout.
    controller.c(light)
    bar.insetsToHandle = insetsToHandle
    H_2.c_2.c(bar)
}
