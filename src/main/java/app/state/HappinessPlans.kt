package app.state

import app.model.ProgressItem

object HappinessPlans {



    /**
     * Each id holds the same number as its success text, once as a Double and once as a String, so
     * edit them together. Only the first entry is a happy provider.
     */
    val items: List<ProgressItem> = fc.h_2.e(
        ProgressItem(
            id = 100.0,
            success = "100",
            error = 0.0,
            providerName = "HAPPINESS PROVIDER",
            providerImage = "",
            isHappyProvider =true
        ),
        ProgressItem(
            id = 24.0,
            success = "24",
            error = 7.0,
            providerName = "CUSTOMER SUPPORT",
            providerImage = "",
            isHappyProvider =false
        )
    )
}
