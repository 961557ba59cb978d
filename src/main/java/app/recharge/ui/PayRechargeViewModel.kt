package app.recharge.ui

/** The payment screens' view model under the name these screens import. */
typealias PayRechargeViewModel = com.selnenia.alfa.features.recharge.PayRechargeViewModel
