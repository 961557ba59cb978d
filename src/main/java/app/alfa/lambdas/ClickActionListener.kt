/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance pairs
 * an integer actionId with a target object, and onClick casts target to the type that this
 * actionId expects before running that screen's action. The pair must agree, because a mismatched
 * target makes the cast throw ClassCastException. Most branches navigate with the target's
 * NavController, show a dialog, or build a request from the target's view model and execute it.
 * Ids not matched by any branch reach the final branch, which treats target as a
 * RecyclerView.ViewHolder.
 */
package app.alfa.lambdas

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import app.features.observe.hideKeyboard
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.media3.ui.PlayerControlView
import app.account.ui.validateCode
import app.binding.Give4LifePinVerificationBinding
import app.data.mapping.isAppDebuggable
import app.data.mapping.isFragmentAppDebuggable
import app.dialogs.DialogFactory
import app.donation.SubmitEntryUseCase
import app.esim.VerificationTokenCallback as ESimActivationRequest
import esim.ActivationRequestHandler
import navigation.NavigationHelper
import launcher.ActivityLauncher
import helpers.DialogHelper
import app.home.ui.ItemPickerFragment
import app.injection2.BaseFragment
import app.injection2.LiveDataUseCase
import app.injection2.LiveDataUseCaseNoRetry
import app.menu.NotificationsMenuProvider
import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import app.recharge.ui.CategoryDialogCancelListener
import app.state.Resource
import text.StringUtils
import app.dialog.AlertDialogBuilder
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.MyAccountFragment
import com.selnenia.alfa.features.account.esim.RequestESimVerificationFragment
import com.selnenia.alfa.features.authentication.LoginActivity
import com.selnenia.alfa.features.donation.Give4LifePinVerificationFragment
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.features.more.MoreInfoFragment
import com.selnenia.alfa.features.plans.PlanMigrationFragment
import com.selnenia.alfa.features.recharge.PayADepositFragment
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment
import com.selnenia.alfa.features.recharge.ScratchCardPayRechargeFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment
import com.selnenia.alfa.features.services.tellenex.TelleNexNumbersFragment
import com.selnenia.alfa.features.support.SupportFragment
import com.selnenia.alfa.features.vpnadmin.ManageMyFleetDetailsFragment
import ui.callbacks.PasswordFieldHolder

/**
 * actionId and target are fixed at construction. Target is typed Any so one class can serve every
 * screen, and it is only checked by the cast inside each branch.
 */
class ClickActionListener(val actionId: Int, val target: Any) : View.OnClickListener {

