/*
 * Finds the BottomSheetBehavior for a view by climbing from the view through its parents until one
 * is laid out in a CoordinatorLayout. That first CoordinatorLayout child decides the result: its
 * behavior if it is a BottomSheetBehavior, otherwise null, with no further search.
 */
package app.ui.navigation

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

object BottomSheetUtils {
    fun findBottomSheetBehavior(view: View): BottomSheetBehavior<*>? {
        val params: ViewGroup.LayoutParams? = view.getLayoutParams()
        if (params is CoordinatorLayout.LayoutParams) {
            val behavior: CoordinatorLayout.Behavior<*>? = params.behavior
            if (behavior is BottomSheetBehavior<*>) {
                return behavior
            }
            return null
        }
        // Not a direct CoordinatorLayout child: keep searching up the view hierarchy
        val parent = view.parent
        // The search ends with null once the parent is no longer a View, as at the hierarchy root.
        return if (parent is View) findBottomSheetBehavior(parent) else null
    }
}
