/*
 * A carrier entry whose string form is only its value.
 */
package dataroaming

data class CarrierItem(
    val title: String,
    val value: String
) {
    override fun toString(): String = value
}
