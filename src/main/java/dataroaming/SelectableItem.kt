/*
 * A label and value pair with a mutable selected flag, initially false.
 */
package dataroaming

class SelectableItem(
    val label: String,
    val value: String
) {

    var selected: Boolean = false

}
