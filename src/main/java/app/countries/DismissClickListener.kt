package app.countries

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Closes the countries sheet when its close button is tapped; kind 1 is the only kind. */
class DismissClickListener(private val dialog: BottomSheetDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
