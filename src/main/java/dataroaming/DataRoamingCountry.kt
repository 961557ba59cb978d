/*
 * A roaming country keyed by code and ISO, with a mutable favorite flag.
 */
package dataroaming

data class DataRoamingCountry(
    val code: String,
    val iso: String,
    val label: String,
    var isFavorite: Boolean
)
