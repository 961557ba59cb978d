/*
 * Handles a click by running one of seventeen small UI actions, picked by the integer kind fixed
 * at construction and applied to target, which each branch casts to the type it expects. The
 * actions clear inputs, run form validators, open an animated floating menu, dial a number,
 * navigate and show alert dialogs. The listener keeps no state of its own, so one instance can
 * serve many views. A target of the wrong type for its kind throws ClassCastException only when
 * the click happens.
 */
package app.fleet

import app.features.observe.hideKeyboard
import android.Manifest
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View

import app.account.ui.ClickHandler
import app.account.ui.AccountDialogClickListener as DialogClickHandler
import app.animation.FabMenuAnimator
import app.animation.HideViewOnFadeListener
import com.selnenia.alfa.databinding.FragmentManageMyFleetBinding as ManageMyFleetBinding
import app.binding.FragmentServicePinConfirmationBinding as ServicePinConfirmationBinding
import app.binding.SharedQuotaBinding
import app.callbacks.ActionDispatcher
import app.dataroaming.ui.RoamingCompareFragment
import app.data.mapping.isFragmentAppDebuggable
import app.matcher.StringMatcherAnimation
import helpers.DialogHelper
import app.navigation.IntentLauncher
import app.phone.PhoneChooserDialog
import app.recharge.ui.CategoryDialogCancelListener
import app.dradatia.DradaTiaFragment
import app.state.Resource
import ui.callbacks.AnimationUpdateHandler
import ui.inputText
import text.StringUtils
import app.util.navController
import app.util.openUrl

