/*
 * Groups a line's consumption details, its service rows, its line type and its status.
 */
package app.fleet

import app.model.DashboardItem
import app.model.PlanDetailsItem

data class DashboardFleetInfo(
    val consumption: PlanDetailsItem,
    val services: List<DashboardItem>,
    val lineType: String,
    val lineStatus: String
)
