/*
 * Routes clicks from many screens through one View.OnClickListener: the action code given at
 * construction picks a branch, and the target object is cast to the type that branch expects
 * before the work is done. The branches open birth date pickers, reload account data, reset
 * registration input before navigating, start or finish activities, dismiss menus and sheets, open
 * maps and links, ask for confirmation or permissions, and build navigation arguments. Nothing is
 * stored between clicks, and both fields stay fixed for the listener's life.
 */
package app.account.ui

import app.features.observe.clearWebCache
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.ServiceBundleInfo
import com.selnenia.alfa.features.account.ManageProfileFragment
import com.selnenia.alfa.features.account.MyAccountFragment
import com.selnenia.alfa.features.authentication.LoginFragment
import com.selnenia.alfa.features.authentication.ProfileInformationFragment
import com.selnenia.alfa.features.dashboard.MyBillHistoryActivity
import com.selnenia.alfa.features.launch.PushFragment
import com.selnenia.alfa.features.telnorex.TelnoRexDetailsFragment
import com.selnenia.alfa.features.more.MoreInfoFragment
import com.selnenia.alfa.features.more.SocialMediaFragment
import com.selnenia.alfa.features.recharge.AutomaticBillPaymentFragment
import com.selnenia.alfa.features.recharge.CreditTransferFragment
import com.selnenia.alfa.features.recharge.FromPostpaidPayRechargePhoneNumberFragment
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment.QuitActivityListener
import com.selnenia.alfa.features.services.ServiceManageOptionsFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.FragmentManageProfileBinding
import app.injection2.LiveDataUseCase
import app.recharge.ui.CategoryDialogClickListener
import app.alfa.lambdas.LambdaDispatcher
import app.country.DeferredAction
import app.data.mapping.isFragmentAppDebuggable
import app.utils.ContextUtils
import navigation.NavigationHelper
import app.authflow.ProfileDateListener
import app.authflow.RegistrationViewModel
import app.dialog.AlertDialogBuilder
import app.dashboard.MyDashboardFragment
import app.animation.FabMenuAnimator
import androidx.media3.ui.J0
import androidx.media3.ui.o
import java.io.Serializable
import java.util.Calendar

