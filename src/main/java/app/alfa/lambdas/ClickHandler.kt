package app.alfa.lambdas

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import app.features.observe.hideKeyboard
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.media3.ui.PlayerControlView
import app.account.ui.AccountDialogClickListener
import app.account.ui.confirmAccess
import com.selnenia.alfa.databinding.FragmentPayADepositBinding as DepositBinding
import app.binding.MobileNumbersBinding
import com.selnenia.alfa.databinding.FragmentServiceDetailsBinding as TelleNexBinding
import app.dataroaming.ui.DataRoamingSearchFragment
import app.home.ui.ItemPickerFragment
import app.data.mapping.isFragmentAppDebuggable
import app.recharge.ui.DepositConfirmDialogCallback
import app.services.ui.ActionServicePreferredNumbersFragmentToServicePreferredNumberDetailsFragment as PreferredNumberDetailsArgs
import app.ui.handlers.DialogClickListener
import app.validation.AlphanumericPatterns
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.MyAccountFragment
import com.selnenia.alfa.features.authentication.LoginActivity
import com.selnenia.alfa.features.chat.LiveChatInfoFragment
import com.selnenia.alfa.features.dataroaming.DataRoamingActivity
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.features.telnorex.TelnoRexFragment
import com.selnenia.alfa.features.more.MoreInfoFragment
import com.selnenia.alfa.features.more.SocialMediaFragment
import com.selnenia.alfa.features.plans.PlansListFragment
import com.selnenia.alfa.features.recharge.PayADepositFragment
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment
import com.selnenia.alfa.features.services.ServiceEOCNumberFragment
import com.selnenia.alfa.features.services.ServicePreferredNumberDetailsFragment
import com.selnenia.alfa.features.services.ServicePreferredNumbersFragment
import com.selnenia.alfa.features.support.SupportFragment
import com.google.android.material.datepicker.MaterialDatePicker
import app.dialog.AlertDialogBuilder
import app.util2.Money as AmountFormatter
import java.math.BigDecimal
import java.util.Locale
import text.StringUtils
import navigation.NavigationHelper
import ui.callbacks.ActionPresenter
import app.alfa.lambdas.ShopSectionFragment as FetchRoamingInfoLambda
import app.dashboard.ServiceListAdapter
import app.launch.SplashRefreshAction
import app.model.DashboardItem
import app.model.PlanBundleEntity
import app.model.ShopService
import app.binding.FragmentManageProfileBinding
import com.selnenia.alfa.features.account.ManageProfileFragment
import com.selnenia.alfa.features.plans.BundleDetailsFragment
import com.selnenia.alfa.features.shop.ShopServiceDetailsFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

// Shared click listener; kind selects which screen's action runs on target.
class ClickHandler(val kind: Int, val target: Any?) : View.OnClickListener {

    // The second form (requester, actionType, args), kept from ClickHandler.2.kt: args must have
    // the type cast in the actionType branch.
    private var requester: Any? = null
    private var actionType = 0
    private var args: Any? = null

    constructor(requester: Any, actionType: Int, args: Any) : this(-1, null) {
        this.requester = requester
        this.actionType = actionType
        this.args = args
    }

