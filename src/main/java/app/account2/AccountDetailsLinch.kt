package app.account2

import app.model.DashboardItem
import app.model.PlanDetailsItem

/** What AccountDetailsUseCase emits: the plan summary and the account's bundles (CallbackDispatcher kind 6). */
typealias AccountDetailsLinch = Pair<PlanDetailsItem, List<DashboardItem>>
