package utils

import com.google.android.material.textfield.TextInputLayout

/** The text typed into this field, or "" when it has no edit text yet. */
fun TextInputLayout.textValue(): String = editText?.text?.toString() ?: ""
