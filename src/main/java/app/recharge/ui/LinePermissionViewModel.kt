package app.recharge.ui

/** The categories screen's view model under the name the screen imports. */
typealias LinePermissionViewModel = com.selnenia.alfa.features.recharge.PayRechargeCategoriesViewModel
