package app.widgets

import com.google.android.material.textfield.TextInputLayout

/** Shows the given error under this field; an empty text clears the error. */
fun TextInputLayout.setErrorText(text: String) {
    error = text.ifEmpty { null }
}