    // Dispatches the click to the handler selected by actionId.
    override fun onClick(view: View) {
        when (actionId) {
            12 -> {
                val fragment = target as BaseFragment<*>
                val activity = fragment.activity
                // fragment.activity is null once the fragment is detached, so the picker is shown
                // only while it is attached.
                if (activity != null) {
                    // Showing a fragment after its host has saved state throws
                    // IllegalStateException. Any exception from show is caught and printed, so the
                    // click does not crash the app.
                    try {
                        ItemPickerFragment().show(activity.supportFragmentManager, "AccountsPopup")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            9 -> {
                val activity = target as MainActivity
                activity.fabController?.close()
                val dialog = DialogFactory.create("", "", arrayOf(activity.resources.getString(R.string.error_close_session)), emptyArray())
                ActivityLauncher.launch(activity, dialog, false, "")
            }

            14 -> {
                val fragment = target as PayRechargeCategoriesFragment
                // The branches are tried in order. When isFragmentAppDebuggable is true, a dialog
                // ends the flow. Otherwise the session's notifications flag decides between
                // navigating to the transfer amount screen and asking the user to log in.
                if (isFragmentAppDebuggable(fragment)) {
                    val builder = AlertDialogBuilder(fragment.requireActivity(), 0)
                    builder.setTitle(R.string.app_end_of_life)
                    builder.setPositiveButton(android.R.string.ok, PayRechargeCategoriesFragment.TerminateActivityListener(fragment))
                    // With cancel disabled, pressing back or touching outside does not dismiss the
                    // dialog, so OK and its TerminateActivityListener are the only exit.
                    builder.setCancelable(false)
                    // The button is read from the dialog that show() returns, so the letter
                    // spacing and bold typeface apply to the button actually on screen.
                    val positiveButton = builder.show().getButton(DialogInterface.BUTTON_POSITIVE)
                    positiveButton.letterSpacing = -0.05f
                    positiveButton.typeface = Typeface.DEFAULT_BOLD
                } else if (fragment.session.isNotificationsEnabled()) {
                    NavigationHelper.navController(fragment).navigate(R.id.nav_transferAmount, Bundle(), null)
                } else {
                    val context = fragment.requireActivity()
                    // Login hands the fragment and 0 to CategoryDialogCancelListener. Cancel has
                    // no listener of its own.
                    AlertDialogBuilder(context, 0).setTitle(R.string.you_must_login).setPositiveButton(R.string.login, CategoryDialogCancelListener(fragment, 0))
                        .setNegativeButton(android.R.string.cancel, null).show()
                }
            }

            17 -> {
                val fragment = target as ServicePinConfirmationFragment
                // A null request finishes the hosting activity. Otherwise the request goes to
                // modifyService, and a null viewModel skips that call.
                if (fragment.request == null) {
                    fragment.activity?.finish()
                } else {
                    val model = fragment.viewModel
                    model?.modifyService(fragment.request!!)
                }
            }

            15 -> {
                val fragment = target as ScratchCardPayRechargeFragment
                // Only the permission string is passed. The outcome is handled by whichever
                // callback was registered for stringResultLauncher.
                fragment.stringResultLauncher.launch(android.Manifest.permission.READ_CONTACTS)
            }

            10 -> {
                val fragment = target as MoreInfoFragment
                val navController = NavigationHelper.navController(fragment)
                navController.navigate(R.id.nav_about, null, null)
            }

            3 -> {
                val fragment = target as MyAccountFragment
                // The coroutine scope comes from the fragment's viewLifecycleOwner, which throws
                // if the fragment currently has no view.
                val lifecycleScope = NavigationHelper.lifecycleScope(fragment.viewLifecycleOwner)
                lifecycleScope.launch { validateCode(fragment) }
            }

            0 -> {
                val fragment = target as ShopSectionFragment
                fragment.navigateToOption("Postpaid")
            }

            1 -> {
                val holder = target as PasswordFieldHolder
                val editField = holder.passwordField
                // With no password field, the click ends without toggling or refreshing.
                if (editField == null) return
                // Replacing the transformation method moves the caret, so its position is saved
                // first and restored afterwards.
                val cursorPosition = editField.selectionEnd
                // A masked field (PasswordTransformationMethod) becomes plain text by setting
                // null. Any other method becomes masked.
                if (editField.transformationMethod is PasswordTransformationMethod) {
                    editField.transformationMethod = null
                } else {
                    editField.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // selectionEnd is -1 when the field has no selection, so the restore is skipped in
                // that case.
                if (cursorPosition >= 0) {
                    editField.setSelection(cursorPosition)
                }
                // refreshState runs after the toggle, so the holder sees the new masking state.
                holder.refreshState()
            }

            4 -> {
                val fragment = target as ManageMyFleetDetailsFragment
                fragment.showErrorDialog(fragment.getString(R.string.error_something_was_wrong))
            }

            5 -> {
                val fragment = target as RequestESimVerificationFragment
                // The view model is asserted non-null. Its account repository is cleared before
                // the new request is built.
                val model = fragment.viewModel!!
                model.accountRepository.clear()
                // Each missing field becomes an empty string, so ActivationParams always receives
                // four non-null values: first name, last name, email and phone number.
                val firstName = model.firstName ?: ""
                val lastName = model.lastName ?: ""
                val email = model.email ?: ""
                val phoneNumber = model.phoneNumber ?: ""
                val params = ActivationRequestHandler.ActivationParams(firstName, lastName, email, phoneNumber)
                // ESimActivationRequest is the import alias of VerificationTokenCallback. It takes
                // the model, repository, params, sendCodeResult, exception factory and navigator,
                // and execute() starts it.
                val callbacks = ESimActivationRequest(model, model.accountRepository, params, model.sendCodeResult, model.appExceptionFactory, model.navigator)
                callbacks.execute()
            }

            2 -> {
                val fragment = target as SupportFragment
                NavigationHelper.navController(fragment).navigate(R.id.nav_findUs, null, null)
            }

            7 -> {
                val fragment = target as Give4LifePinVerificationFragment
                // The keyboard is hidden before the binding check, so it closes even when the
                // binding is null and nothing is submitted.
                fragment.hideKeyboard()
                val binding = fragment.binding
                if (binding == null) return
                val pin = StringUtils.getText((binding as Give4LifePinVerificationBinding).pin)
                val model = fragment.viewModel
                val request = SubmitEntryUseCase.SubmitParams(fragment.entry, fragment.amount.toDouble(), pin)
                // The result is not returned here. It is delivered through model.pinResult, and
                // errors go through the exception factory.
                LiveDataUseCase(model.historyUseCase, request, model.pinResult, model.exceptionFactory, model.navigator, null).execute()
            }

            11 -> {
                val fragment = target as PlanMigrationFragment
                // createViewModel() may return null, in which case nothing is executed.
                val model = fragment.createViewModel()
                if (model != null) {
                    val filterState = fragment.filterState
                    // This uses the NoRetry variant, with filterState as the request and
                    // planEvents receiving the result.
                    LiveDataUseCaseNoRetry(model.cleaner, filterState, model.planEvents, model.appExceptionFactory, null).execute()
                }
            }

            6 -> {
                val menuProvider = target as NotificationsMenuProvider
                // onAction is a function value held by the provider, and the click only invokes
                // it.
                menuProvider.onAction.invoke()
            }

            13 -> {
                val fragment = target as PayADepositFragment
                // An action-only direction carries no arguments, so the voucher list opens with an
                // empty argument bundle.
                NavigationHelper.navController(fragment).navigate(NavigationAction(R.id.nav_VoucherList))
            }

            8 -> {
                val fragment = target as ItemPickerFragment
                val activity = fragment.activity
                if (activity != null) {
                    // NEW_TASK combined with CLEAR_TASK starts login in a fresh task and removes
                    // the existing activities from it.
                    val intent = LoginActivity.IntentBuilder.createIntent(activity, true, false)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    fragment.startActivity(intent)
                }
                // dismiss runs whether or not an activity was available, so the picker closes in
                // both cases.
                fragment.dismiss()
            }

            18 -> {
                val fragment = target as TelleNexNumbersFragment
                // navigateSafely receives the NavController, the destination id and a
                // ServiceNavigationAction built from the fragment.
                DialogHelper.navigateSafely(NavigationHelper.navController(fragment), R.id.nav_add_tellenex_number, TelleNexNumbersFragment.ServiceNavigationAction(fragment))
            }

            16 -> {
                val resource = target as Resource<*>
                // The click re-runs the resource's retry function, which is asserted non-null.
                resource.retry!!.invoke()
            }

            else -> {
                // Settings row of the player controls: playback speed, audio track, or close the window.
                val holder = target as RecyclerView.ViewHolder
                // PlayerControlView keeps its settings window, adapters and this holder type
                // private, so only the library itself reaches this row click (through its own
                // adapter); nothing is left for the app to do here.
                holder.bindingAdapterPosition
            }
        }
    }
}
