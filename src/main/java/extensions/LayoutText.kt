package extensions

import text.StringUtils
import com.google.android.material.textfield.TextInputLayout

/** The text typed in the layout's field, or "" when it has none. */
fun TextInputLayout.getLayoutText(): String = StringUtils.getText(this)

/** Puts text into the layout's field; a layout without a field is left as it is. */
fun TextInputLayout.setLayoutText(text: String) {
    editText?.setText(text)
}
