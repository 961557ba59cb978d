package app.snapshot

/**
 * What the account screen knows of the line when a search result comes back (SearchViewModel.accountSnapshot):
 * MyAccountFragment.buildAccountMessage picks its message template from it.
 */
sealed class AccountSnapshot {

    /** No account data: the generic template. */
    object Unavailable : AccountSnapshot()

    /** Account data of the given type: the per-type template with the user's name. */
    class Available(val type: Type) : AccountSnapshot()

    enum class Type { PREPAID, POSTPAID, OTHER }

    /** The snapshot the logout card's click sets before its search runs: the line's own account, shown as loaded. */
    object Idle {
        val instance: AccountSnapshot get() = Available(Type.PREPAID)
    }
}
