/*
 * Predicate that returns true only when the value is a TextView or one of its subclasses; null
 * gives false.
 */
package app.dataroaming.ui

import android.widget.TextView

class TextViewFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return value is TextView
    }
}
