package extensions

import com.google.android.material.textfield.TextInputLayout

/** Writes the text into the layout's edit text; a layout without one is left as it is. */
fun TextInputLayout.setText(text: CharSequence?) {
    editText?.setText(text)
}
