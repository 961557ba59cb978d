package text

import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

/**
 * Reads an input's text as a plain String; a missing text reads as "".
 */
object StringUtils {
    @JvmStatic
    fun getText(input: TextView): String = input.text?.toString() ?: ""

    @JvmStatic
    fun getText(layout: TextInputLayout): String = layout.editText?.let { getText(it) } ?: ""
}