class ClickHandler(val action: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The code and target must be paired correctly: a target of another type throws
        // ClassCastException when the view is clicked, and a code outside 0 to 16 falls into the
        // final branch.
        when(action) {
            0 -> {
                val obj = target as ManageProfileFragment
                val binding = obj.binding
                    ?: return
                val listener = ProfileDateSetListener(obj, binding as FragmentManageProfileBinding)
                // The picker starts on the date held in the fragment's calendar, and
                // ProfileDateSetListener writes the choice back into that calendar and into the
                // birth date field.
                val dialog = DatePickerDialog(
                    obj.requireActivity(), listener, obj.calendar.get(Calendar.YEAR),
                    obj.calendar.get(Calendar.MONTH), obj.calendar.get(Calendar.DAY_OF_MONTH)
                )
                // Only year, month and day are set on this calendar, so the lower bound keeps the
                // hour and minutes of the current moment.
                var minCal = Calendar.getInstance()
                minCal.set(Calendar.YEAR, 1900)
                minCal.set(Calendar.MONTH, Calendar.JANUARY)
                minCal.set(Calendar.DAY_OF_MONTH, 1)
                dialog.datePicker.minDate = minCal.getTimeInMillis()
                // A fresh instance makes the current moment the upper bound, so no future birth
                // date can be chosen.
                minCal = Calendar.getInstance()
                dialog.datePicker.maxDate = minCal.getTimeInMillis()
                dialog.show()
            }
            1 -> {
                val obj = target as MyAccountFragment
                val viewModel = obj.searchViewModel
                if (viewModel != null) {
                    // This runs only when the view model exists. The snapshot is set to Idle
                    // first, then a LiveDataUseCase built from the view model's loader, event,
                    // exception factory and navigator is executed with no input.
                    viewModel.accountSnapshot = app.snapshot.AccountSnapshot.Idle.instance
                    val loader = LiveDataUseCase(
                        viewModel.primaryLoader,
                        Unit,
                        viewModel.firstEvent,
                        viewModel.appExceptionFactory,
                        viewModel.appNavigator,
                        null
                    )
                    loader.execute()
                }
            }
            2 -> {
                val dispatcher = target as LambdaDispatcher
                dispatcher.invoke(v)
            }
            3 -> {
                val obj = target as LoginFragment
                val destination = NavigationHelper.navController(obj)
                    .currentDestination
                // The click is ignored unless the current destination is in the authentication graph.
                if (destination != null
                    && destination.parent?.id == R.id.authenticationNavigationGraph) {
                    // With no attached activity the registration fields keep their values, but
                    // navigation to the language screen still happens.
                    val parent = obj.activity
                    if (parent != null) {
                        // reset the registration data shared through the activity
                        val registrationViewModel = ViewModelProvider(
                            parent.viewModelStore,
                            parent.defaultViewModelProviderFactory,
                            parent.defaultViewModelCreationExtras
                        ).get(RegistrationViewModel::class)
                        registrationViewModel.firstName = ""
                        registrationViewModel.lastName = ""
                        registrationViewModel.email = ""
                        registrationViewModel.dateOfBirth = ""
                        registrationViewModel.gender = ""
                        registrationViewModel.nationality = ""
                        // Opt-in goes back to "N", while the other fields become empty strings.
                        registrationViewModel.optIn = "N"
                    }
                    NavigationHelper.navController(obj).navigate(R.id.registrationLanguageFragment)
                }
            }
            4 -> {
                val obj = target as ProfileInformationFragment
                // The bounds match action 0, but there is no binding check and the choice goes to
                // ProfileDateListener.
                val listener = ProfileDateListener(obj)
                val dialog = DatePickerDialog(
                    obj.requireActivity(), listener, obj.calendar.get(Calendar.YEAR),
                    obj.calendar.get(Calendar.MONTH), obj.calendar.get(Calendar.DAY_OF_MONTH)
                )
                var minCal = Calendar.getInstance()
                minCal.set(Calendar.YEAR, 1900)
                minCal.set(Calendar.MONTH, Calendar.JANUARY)
                minCal.set(Calendar.DAY_OF_MONTH, 1)
                dialog.datePicker.minDate = minCal.getTimeInMillis()
                minCal = Calendar.getInstance()
                dialog.datePicker.maxDate = minCal.getTimeInMillis()
                dialog.show()
            }
            5 -> {
                val obj = target as MyDashboardFragment
                val activity = obj.activity
                val intent = Intent(activity, MyBillHistoryActivity::class.java)
                obj.startActivity(intent)
            }
            6 -> {
                val obj = target as FabMenuAnimator
                obj.close()
            }
            7 -> {
                val obj = target as BottomSheetDialog
                obj.dismiss()
            }
            8 -> {
                val obj = target as PushFragment
                // The value is the hosting activity, so the whole activity is finished. When the
                // fragment is detached it is null and nothing happens.
                val intent = obj.activity
                intent?.finish()
            }
            9 -> {
                val obj = target as TelnoRexDetailsFragment
                // The map opens only when both coordinates are present. If either one is null, the
                // click does nothing.
                if (obj.store.latitude != null
                    && obj.store.longitude != null
                ) {
                    val d1 = obj.store.latitude ?: 0.0
                    val d2 = obj.store.longitude ?: 0.0
                    ContextUtils.openMap(obj, d1, d2)
                }
            }
            10 -> {
                val obj = target as MoreInfoFragment
                NavigationHelper.navController(obj)
                    .navigate(R.id.myTelnoRexFragment)
            }
            11 -> {
                val obj = target as SocialMediaFragment
                NavigationHelper.open(obj, R.string.social_settings_url)
            }
            12 -> {
                val obj = target as AutomaticBillPaymentFragment
                // The title is a format string filled with the service name. DeferredAction(4,
                // obj) is passed to showConfirmationDialog along with the title and the hint text.
                val title = obj.getString(
                    R.string.cancel_auto_pay, obj.getString(R.string.notification_service_name_not_translatable)
                )
                val text = obj.getString(R.string.cancel_auto_pay_hint)
                obj.showConfirmationDialog(
                    title, text,
                    DeferredAction(4, obj)
                )
            }
            13 -> {
                val obj = target as CreditTransferFragment
                // The grant result arrives through the callback registered with
                // permissionRequester, not here.
                obj.permissionRequester.launch("android.permission.READ_CONTACTS")
            }
            14 -> {
                val obj = target as FromPostpaidPayRechargePhoneNumberFragment
                // The web cache is cleared before the form validator (ChatSession), if any, is released.
                obj.clearWebCache()
                val chatSession = obj.formValidator
                chatSession?.clear()
            }
            15 -> {
                val obj = target as PayRechargeCategoriesFragment
                // There are three outcomes. When isFragmentAppDebuggable is true, a blocking
                // message appears. Otherwise, with notifications on, the custom bill graph opens,
                // and with them off the user is asked to enable them.
                if (isFragmentAppDebuggable(obj)) {
                    val activity = obj.requireActivity()
                    val builder = AlertDialogBuilder(activity, 0)
                    builder.setMessage(R.string.add_to_notifications)
                    val listener = QuitActivityListener(obj)
                    val alertBuilder = builder.setPositiveButton(android.R.string.ok, listener)
                    // With cancel disabled, back presses and outside taps do not close the dialog,
                    // so only the OK button, handled by QuitActivityListener, dismisses it.
                    alertBuilder.setCancelable(false)
                    val dialog = alertBuilder.show()
                    // The message view is looked up after show(), since the dialog's views exist
                    // only once it is shown. Letter spacing and the bold face are then applied to
                    // it directly.
                    val messageView = dialog.findViewById<TextView>(android.R.id.message)!!
                    messageView.setLetterSpacing(-0.05f)
                    messageView.setTypeface(Typeface.DEFAULT_BOLD)
                } else if (obj.session.isNotificationsEnabled()) {
                    val args = Bundle()
                    val navController = NavigationHelper.navController(obj)
                    // The graph is opened with an empty Bundle of arguments.
                    navController.navigate(R.id.customBillNavigationGraph, args)
                } else {
                    val activity = obj.requireActivity()
                    val builder = AlertDialogBuilder(activity, 0)
                    builder.setMessage(R.string.enable_notification_message)
                    // Only the positive button gets a listener, so Cancel just closes the dialog.
                    val listener = CategoryDialogClickListener(obj, 0)
                    builder.setPositiveButton(R.string.enabled_notification, listener)
                        .setNegativeButton(android.R.string.cancel, null).show()
                }
            }
            16 -> {
                val obj = target as ServiceManageOptionsFragment
                val args = Bundle()
                // The put method depends on whether ServiceBundleInfo implements Parcelable or
                // Serializable. Either way the stored value is null, and a class implementing
                // neither throws before any navigation.
                if (Parcelable::class.java.isAssignableFrom(ServiceBundleInfo::class.java)) {
                    args.putParcelable("bundleInfo", null)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ServiceBundleInfo::class.java)) {
                        throw UnsupportedOperationException(
                            ServiceBundleInfo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    args.putSerializable("bundleInfo", null)
                }
                // The service graph receives needPin as true and no preferred number.
                args.putBoolean("needPin", true)
                args.putString("preferredNumber", null)
                NavigationHelper.navController(obj).navigate(R.id.serviceBillNavigationGraph, args)
            }
            else -> {
                val obj = target as androidx.media3.ui.c_2
                obj.o(!obj.J0)
            }
        }
    }
}
