/*
 * Routes a view click to one of several handlers, picked by the integer type given at
 * construction, with owner and argument cast to whatever that branch expects. Type 0 hands a
 * Country to a CountryListAdapter's selectionHandler, 2 passes an item and currency to a
 * CurrencyRatesAdapter's listener, 3 runs the pay-bill confirmation, and any other value renews a
 * bundle through BundleAdapter. Nothing checks the casts against the type, so pairing a type with
 * the wrong owner or argument throws ClassCastException when the view is clicked.
 */
package app.country

import android.util.Patterns
import android.view.View
import app.binding.OptionRowBinding
import app.model.BillDetails
import app.model.PayRechargeItem
import app.recharge.ui.CurrencyRatesAdapter
import app.recharge.ui.PayMyBillConfirmationDialogAction
import app.services.ui.BundleAdapter
import app.state.Resource
import app.validation.AlphanumericPatterns
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.features.recharge.PayMyBillFragment
import com.google.android.material.bottomsheet.b_2
import java.util.Locale

class ActionClickListener(private val owner: Any, private val type: Int, private val argument: Any?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (owner as CountryListAdapter).selectionHandler(argument as Country)
            }
            // The argument must be a () -> Unit, and it runs only after the owner's dismiss call
            // returns.
            1 -> {
                (owner as b_2).dismiss()
                (argument as () -> Unit).invoke()
            }
            2 -> {
                val _this = owner as CurrencyRatesAdapter
                _this.listener.onItemSelected(
                    argument as PayRechargeItem,
                    _this.currency
                )
            }
            3 -> {
                owner as com.selnenia.alfa.databinding.FragmentPayMyBillBinding
                argument as PayMyBillFragment

                // With the radio button unchecked the click does nothing at all.
                if (owner.radioButton.isChecked) {
                    val session = argument.session
                    val user = session.getUser2()
                    val emailPattern = Patterns.EMAIL_ADDRESS

                    // Every check must pass: first and last name non-blank and matching the
                    // alphanumeric pattern, and email non-blank and a valid address. Any failure
                    // goes to onInvalidUserInfo instead.
                    if (user?.firstName.isNullOrBlank().not()
                        && AlphanumericPatterns.pattern.matches(user?.firstName.orEmpty())
                        && user?.lastName.isNullOrBlank().not()
                        && AlphanumericPatterns.pattern.matches(user?.lastName.orEmpty())
                        && user?.email.isNullOrBlank().not() && emailPattern.matcher(user?.email.orEmpty())
                            .matches()
                    ) {
                        val dueCurrency = argument.createViewModel().message
                        // The due amount text follows the bill currency. For USD 25 the result is
                        // "$25", or "25$" when the app language is "ar". Other currencies use the
                        // LBP amount as "25000 LBP", with direction marks around it in Arabic. A
                        // missing balance prints as "null".
                        val dueAmount = if (dueCurrency == "USD") {
                            val usdAmount = (argument.createViewModel().balanceLiveData?.value as Resource<BillDetails>?)?.data?.usdAmount
                            if (argument.session.getAppLanguage().equals("ar")) {
                                String.format(Locale.ENGLISH, "%s$", usdAmount)
                            } else {
                                String.format(Locale.ENGLISH, "$%s", usdAmount)
                            }
                        } else {
                            val lbpAmount =
                                (argument.createViewModel().balanceLiveData?.value as Resource<BillDetails>?)?.data?.lbpAmount
                            String.format(
                                Locale.getDefault(),
                                if (argument.session.getAppLanguage().equals("ar")) "\u200E%s LBP\u200F" else "%s LBP",
                                lbpAmount
                            )
                        }
                        val localization = argument.getString(R.string.valid_email_address_form)

                        argument.showLocalizedDialog(
                            argument.localizationsFetcher,
                            arrayOf(
                                "_-_invalid_-_" to localization,
                                "pay_and_recharge_confirmation_message" to argument.getString(
                                    R.string.confirmation_based_on_due_currency
                                )
                            ),
                            PayMyBillConfirmationDialogAction(argument, dueAmount)
                        )
                    } else {
                        argument.onInvalidUserInfo()
                    }
                }
            }
            else -> {
                (owner as BundleAdapter).onRenew(argument as AlfaServiceDetails.Bundle)
            }
        }
    }
}
