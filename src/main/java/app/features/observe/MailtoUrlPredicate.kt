/*
 * Matches non-null URLs starting with mailto:, case-sensitively; the companion holds one shared
 * instance.
 */
package app.features.observe

class MailtoUrlPredicate : (String?) -> Boolean {
    override fun invoke(url: String?) = url?.startsWith("mailto:") == true

    companion object {
        val MAILTO_PREDICATE = MailtoUrlPredicate()
    }
}
