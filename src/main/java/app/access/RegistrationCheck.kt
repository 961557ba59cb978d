package app.access

import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment

/** Payments need an account: true while no user is logged in on this device. */
fun requiresRegistration(fragment: PayRechargeCategoriesFragment): Boolean = !fragment.session.isUserLoggedIn
