package app.util

import com.google.android.material.textfield.TextInputLayout

/** The text in this field's edit text, or "" when it has none. */
fun TextInputLayout.text(): String = editText?.text?.toString() ?: ""

/** Puts the given text into this field's edit text. */
fun TextInputLayout.text(value: String?) {
    editText?.setText(value)
}
