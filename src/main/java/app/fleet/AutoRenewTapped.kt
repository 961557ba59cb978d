package app.fleet

import app.model.DashboardItem

/** A tap on a fleet row's auto-renew action, handed the row's item. */
typealias AutoRenewTapped = (DashboardItem) -> Unit
