/*
 * Resizes a bottom sheet dialog as it appears so that it fills the fragment's screen height below
 * the status bar, less a small margin, by changing the layout height of the sheet's design bottom
 * sheet view.
 */
package app.dataroaming.ui

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.state.statusBarHeight
import app.util.dpToPx
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.onesignal.h1_2

class BottomSheetShowListener(private val sheet: BottomSheetDialog, fragment: BaseFragment) : DialogInterface.OnShowListener {

    private val fragment: BaseFragment

    init {
        this.fragment = fragment
    }

    override fun onShow(dialog: DialogInterface?) {
        val root = sheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // If the dialog has no design bottom sheet view, the sheet keeps its existing height.
        if (root != null) {
            val params = root.layoutParams as ViewGroup.LayoutParams
            // Screen height below the status bar, minus a 16dp margin
            val available = fragment.resources.displayMetrics.heightPixels - fragment.statusBarHeight
            params.height = available - h1_2.z(sheet.context.dpToPx(16f))
            root.layoutParams = params
        }
    }
}
