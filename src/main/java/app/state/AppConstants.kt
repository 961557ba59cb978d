/*
 * Defines the Plans, Bundles and Services tabs with ids "1" to "3" and groups them in tabs, beside
 * a password pattern.
 */
package app.state

import app.model.ParcelItem

object AppConstants {
    val plansTab = ParcelItem(id = "1", name = "Plans", iconRes = 2131755338)

    val bundlesTab = ParcelItem(id = "2", name = "Bundles", iconRes = 2131755017)

    val servicesTab = ParcelItem(id = "3", name = "Services", 2131755346)

    val tabs = fc.h_2.e(plansTab, bundlesTab, servicesTab)
    const val passwordPattern = "(?=^.{8,}$)(?=.*\\d)(?=.*[!@_#\$%^&*]+)(?![.\\n])(?=.*[A-Z])(?=.*[a-z]).*$"
}
