package app.injection2

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.fragment.app.Fragment

object StatusBarHeight {

    private var cachedHeight: Int? = null
    private var fallbackApplied: Boolean = false
    var defaultHeight: Int? = null

    /** The action bar height read from the theme, shared by all fragments once known. */
    var cachedActionBarHeight: Int? = null

    // A cached fallback value is not trusted; the lookup is retried until the real dimension is found.
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(resources: Resources): Int {

        if (cachedHeight != null && !fallbackApplied) {
            return cachedHeight!!
        }

        val resourceId = resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        ).takeIf { it > 0 }

        val height = when {
            resourceId != null ->
                resources.getDimensionPixelSize(resourceId).also {
                    fallbackApplied = false
                }

            else ->
                25.also {
                    fallbackApplied = true
                }
        }

        cachedHeight = height
        return height
    }

    fun getFragmentStatusBarHeight(fragment: Fragment): Int =
        getStatusBarHeight(fragment.resources)
}
