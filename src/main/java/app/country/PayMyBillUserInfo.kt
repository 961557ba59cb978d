package app.country

import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.PayMyBillFragment

/** The stored user lacks a valid first name, last name or email: the user is asked for a valid one. */
fun PayMyBillFragment.onInvalidUserInfo() {
    showErrorDialog(getString(R.string.valid_email_address_form))
}
