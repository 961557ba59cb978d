package dropdown

import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/** A dropdown field's end icon: checked while the field's popup shows. */
class DropdownIconDelegate(val layout: TextInputLayout, val autoCompleteView: AutoCompleteTextView) {
    /** Whether the popup was showing when last checked. */
    var popupShowing: Boolean = false

    fun setIconChecked(checked: Boolean) {
        layout.setEndIconActivated(checked)
    }
}
