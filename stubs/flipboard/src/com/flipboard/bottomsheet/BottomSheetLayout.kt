// Stand-in for Flipboard's bottomsheet library (BottomSheetLayout, not on Maven Central): a FrameLayout
// that shows one sheet view pinned to its bottom edge over the content.
package com.flipboard.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

class BottomSheetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The sheet shown now, or null when none is shown. */
    var sheetView: View? = null
        private set

    /** showWithSheetView: replaces any shown sheet with view and brings it up. */
    fun i(view: View) {
        dismissSheet()
        sheetView = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        h()
    }

    /** peekSheet: makes the shown sheet visible above the content. */
    fun h() {
        val view = sheetView ?: return
        view.visibility = View.VISIBLE
        view.bringToFront()
    }

    /** Takes the shown sheet away; nothing happens when none is shown. */
    fun dismissSheet() {
        sheetView?.let { removeView(it) }
        sheetView = null
    }
}