import com.selnenia.alfa.features.authentication.AccountInformationFragment
import com.selnenia.alfa.features.authentication.LoginFragment
import com.selnenia.alfa.features.authentication.ProfileInformationFragment
import com.selnenia.alfa.features.telnorex.TelnoRexDetailsFragment
import com.selnenia.alfa.features.more.MoreInfoFragment
import com.selnenia.alfa.features.more.SocialMediaFragment
import com.selnenia.alfa.features.plans.PlansBundlesCategoriesFragment
import com.selnenia.alfa.features.recharge.AutomaticBillPaymentFragment
import com.selnenia.alfa.features.recharge.CreditCardPayRechargePhoneNumberFragment
import com.selnenia.alfa.features.recharge.FromPostpaidPayRechargePhoneNumberFragment
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment
import com.selnenia.alfa.features.vpnadmin.ManageMyFleetFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ClickActionListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        val b1 = target
        // Any kind not listed below, negatives included, falls through to the DradaTiaFragment
        // branch.
        when(kind) {
            0 -> {
                b1 as ManageMyFleetFragment
                val binding = b1.binding
                // A null binding makes the click do nothing; otherwise the input layout's text is
                // set to the empty string.
                if (binding != null) StringUtils.setInputText((binding as ManageMyFleetBinding).inputLayout, "")
            }
            // Kinds 1, 2 and 3 share one pattern for three fragments: the form is validated only
            // if its validator exists, and the click is ignored while it is null.
            1 -> {
                b1 as AccountInformationFragment
                val r = b1.formValidator
                if (r != null) r.validate()
            }
            2 -> {
                b1 as LoginFragment
                val r = b1.formValidator
                if (r != null) r.validate()
            }
            3 -> {
                b1 as ProfileInformationFragment
                val r = b1.formValidator
                if (r != null) r.validate()
            }
            4 -> {
                b1 as FabMenuAnimator
                // The open flag decides the direction: an open menu is closed, and a closed one is
                // opened below.
                if (b1.menuOpen) b1.close()
                else {
                    val h = ClickHandler(6, b1)
                    val container = b1.container
                    // While the menu is open, taps on the container go to a ClickHandler built
                    // with kind 6 and the same animator.
                    container.setOnClickListener(h)

                    // Every hidden item is made visible and gets its own three animations. Its end
                    // offset is -(index*52+70) dp, converted with the system density: index 0 ends
                    // at -70 dp and index 2 at -174 dp, and at density 2.0 index 1 ends at -244
                    // px.
                    b1.hiddenViews.forEachIndexed { index, view ->
                        view.visibility = View.VISIBLE

                        // slide each item further up the more items precede it
                        val h1 = ValueAnimator.ofInt(
                            (0 * Resources.getSystem().displayMetrics.density).toInt(),
                            (-(index * 52 + 70) * Resources.getSystem().displayMetrics.density).toInt()
                        ).apply {
                            duration = 500
                            addUpdateListener(AnimationUpdateHandler(1, view))
                        }

                        val b2 = FabMenuAnimator.getBackgroundAlphaAnimator(container, 0, 180)
                        val h3 = ValueAnimator.ofFloat(0f, 1f).apply {
                            duration = 500
                            addUpdateListener(StringMatcherAnimation(2, view))
                            addListener(HideViewOnFadeListener(view, 1f))
                        }

                        // Each item's animations play together and start at once, so all items
                        // move at the same time and differ only in distance.
                        AnimatorSet().apply {
                            playTogether(h1, b2, h3)
                            start()
                        }
                    }

                    // The flag is set after the animations start, so the next click takes the
                    // close() path; callback(true) then reports the open state.
                    b1.menuOpen = true
                    b1.callback(true)
                }
            }
            5 -> {
                b1 as RoamingCompareFragment
                b1.resetPrimaryOption()

                val viewModel = b1.viewModel
                // The option is reset and firstTariff is cleared before the fetch, so the refetch
                // never sees the previous selection.
                viewModel.firstTariff = null
                viewModel.fetchCompareCarrierData()
            }
            6 -> {
                b1 as TelnoRexDetailsFragment
                // Exactly one number is dialed directly with ACTION_DIAL, which opens the dialer
                // without placing the call; an empty list, or two or more numbers, go to the
                // chooser dialog.
                if (b1.store.phones.size == 1) {
                    val phone = b1.store.phones.first()
                    IntentLauncher.startActivitySafely(b1, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)), false, "")
                } else {
                    PhoneChooserDialog.show(b1, b1.store.phones)
                }
            }
            7 -> {
                b1 as MoreInfoFragment
                b1.navController().navigate(2131361911, null, null)
            }
            8 -> {
                b1 as SocialMediaFragment
                b1.openUrl(2132017501)
            }
            9 -> {
                b1 as PlansBundlesCategoriesFragment
                val context = b1.activity ?: return
                MaterialAlertDialogBuilder(context, 0).apply {
                    setMessage(2132017742)
                    // A null positive listener only dismisses the dialog; show() is called on the
                    // builder that setPositiveButton returns.
                    setPositiveButton(2132017284, null).show()
                }
            }
            10 -> {
                b1 as AutomaticBillPaymentFragment
                // The first text is a format string filled with a second string resource, and both
                // texts go to the fragment's confirmation dialog with an ActionDispatcher of kind
                // 3 as its callback.
                val yes = b1.getString(2132017236, b1.getString(2132017903))
                val no = b1.getString(2132017239)
                b1.showConfirmationDialog(yes, no, ActionDispatcher(3, b1))
            }
            11 -> {
                b1 as CreditCardPayRechargePhoneNumberFragment
                // The keyboard is hidden before validation runs, and a null validator skips
                // validation.
                b1.hideKeyboard()
                val r = b1.phoneFormValidator
                if (r != null) r.validate()
            }
            12 -> {
                b1 as FromPostpaidPayRechargePhoneNumberFragment
                // Launches the fragment's registered launcher with the contacts read permission;
                // the outcome is handled by that launcher's callback.
                b1.stringResultLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
            13 -> {
                b1 as PayRechargeCategoriesFragment
                // The checks run in order. A debuggable app gets a non-cancelable dialog whose OK
                // uses QuitActivityListener, and nothing else happens. Otherwise an allowed credit
                // transfer navigates with an empty Bundle, and a refused one gets a dialog
                // offering CategoryDialogCancelListener or cancel.
                if (isFragmentAppDebuggable(b1)) {
                    MaterialAlertDialogBuilder(b1.requireActivity(), 0).apply {
                        setMessage(2132017509)
                        setPositiveButton(android.R.string.ok, PayRechargeCategoriesFragment.QuitActivityListener(b1))
                        setCancelable(false)
                        // The button is styled after show() because an AlertDialog's buttons do
                        // not exist until it is shown.
                        show().getButton(DialogInterface.BUTTON_POSITIVE).run {
                            letterSpacing = -0.05f
                            typeface = Typeface.DEFAULT_BOLD
                        }
                    }
                } else if (b1.getCategoriesViewModel().canTransferCredit()) {
                    val bundle = Bundle()
                    b1.navController().navigate(2131361870, bundle, null)
                } else {
                    MaterialAlertDialogBuilder(b1.requireActivity(), 0).apply {
                        setMessage(2132017687)
                        setPositiveButton(2132017543, CategoryDialogCancelListener(b1, 1))
                        setNegativeButton(android.R.string.cancel, null).show()
                    }
                }
            }
            14 -> {
                b1 as ServicePinConfirmationFragment
                val binding = b1.binding ?: return
                val pin = (binding as ServicePinConfirmationBinding).pinEditText.inputText()
                b1.hideKeyboard()
                // An empty or whitespace-only PIN shows an error dialog and submits nothing.
                if (pin.isBlank()) {
                    b1.showErrorDialog(b1.getString(2132017745))
                } else if (b1.sourceTag.isNullOrEmpty()) {
                    val viewModel = b1.viewModel
                    if (viewModel != null) {
                        // The PIN is stored on the request before the success event is set, so
                        // observers of submitEvent read the new PIN; a null view model drops the
                        // PIN.
                        viewModel.serviceRequest.pin = pin
                        viewModel.submitEvent.setValue(Resource.Companion.success(Unit))
                    }
                } else {
                    // A non-empty sourceTag becomes the dialog message and OK is handled by a
                    // DialogClickHandler of kind 4; the PIN is not submitted in this branch.
                    MaterialAlertDialogBuilder(b1.requireActivity(), 0).run {
                        setTitle(2132017698)
                        setMessage(b1.sourceTag ?: "")
                        setPositiveButton(android.R.string.ok, DialogClickHandler(b1, 4))
                        show().getButton(DialogInterface.BUTTON_POSITIVE).run {
                            letterSpacing = -0.05f
                            typeface = Typeface.DEFAULT_BOLD
                        }
                    }
                }
            }
            15 -> {
                // Here the target is a binding, not a fragment, and both of its inputs are
                // cleared.
                b1 as SharedQuotaBinding
                StringUtils.setInputText(b1.secondaryPhoneNumberInput, "")
                StringUtils.setInputText(b1.sharedQuotaInput, "")
            }
            else -> {
                b1 as DradaTiaFragment
                // Navigates for a result to a fixed destination id, passing a
                // ServiceAliasNavigation built on the fragment.
                DialogHelper.navigateForResult(b1.navController(), 2131362992, app.dradatia.ServiceAliasNavigation(b1))
            }
        }
    }


}
