/*
 * Handles screen-level button clicks chosen by actionId, casting owner to the fragment or activity
 * each branch needs. Branches validate input before sending an SMS, and open notification screens
 * only if the session has notifications enabled. Others show dialogs, write filter choices back to
 * a view model, or navigate. An owner of the wrong type throws ClassCastException on click, and a
 * null binding or view model turns the branches that need them into no-ops.
 */
package app.listeners

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.features.observe.BaseMenuFragment
import app.callbacks.DialogClickListener
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.MyAccountFragment
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.features.telnorex.TelnoRexFilterFragment
import com.selnenia.alfa.features.more.MoreInfoFragment
import com.selnenia.alfa.features.plans.PlansCategoriesFragment
import com.selnenia.alfa.features.recharge.PayMyBillFragment
import com.selnenia.alfa.features.sms.SendSMSFragment
import com.selnenia.alfa.features.support.SupportFragment
import com.selnenia.alfa.features.vpnadmin.ManageMyFleetDetailsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.country.Country as PhoneCountryItem
import com.selnenia.alfa.databinding.FragmentSendSmsBinding
import navigation.NavigationHelper
import kotlinx.coroutines.launch
import app.telnorex.TelnoRexFilterParams
import text.StringUtils
import app.validation.PhoneNumbers
import app.account.ui.confirmAccess

class ScreenClickListener(val actionId: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val f = owner as SendSMSFragment
                val binding = f.binding
                if (binding != null) {
                    val b = binding as FragmentSendSmsBinding
                    val phoneLayout = b.mobileNumberLayout
                    // missing is true for empty input. valid1 checks the same text with
                    // PhoneNumbers, passing 2 as the first argument and the spinner's country
                    // code.
                    val missing = StringUtils.inputText(phoneLayout).length == 0
                    val country = b.countrySpinner.selectedItem as PhoneCountryItem
                    val valid1 = PhoneNumbers.isValidNumber(2, country.code, StringUtils.inputText(phoneLayout))

                    // Either failure shows a single non-cancelable dialog with only an OK button,
                    // and nothing is sent.
                    if (missing || !valid1) {
                        MaterialAlertDialogBuilder(f.requireActivity())
                            .setMessage(R.string.add_required_fields_dial)
                            .setPositiveButton(android.R.string.ok, null)
                            .setCancelable(false)
                            .show()
                    } else {
                        // The input is read again for sending, and the message body comes from
                        // messageLayout. sendSms is skipped if the view model is null.
                        val phone = StringUtils.inputText(phoneLayout)
                        val selectedCountry = b.countrySpinner.selectedItem as PhoneCountryItem
                        f.viewModel?.sendSms(
                            phone,
                            selectedCountry.code,
                            StringUtils.inputText(b.messageLayout)
                        )
                    }
                }
            }
            1 -> {
                val f = owner as SupportFragment
                // With notifications enabled, the click goes straight to the notification center.
                // Otherwise a dialog asks first: its positive button is handled by
                // DialogClickListener with id 0, and cancel only dismisses it.
                if (f.session.isNotificationsEnabled()) {
                    NavigationHelper.findNavController(f).navigate(R.id.from_dash_to_notification_center, null, null)
                } else {
                    MaterialAlertDialogBuilder(f.requireActivity())
                        .setMessage(R.string.enable_notifications_dialog_msg)
                        .setPositiveButton(
                            R.string.okay,
                            DialogClickListener(0, f)
                        )
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                }
            }
            2 -> {
                val f = owner as MyAccountFragment
                // confirmAccess runs in a coroutine tied to the fragment's view lifecycle owner, not
                // to the listener.
                NavigationHelper.lifecycleScope(f.viewLifecycleOwner).launch {
                    confirmAccess(f)
                }
            }
            3 -> {
                val f = owner as ManageMyFleetDetailsFragment
                // The message is looked up by a raw string resource id.
                val message = f.getString(2132017572)
                f.showErrorDialog(message)
            }
            4 -> {
                // The star projection lets any BaseMenuFragment subclass serve as owner, whatever
                // its type argument.
                val f = owner as BaseMenuFragment<*>
                // Enabled notifications open the notification screen; disabled ones show the
                // fragment's confirm dialog instead.
                if (f.session.isNotificationsEnabled()) {
                    f.openNotifications()
                } else {
                    f.showConfirmDialog2()
                }
            }
            5 -> {
                val f = owner as MainActivity
                // The floating menu is closed first, then the nav_host controller found on the
                // activity navigates to the more screen.
                f.fabController?.close()

                val navigation = NavigationHelper.navControllerOf(f, R.id.nav_host)
                navigation.navigate(R.id.from_dash_to_more, null, null)
            }
            6 -> {
                val f = owner as TelnoRexFilterFragment
                val vm = f.viewModel
                if (vm != null) {
                    // With no saved selection, a default TelnoRexFilterParams replaces whatever
                    // filterParams held.
                    val params = f.selectionState ?: TelnoRexFilterParams()
                    vm.filterParams.value = params
                }

                // The screen is popped even when the view model is null, so every click leaves the
                // filter screen.
                NavigationHelper.findNavController(f).popBackStack()
            }
            7 -> {
                val f = owner as MoreInfoFragment
                NavigationHelper.findNavController(f).navigate(R.id.from_more_to_profile, null, null)
            }
            8 -> {
                val f = owner as PlansCategoriesFragment
                val activity = f.activity
                // With no attached activity, the dialog is not shown.
                activity?.let {
                    MaterialAlertDialogBuilder(it)
                        .setMessage(R.string.enable_message)
                        .setPositiveButton(2132017284, null)
                        .show()
                }
            }
            else -> {
                val f = owner as PayMyBillFragment
                // Any actionId not matched above opens the card form through an action that
                // carries no arguments.
                NavigationHelper.findNavController(f).navigate(ActionOnlyNavDirections(R.id.from_home_to_billing_card_form))
            }
        }
    }
}
