package app.dashboard

import app.model.DashboardItem

/** Taps on a dashboard service cell; MyDashboardFragment hands it to ServiceListAdapter as a lambda. */
fun interface ServiceListener {
    fun onItemClick(item: DashboardItem)

    /** The name ClickDispatcher2 calls; the same tap. */
    fun onItemSelected(item: DashboardItem) = onItemClick(item)
}
