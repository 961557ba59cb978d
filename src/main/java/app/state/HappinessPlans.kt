/*
 * Holds two fixed progress items. The first is a percent entry with value 100 and max 0. The
 * second is a non-percent entry with value 24 and max 7.
 */
package app.state

import app.model.ProgressItem

object HappinessPlans {



    val items: List<ProgressItem> = fc.h_2.e(
        ProgressItem(
            value = 100.0,
            formattedValue = "100",
            maxValue = 0.0,
            name = "HAPPINESS PROVIDER",
            unit = "",
            isPercent = true
        ),
        ProgressItem(
            value = 24.0,
            formattedValue = "24",
            maxValue = 7.0,
            name = "CUSTOMER SUPPORT",
            unit = "",
            isPercent = false
        )
    )
}
