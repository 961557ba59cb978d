/*
 * One progress reading. extraCount is declared in the body, so it stays outside equals, hashCode
 * and copy.
 */
package app.model

data class ProgressItem(val value: Double, val formattedValue: String?, val maxValue: Double, val name: String?, val unit: String?, val isPercent: Boolean) {
    var extraCount: Int? = null
}
