/*
 * Switches a text field's end icon as its text changes. Non-empty text shows one icon with the
 * fragment's helper as its click listener, and empty or null text shows another icon with no click
 * listener.
 */
package app.fleet

import android.text.Editable
import android.text.TextWatcher

import com.selnenia.alfa.features.vpnadmin.ManageMyFleetFragment
import com.google.android.material.textfield.TextInputLayout

class EndIconTextWatcher(
    val layout: TextInputLayout,
    val fragment: ManageMyFleetFragment
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.isNotEmpty()) {
            layout.setEndIconDrawable(2131230783)
            layout.setEndIconOnClickListener(fragment.helper)
        } else {
            layout.setEndIconDrawable(2131230895)
            layout.setEndIconOnClickListener(null)
        }
    }
}