    override fun onClick(view: View?) {
        if (args != null) {
            onRequesterClick()
            return
        }
        when (kind) {
            0 -> (target as FetchRoamingInfoLambda).navigateToOption("Prepaid")
            1 -> (target as ActionPresenter).dismiss()
            2 -> NavigationHelper.findNavController(target as SupportFragment)
                .navigate(R.id.action_support_to_support_send_complaint_email, null, null)
            3 -> {
                val fragment: MyAccountFragment = target as MyAccountFragment
                val lifecycleOwner = fragment.viewLifecycleOwner
                NavigationHelper.lifecycleScope(lifecycleOwner).launch { confirmAccess(fragment) }
            }
            4 -> (target as MobileNumbersBinding).actionButton.callOnClick()
            5 -> {
                val fragment: LiveChatInfoFragment = target as LiveChatInfoFragment
                fragment.hideKeyboard()
                fragment.validator?.validate()
            }
            6 -> (target as DataRoamingActivity).viewModel.getTariffsUpdated()
            7 -> (target as DataRoamingSearchFragment).resetSearchUi()
            8 -> {
                val fragment: ItemPickerFragment = target as ItemPickerFragment
                val activity = fragment.activity
                if (activity != null) {
                    // 335577088: NEW_TASK | CLEAR_TOP | CLEAR_TASK
                    fragment.startActivity(LoginActivity.IntentBuilder.createIntent(activity, false, true).setFlags(335577088))
                }
                fragment.dismiss()
            }
            9 -> {
                val activity: MainActivity = target as MainActivity
                activity.fabController?.close()
                NavigationHelper.findActivityNavController(activity, R.id.main_nav_host_fragment)
                    .navigate(R.id.action_main_to_recharge_categories, null, null)
            }
            10 -> {
                val picker = target as MaterialDatePicker<*>
                // The header toggle (calendar/text input) is MaterialDatePicker's own: its button,
                // selector and picker fragment are private, so only the library reaches this click.
                picker.inputMode
            }
            11 -> NavigationHelper.findNavController(target as TelnoRexFragment)
                .navigate(R.id.action_locate_us_to_map, null, null)
            12 -> {
                val fragment: MoreInfoFragment = target as MoreInfoFragment
                if (!fragment.session.isNotificationsEnabled()) {
                    NavigationHelper.findNavController(fragment)
                        .navigate(R.id.action_more_info_to_initial, null, null)
                } else {
                    AlertDialogBuilder(fragment.requireActivity(), 0).setTitle(R.string.more_scroll_item_delete_account)
                        .setMessage(R.string.more_scroll_item_delete_account_message)
                        .setPositiveButton(R.string.yes, DialogClickListener(0, fragment))
                        .setNegativeButton(R.string.no, null as DialogInterface.OnClickListener?)
                        .setCancelable(true).show()
                }
            }
            13 -> NavigationHelper.showToast(target as SocialMediaFragment, R.string.please_submit_to_activate)
            14 -> NavigationHelper.findNavController(target as PlansListFragment)
                .navigate(R.id.action_plans_to_plan_view, null, null)
            15 -> {
                val fragment: PayADepositFragment = target as PayADepositFragment
                fragment.hideKeyboard()
                val viewBinding = fragment.binding
                if (viewBinding != null) {
                    val depositBinding = viewBinding as DepositBinding
                    val transaction = fragment.getSelectedCard()
                    if (transaction == null || transaction.cardId == null) {
                        fragment.showErrorDialog(fragment.getString(R.string.no_card_saved))
                        return
                    }
                    val amount: Double
                    if (transaction.isFixedAmount == true) {
                        val fixedAmount: BigDecimal? = transaction.fixedAmount
                        amount = fixedAmount?.toDouble() ?: 0.0
                    } else {
                        val text: String = StringUtils.textOf(depositBinding.amountInput)
                        if (text.length == 0 || text.toDoubleOrNull() == null) {
                            fragment.showErrorDialog(
                                fragment.getString(R.string.enter_valid_amount)
                            )
                            return
                        }
                        val minAmount: BigDecimal? = transaction.minAmount
                        if (minAmount != null && BigDecimal(text).compareTo(minAmount) < 0) {
                            fragment.showErrorDialog(
                                fragment.getString(R.string.amount_below_limit, minAmount.toLong())
                            )
                            return
                        }
                        val maxAmount: BigDecimal? = transaction.maxAmount
                        if (maxAmount != null && BigDecimal(text).compareTo(maxAmount) > 0) {
                            fragment.showErrorDialog(
                                fragment.getString(R.string.amount_over_limit, maxAmount.toBigInteger())
                            )
                            return
                        }
                        amount = text.toDouble()
                    }
                    if (depositBinding.saveCardCheckBox.isChecked) {
                        val user = fragment.session.getUser2()
                        val firstName = user?.firstName
                        val lastName = user?.lastName
                        val email = user?.email
                        if (firstName != null && !firstName.isBlank() && AlphanumericPatterns.pattern.matches(firstName) && lastName != null && !lastName.isBlank() && AlphanumericPatterns.pattern.matches(lastName) && email != null && !email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            val currency = fragment.viewModel!!.currency
                            val amountLabel: String
                            when (currency) {
                                "USD" -> {
                                    val str = if (fragment.session.getAppLanguage() == "ar") "%s${'$'}" else "${'$'}%s"
                                    amountLabel = String.format(
                                        Locale.ENGLISH,
                                        str,
                                        BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString()
                                    )
                                }
                                else -> {
                                    val str = if (fragment.session.getAppLanguage() == "ar") "\u200e%s LBP\u200f" else "%s LBP"
                                    amountLabel = String.format(
                                        Locale.getDefault(),
                                        str,
                                        AmountFormatter.formatRoundedProduct(
                                            BigDecimal(amount.toString()),
                                            fragment.total!!
                                        )
                                    )
                                }
                            }
                            fragment.showConfirmation(
                                fragment.localizationsFetcher,
                                arrayOf(
                                    Pair("_-_invalid_-_", fragment.getString(R.string.continue_save_card)),
                                    Pair(
                                        if (currency == "USD") {
                                            "_-_invalid_-_"
                                        } else {
                                            "pay_and_recharge_confirmation_message"
                                        },
                                        fragment.getString(R.string.confirm_pay_lb_card_content)
                                    )
                                ),
                                DepositConfirmDialogCallback(
                                    fragment,
                                    amountLabel,
                                    amount
                                )
                            )
                        } else {
                            fragment.showConfirmDialog()
                        }
                    }
                }
            }
            16 -> {
                val fragment: PayRechargeCategoriesFragment = target as PayRechargeCategoriesFragment
                if (isFragmentAppDebuggable(fragment)) {
                    val messageView: TextView =
                        AlertDialogBuilder(fragment.requireActivity(), 0)
                            .setMessage(R.string.emulator_developer_menu_warning)
                            .setPositiveButton(
                                android.R.string.ok,
                                PayRechargeCategoriesFragment.TerminateActivityListener(fragment)
                            ).setCancelable(false).show().findViewById<TextView>(android.R.id.message)!!
                    messageView.letterSpacing = -0.05f
                    messageView.typeface = Typeface.DEFAULT_BOLD
                } else if (fragment.session.getDeviceId() != "Postpaid") {
                    if (!fragment.session.isNotificationsEnabled()) {
                        AlertDialogBuilder(fragment.requireActivity(), 0)
                            .setTitle(R.string.guest_promo_only_dialog_title)
                            .setMessage(R.string.guest_promo_only_dialog_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    } else {
                        AlertDialogBuilder(fragment.requireActivity(), 0)
                            .setMessage(R.string.more_scroll_item_delete_account_message)
                            .setPositiveButton(
                                R.string.yes,
                                AccountDialogClickListener(fragment, 1)
                            )
                            .setNegativeButton(android.R.string.cancel, null)
                            .show()
                    }
                } else {
                    val bundle = Bundle()
                    NavigationHelper.findNavController(fragment)
                        .navigate(R.id.action_recharge_categories_to_postpaid_landing, bundle, null)
                }
            }
            17 -> (target as TelleNexBinding).toggleSwitch.toggle()
            18 -> (target as ServiceEOCNumberFragment).textResultLauncher
                .launch("android.permission.READ_CONTACTS")
            19 -> (target as ServicePreferredNumberDetailsFragment).textResultLauncher
                .launch("android.permission.READ_CONTACTS")
            20 -> {
                val fragment = target as ServicePreferredNumbersFragment
                NavigationHelper.findNavController(fragment)
                    .navigate(PreferredNumberDetailsArgs(preferredNumber = null, needPin = true))
            }
            else -> {
                // The "auto" row of the player's text-track list (media3 PlayerControlView's private
                // TextTrackSelectionAdapter): only the library reaches it, through its own adapter.
                target as RecyclerView.Adapter<*>
            }
        }
    }

    private fun onRequesterClick() {
        // Any code outside 0 to 3 falls to the BundleDetailsFragment branch.
        when (actionType) {
            0 -> {
                val fragment = requester as ShopServiceDetailsFragment
                val serviceItem = args as ShopService
                // A logged-out user gets a dialog instead of a booking. Its positive button opens
                // login.
                if (fragment.session.isNotificationsEnabled()) {
                    fragment.createViewModel().showServiceBooking(serviceItem)
                } else {
                    MaterialAlertDialogBuilder(fragment.requireActivity(), 0)
                        .setTitle(R.string.some_features_unavailable)
                        .setMessage(R.string.this_feature_is_only_available_for_customers)
                        .setPositiveButton(
                            R.string.btn_go_to_login,
                            DialogActionListener(fragment, DialogActionListener.ACTION_SERVICE_DETAILS)
                        )
                        .setNegativeButton(R.string.cancel, null)
                        .setCancelable(true)
                        .show()
                }
            }

            1 -> {
                val fragment = requester as ManageProfileFragment
                val binding = args as FragmentManageProfileBinding
                // While the fragment is not editable, a click enables the fields, focuses the name
                // and relabels the button. Otherwise it runs the validator, and nothing happens if
                // that is null.
                if (!fragment.editable) {
                    fragment.setFieldsEnabled(binding, true)
                    binding.firstNameLayout.editText?.requestFocus()
                    binding.editButton.setText(R.string.update)
                } else {
                    fragment.formValidator?.validate()
                }
            }

            2 -> {
                val holder = requester as ServiceListAdapter
                val item = args as DashboardItem
                holder.listener.onItemSelected(item)
            }

            3 -> {
                val dialog = requester as BottomSheetDialogFragment
                val action = args as SplashRefreshAction
                // The sheet is dismissed before the action runs.
                dialog.dismiss()
                action.invoke()
            }

            else -> {
                val fragment = requester as BundleDetailsFragment
                val bundle = args as PlanBundleEntity
                if (fragment.session.isNotificationsEnabled()) {
                    fragment.viewModel.buyPlan(bundle)
                } else {
                    MaterialAlertDialogBuilder(fragment.requireActivity(), 0)
                        .setTitle(R.string.some_features_unavailable)
                        .setMessage(R.string.this_feature_is_only_available_for_customers)
                        .setPositiveButton(
                            R.string.btn_go_to_login,
                            DialogActionListener(fragment, DialogActionListener.ACTION_BUNDLE_DETAILS)
                        )
                        .setNegativeButton(R.string.cancel, null)
                        .setCancelable(true)
                        .show()
                }
            }
        }
    }
}
