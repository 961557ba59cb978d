package app.fleet

import app.model.DashboardItem

/** A tap on a fleet row's auto-renew action, handed the row's item. */
fun interface AutoRenewTapped {
    fun onItemSelected(item: DashboardItem)

    /** DashboardFleetAdapter calls the listener directly; the same tap. */
    operator fun invoke(item: DashboardItem) = onItemSelected(item)
}
