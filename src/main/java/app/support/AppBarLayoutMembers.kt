package app.support

import android.graphics.drawable.Drawable
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout

// AppBarLayout's members under the short names the decompiled MultiAdapter uses: g = lastInsets
// (private), v = statusBarForeground, topInset = getTopInset() (package-private).
private val lastInsetsField = AppBarLayout::class.java.getDeclaredField("lastInsets").apply { isAccessible = true }
private val topInsetMethod = AppBarLayout::class.java.getDeclaredMethod("getTopInset").apply { isAccessible = true }

internal var AppBarLayout.g: WindowInsetsCompat?
    get() = lastInsetsField.get(this) as WindowInsetsCompat?
    set(value) = lastInsetsField.set(this, value)

internal val AppBarLayout.v: Drawable?
    get() = statusBarForeground

internal val AppBarLayout.topInset: Int
    get() = topInsetMethod.invoke(this) as Int
