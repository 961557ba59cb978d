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

    @JvmStatic
    fun textOf(input: TextView): String = getText(input)

    @JvmStatic
    fun textOf(layout: TextInputLayout): String = getText(layout)

    @JvmStatic
    fun inputText(input: TextView): String = getText(input)

    @JvmStatic
    fun inputText(layout: TextInputLayout): String = getText(layout)

    @JvmStatic
    fun getLayoutText(layout: TextInputLayout): String = getText(layout)

    /** Writes the text into the input; a layout without an edit text is left as it is. */
    @JvmStatic
    fun setText(input: TextView, text: String?) {
        input.text = text
    }

    @JvmStatic
    fun setText(layout: TextInputLayout, text: String?) {
        layout.editText?.let { setText(it, text) }
    }

    @JvmStatic
    fun setInputText(input: TextView, text: String?) = setText(input, text)

    @JvmStatic
    fun setInputText(layout: TextInputLayout, text: String?) = setText(layout, text)

    @JvmStatic
    fun setLayoutText(layout: TextInputLayout, text: String?) = setText(layout, text)

    /** Joins two values around the separator; a missing value counts as "". */
    @JvmStatic
    fun join(first: String?, separator: String, second: String?): String =
        first.orEmpty() + separator + second.orEmpty()

    @JvmStatic
    fun concat(first: String?, separator: String, second: String?): String = join(first, separator, second)

    /** Replaces every occurrence of the placeholder; a missing text gives "". */
    @JvmStatic
    fun replacePlaceholder(text: String?, placeholder: String, value: String): String =
        text.orEmpty().replace(placeholder, value)
}
