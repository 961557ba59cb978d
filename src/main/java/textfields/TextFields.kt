package textfields

import com.google.android.material.textfield.TextInputLayout
import text.StringUtils

/**
 * The text typed into this layout's field; "" when it has no field or no text.
 */
fun TextInputLayout.getText(): String = StringUtils.getText(this)
