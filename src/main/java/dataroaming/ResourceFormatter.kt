/*
 * Fills string resources with a value, using the cached application resources. An empty or missing
 * value is shown as the included-in-your-package text.
 */
package dataroaming

import app.base.AppDependencies
import com.selnenia.alfa.R
import com.selnenia.alfa.app.App
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ResourceFormatter {

    /**
     * This is resolved once at construction, so the application must already be an App instance by
     * then.
     */
    private val resources = (AppDependencies.dataHolder.application as App).getCachedResources()
    private val unlimitedText = resources.getString(R.string.included_in_your_package)
    val fallbackText: String get() = unlimitedText
    private val numberFormat = DecimalFormat("#,##0.#########").apply {
        decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
    }

    fun formatResource(resId: Int, value: String?): String {
        if (value.isNullOrEmpty()) return unlimitedText

        // A value that parses as a Double goes straight into the resource. Otherwise DecimalFormat
        // with English symbols tries to parse it: "1,024" fails the Double parse but passes here,
        // so it is formatted, while "abc" is returned unchanged.
        return if (value.toDoubleOrNull() == null) {
            val parsedValue = try {
                numberFormat.parse(value)
            } catch (e: Exception) {
                null
            }
            if (parsedValue != null) resources.getString(resId, value) else value
        } else {
            resources.getString(resId, value)
        }
    }

    fun getResourceString(resourceId: Int): String = resources.getString(resourceId)

}
