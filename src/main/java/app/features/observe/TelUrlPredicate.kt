/*
 * Matches non-null URLs starting with tel:, case-sensitively; the companion holds one shared
 * instance.
 */
package app.features.observe

class TelUrlPredicate : (String?) -> Boolean {
    override fun invoke(url: String?) = url?.startsWith("tel:") == true

    companion object {
        val TEL_PREDICATE = TelUrlPredicate()
    }
}
