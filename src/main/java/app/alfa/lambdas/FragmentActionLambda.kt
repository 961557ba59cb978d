/*
 * Dispatches one callback per instance: the kind fixed at construction picks a branch of invoke,
 * target is cast to the object that branch works on, and the argument p is cast to the value that
 * branch expects. A kind paired with the wrong target or argument type fails with
 * ClassCastException at the cast, so whoever builds an instance must match all three. Most
 * branches push p into a fragment's view binding, list adapter or view model, open a dialog, or
 * navigate with the fragment's NavController. Kinds 1, 2, 12, 16 and 17 and the fallback branch
 * return a computed value to the caller, and the rest return Unit. Binding writes are skipped
 * while the binding is null, but view-model and navigation steps in the same branch can still run.
 */
package app.alfa.lambdas

import app.features.observe.loadHtml
import app.features.observe.setupWebViewClient
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ArrayAdapter
import app.authflow.ProfileToActivationAction
import app.recharge.ui.PostpaidToVerificationAction
import app.callbacks.CallbackDispatcher
import dataroaming.CarrierItem
import androidx.core.content.ContextCompat as ColorResolver
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import com.selnenia.alfa.data.entity.ServiceBundleInfo
import com.selnenia.alfa.data.entity.VPNFleet
import com.selnenia.alfa.features.account.ManageProfileFragment
import com.selnenia.alfa.features.account.MyAccountFragment
import com.selnenia.alfa.features.apps.AlfaAppDetailsFragment
import com.selnenia.alfa.features.authentication.ChangePasswordActivity
import com.selnenia.alfa.features.authentication.ChangePasswordFragment
import com.selnenia.alfa.features.authentication.LoginFragment
import com.selnenia.alfa.features.authentication.ProfileInformationFragment
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment
import com.selnenia.alfa.features.home.HomeFragment
import com.selnenia.alfa.features.telnorex.TelnoRexFilterFragment
import com.selnenia.alfa.features.more.MoreInfoFragment
import com.selnenia.alfa.features.plans.PlansCategoriesFragment
import com.selnenia.alfa.features.recharge.AutomaticBillPaymentFragment
import com.selnenia.alfa.features.recharge.FromPostpaidPayRechargePhoneNumberFragment
import com.selnenia.alfa.features.recharge.PayDownPaymentFragment
import com.selnenia.alfa.features.recharge.PayMyBillFragment
import com.selnenia.alfa.features.recharge.PayRechargePaymentAction
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment
import com.selnenia.alfa.features.shop.ShopServicesListFragment
import com.selnenia.alfa.features.troubleshooting.TroubleshootingFragment
import com.selnenia.alfa.features.vpnadmin.ManageMyFleetFragment
import com.onesignal.h1_2
import app.alfa.bindings.MultiActionLambda
import app.alfa.bindings.ProfileRepository
import app.dashboard.MyDashboardFragment
import app.dialog.AlertDialogBuilder
import helpers.DialogHelper
import app.dispatch.CallbackAdapter
import app.dto.AccountDetailsDto
import app.dto.BillsResponseDto
import app.dto.ContactFetchDetails
import app.dto.NamedChoice
import app.dto.NamedItem
import app.dto.NamedOption
import app.fleet.ClickActionListener
import app.map.MapLatLng
import app.esim.DismissHandler
import app.data.mapping.ValueHolder
import app.data.mapping.isFragmentAppDebuggable
import app.telnorex.AreaSelectedListener
import app.telnorex.FilterOptions
import app.telnorex.KazaSelectedListener
import app.telnorex.TelnoRexMapFragment
import app.telnorex.StoreTypeSelectedListener
import app.map.model.CameraUpdateFactory as CameraUpdateScope
import com.selnenia.alfa.data.entity.AlfaApp
import app.model.BillDetails
import app.model.BillHistoryItem
import app.model.FeatureFlags
import navigation.NavigationHelper
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.network.AlfaApiService
import app.account2.PaymentMethodUseCase
import phone.toLocalPhone
import app.dataroaming.ui.ResultHandler
import app.dataroaming.ui.RoamingCompareFragment
import Gb.u_2 as MapObservable
import api.response.SecondaryServicesResponse.ServiceItem
import app.services.ui.DialogDismissListener
import app.services.ui.MyServicesFragment
import app.services.ui.PinConfirmationNavHandler
import app.services.ui.navigateUpOrFinish
import app.state.Resource
import text.StringUtils
import app.service.usecase.AccountDataSourceUseCase
import app.service.usecase.AccountOffersMapper
import app.service.usecase.LoadAccountUseCase
import app.util.AppUtils
import java.io.Serializable
import java.math.BigDecimal

/**
 * Both constructor values stay fixed for the instance's life, so one instance gives the same
 * branch and the same target on every call, and only p varies between calls.
 */
class FragmentActionLambda(val kind: Int, val target: Any) : (Any?) -> Any? {
    /**
     * The when has no value of its own; branches that do not return early fall through to the
     * final return Unit.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> { // ShopServicesListFragment
                // The element type is erased at runtime, so this cast checks only that p is a
                // List; its elements reach submitList unchecked.
                val list = p as List<Nothing>
                (target as ShopServicesListFragment).adapter.submitList(list)
            }
            1 -> { // MapLatLng
                // p is the factory and the fixed target is the location, so every call builds an
                // update to the same point and returns it.
                val update = p as CameraUpdateScope
                return update.newLatLng(target as MapLatLng)
            }
            2 -> { // ProfileRepository
                // A missing primary account number stores an empty string as the session phone
                // instead of keeping any earlier value.
                val details = p as ContactFetchDetails
                (target as ProfileRepository).session.setPhone(details.primaryAccountNumber ?: "")
                // The same details object is returned unchanged, so a caller chaining this step
                // gets its input back after the phone is stored.
                return details
            }
            3 -> { // TroubleshootingFragment
                // The held value must be a String, or the cast inside the null check throws; a
                // null binding drops the update without error.
                val holder = p as ValueHolder<*>
                val binding = (target as TroubleshootingFragment).binding
                if (binding != null) {
                    binding.currentIndicatorImageView.setImageURI(holder.value as String)
                }
            }
            4 -> { // ManageProfileFragment
                // Only the type of p is checked; its text is not used, and the branch opens
                // ChangePasswordActivity with the from_profile extra set to true.
                p as String
                val fragment = target as ManageProfileFragment
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this callback must run while the fragment has an activity.
                val intent = Intent(fragment.requireActivity(), ChangePasswordActivity::class.java)
                intent.putExtra("from_profile", true)
                fragment.startActivity(intent)
            }
            5 -> { // MyAccountFragment
                // The string is combined with the view model's account snapshot; a null view model
                // passes a null snapshot to buildAccountMessage.
                val holder = p as String
                val fragment = target as MyAccountFragment
                val vm = fragment.searchViewModel
                MyAccountFragment.navigateWithMessage(fragment, MyAccountFragment.buildAccountMessage(fragment, vm?.accountSnapshot, holder))
            }
            6 -> { // ManageMyFleetFragment
                // p may be a null CharSequence, but the non-null assertion below throws
                // NullPointerException if it is null while the view model exists.
                val query = p as CharSequence?
                val vm = (target as ManageMyFleetFragment).viewModel
                if (vm != null) {
                    val query = query!!.toString()
                    val liveData = vm.fleetsLiveData
                    // Loading is posted before the filtered result so observers see both states in
                    // order; LiveData setValue must run on the main thread.
                    liveData.setValue(Resource.loading<List<VPNFleet>>())
                    val all = vm.fleets
                    val filtered = ArrayList<VPNFleet>()
                    // Matching ignores case and accepts a hit in either field: query "post" keeps
                    // a fleet whose lineType is "Postpaid", and "70" keeps one whose phoneNumber
                    // is "70123456". An empty query matches every string, so all fleets come back.
                    for (vpnFleet in all) {
                        if (vpnFleet.phoneNumber.contains(
                                query,
                                true
                            ) || vpnFleet.lineType.contains(query, true)
                        ) {
                            filtered.add(vpnFleet)
                        }
                    }
                    // The filtered list is a new ArrayList, so vm.fleets keeps the full set and a
                    // later, shorter query filters from all fleets again.
                    liveData.setValue(Resource.success(filtered))
                }
            }
            7 -> { // AlfaAppDetailsFragment
                val app = p as AlfaApp
                val fragment = target as AlfaAppDetailsFragment
                val binding = fragment.binding
                if (binding != null) {
                    // All view writes happen inside the null check, so nothing is shown if the
                    // view is already gone when the app arrives.
                    binding.iconImage.setImageURI(app.image)
                    binding.nameText.setText(app.name)
                    binding.priceText.setText(app.price)
                    val wv = binding.webView
                    // File access is turned off before any content loads, so the HTML description
                    // cannot reach local files through file URLs.
                    wv.settings.setAllowFileAccess(false)
                    wv.setBackgroundColor(ColorResolver.getColor(fragment.requireActivity(), R.color.white))
                    // The client is installed before loadHtml so that it is already in place for
                    // the first page load.
                    fragment.setupWebViewClient(wv)
                    wv.loadHtml(app.description)
                    // The button listener is built from the same app and fragment, with kind 1
                    // selecting its behaviour.
                    binding.actionButton.setOnClickListener(
                        DispatchClickListener(
                            app,
                            1,
                            fragment
                        )
                    )
                }
            }
            8 -> { // ChangePasswordFragment
                // p must be a String; the dialog is built on the fragment's activity, so the
                // fragment has to be attached when this runs.
                val msg = p as String
                val fragment = target as ChangePasswordFragment
                val builder = AlertDialogBuilder(fragment.requireActivity(), 0)
                builder.a.f = msg
                val alert = builder.k(
                    R.string.ok, null
                )
                alert.a.n = DismissHandler(fragment, 1)
                alert.f()
            }
            9 -> { // LoginFragment
                // Only values 0, 1 and 2 act; null or any other value leaves the login screen
                // untouched.
                val which = p as Int?
                val fragment = target as LoginFragment
                when (which) {
                    0 -> fragment.popBackIfLoginDestination()
                    1 -> {
                        // Navigating only while loginFragment is the current destination keeps a
                        // second call, after the screen has already moved on, from trying an
                        // action the new destination may not have.
                        val dest = NavigationHelper.findNavController(fragment).currentDestination
                        if (dest != null && dest.id == R.id.loginFragment) {
                            val binding = fragment.binding
                            if (binding != null) {
                                val isFromAddAccount = fragment.isFromAddAccount()
                                // The phone field text is turned into a local number before it is
                                // passed, together with the raw password text and the add-account
                                // flag, to newResult in that order.
                                val phone = StringUtils.getText(binding.phoneInput).toLocalPhone()
                                val action = AppUtils.newResult(
                                    StringUtils.getText(
                                        binding.passwordInput
                                    ), phone, isFromAddAccount
                                )
                                NavigationHelper.findNavController(fragment).navigate(action)
                            }
                        }
                    }
                    2 -> {
                        // The same destination and binding checks guard this value as value 1, and
                        // it builds and navigates with the same action.
                        val dest = NavigationHelper.findNavController(fragment).currentDestination
                        if (dest != null && dest.id == R.id.loginFragment) {
                            val binding = fragment.binding
                            if (binding != null) {
                                val isFromAddAccount = fragment.isFromAddAccount()
                                val phone = StringUtils.getText(binding.phoneInput).toLocalPhone()
                                val action = AppUtils.newResult(
                                    StringUtils.getText(binding.passwordInput),
                                    phone,
                                    isFromAddAccount
                                )
                                NavigationHelper.findNavController(fragment).navigate(action)
                            }
                        }
                    }
                }
            }
            10 -> { // ProfileInformationFragment
                p as String
                val fragment = target as ProfileInformationFragment
                // The argument only has to be a String; the activation action is built from fixed
                // values and does not depend on it.
                val action = ProfileToActivationAction(
                    true,
                    false,
                    null,
                    null
                )
                NavigationHelper.findNavController(fragment).navigate(action)
            }
            11 -> { // MyDashboardFragment
                // As in kind 3, the held value must be a String for the image URI, and a null
                // binding skips the update.
                val holder = p as ValueHolder<*>
                val binding = (target as MyDashboardFragment).binding
                if (binding != null) {
                    binding.dbSubInfo.dbMainImage.setImageURI(holder.value as String)
                }
            }
            12 -> { // PaymentMethodUseCase
                val response = p as BillsResponseDto
                val useCase = target as PaymentMethodUseCase
                // useData is true when the session user is active or is a new user; a null user
                // gives false, so bill amounts are shown.
                val useData = if (useCase.session.getUser2()?.isActive == true) {
                    true
                } else {
                    useCase.session.getUser2()?.isNewUser == true
                }
                // Each bill becomes a BillHistoryItem. With useData true the amount is blank;
                // otherwise a null amount shows "-". A null bill list returns an empty list rather
                // than null, and a null cycle date becomes an empty string.
                return response.msisdnBills?.map { bill ->
                    val amount = if (useData) {
                        ""
                    } else {
                        bill.amount ?: "-"
                    }
                    val billCycleDate = bill.billCycleDate ?: ""
                    BillHistoryItem(
                        amount,
                        billCycleDate,
                        bill.description
                    )
                } ?: emptyList<BillHistoryItem>()
            }
            13 -> { // RoamingCompareFragment
                // The chosen carrier fills the first comparison slot; its icon switches to the
                // delete drawable and gets a click listener of kind 5.
                val item = p as CarrierItem
                val fragment = target as RoamingCompareFragment
                val binding = fragment.binding
                if (binding != null) {
                    binding.firstTitle.setText(item.value)
                    binding.firstTitle.isActivated = true
                    binding.firstIcon.setImageResource(R.drawable.delete_icon)
                    binding.firstIcon.setOnClickListener(ClickActionListener(5, fragment))
                }
                // The view model is updated and the comparison is fetched even when the binding is
                // null, so the data keeps up while no view exists.
                val vm = fragment.viewModel
                vm.firstTariff = item
                vm.fetchCompareCarrierData()
            }
            14 -> { // DataRoamingFragment
                // p must be a non-null Boolean; the favourite switch's selected state is set to
                // match it.
                val selected = p as Boolean
                val binding = (target as DataRoamingFragment).binding
                if (binding != null) {
                    binding.switchFav.setSelected(selected)
                }
            }
            15 -> { // HomeFragment
                // The rate may be null and is passed as-is to the ResultHandler of kind 1, which
                // receives the localized value read for the exchange-rate key.
                val rate = p as BigDecimal?
                val fragment = target as HomeFragment
                fragment.loadLocalization(
                    fragment.preferences,
                    "pay_and_recharge_exchange_rate_in_lbp",
                    "___",
                    ResultHandler(
                        fragment,
                        1,
                        rate
                    )
                )
            }
            16 -> { // LoadAccountUseCase
                // The offers fetch is started here, and its result is paired with a
                // CallbackAdapter of kind 23 wrapping a mode-0 mapper that holds these account
                // details; the wrapped MapObservable is returned to the caller.
                val details = p as AccountDetailsDto
                val repo = target as LoadAccountUseCase
                val accountDetailsRepo = repo.accountDetailsRepo
                return MapObservable(
                    accountDetailsRepo.fetchOffers(),
                    CallbackAdapter(
                        23,
                        AccountOffersMapper(details, 0)
                    )
                )
            }
            17 -> { // AccountDataSourceUseCase
                // Only the pair's first element is used and must be AccountDetailsDto; the second
                // is ignored.
                val pair = p as Pair<*, *>
                val details = pair.first as AccountDetailsDto
                val repo = target as AccountDataSourceUseCase
                val apiService = repo.p1 as AlfaApiService
                // This mirrors kind 16 but takes featured promotions from the API service, with
                // adapter kind 24 and mapper mode 1.
                return MapObservable(
                    apiService.featuredPromotions(),
                    CallbackAdapter(
                        24,
                        AccountOffersMapper(details, 1)
                    )
                )
            }
            18 -> { // TelnoRexFilterFragment
                val options = p as FilterOptions
                val fragment = target as TelnoRexFilterFragment
                val binding = fragment.binding
                if (binding != null) {
                    // The option lists are copied into mutable lists, so adding the leading entry
                    // does not change the lists held by options.
                    val areas = options.areas.toMutableList()
                    // Each spinner gets an "all" entry at position 0, so spinner positions are
                    // shifted by one: areas [A, B] become [All areas, A, B], and position 2
                    // selects B.
                    areas.add(
                        0,
                        NamedChoice(fragment.getString(R.string.all_areas))
                    )
                    binding.areaSpinner.adapter =
                        ArrayAdapter(
                            binding.areaSpinner.context,
                            R.layout.spinner_item_filter,
                            areas
                        )
                        .apply { setDropDownViewResource(R.layout.spinner_item_filter) }
                    // The listener gets its own copy of the same list the adapter shows, so a
                    // selected position maps to the same entry in both.
                    binding.areaSpinner.onItemSelectedListener = AreaSelectedListener(fragment, ArrayList(areas))
                    val types = options.types.toMutableList()
                    types.add(
                        0,
                        NamedItem(fragment.getString(R.string.all_store_types))
                    )
                    // Store types follow the same pattern as areas: a leading "all" entry, the
                    // filter item layout for the row and dropdown, and a listener holding a
                    // matching copy.
                    binding.storeTypeSpinner.adapter =
                        ArrayAdapter(
                            binding.storeTypeSpinner.context,
                            R.layout.spinner_item_filter,
                            types
                        )
                        .apply { setDropDownViewResource(R.layout.spinner_item_filter) }
                    binding.storeTypeSpinner.onItemSelectedListener = StoreTypeSelectedListener(fragment, ArrayList(types))
                    val kazas = options.kazas.toMutableList()
                    kazas.add(
                        0,
                        NamedOption(fragment.getString(R.string.all_kazas))
                    )
                    // Kazas are set up the same way, so all three spinners start with an "all"
                    // choice at position 0.
                    binding.kazaSpinner.adapter =
                        ArrayAdapter(
                            binding.kazaSpinner.context,
                            R.layout.spinner_item_filter,
                            kazas
                        )
                        .apply { setDropDownViewResource(R.layout.spinner_item_filter) }
                    binding.kazaSpinner.onItemSelectedListener = KazaSelectedListener(fragment, ArrayList(kazas))
                }
            }
            19 -> { // TelnoRexMapFragment
                // The tapped location is only type-checked; any tap clears the selected store, and
                // the store card is hidden when the view exists.
                p as MapLatLng
                val fragment = target as TelnoRexMapFragment
                fragment.selectedStore = null
                val binding = fragment.binding
                if (binding != null) {
                    binding.storeCard.visibility = View.GONE
                }
            }
            20 -> { // MoreInfoFragment
                p as FeatureFlags
                val binding = (target as MoreInfoFragment).binding
                if (binding != null) {
                }
            }
            21 -> { // PlansCategoriesFragment
                // Like kind 0, this checks only that p is a List before handing it to the adapter.
                val list = p as List<Nothing>
                (target as PlansCategoriesFragment).adapter.submitList(list)
            }
            22 -> { // AutomaticBillPaymentFragment
                val action = p as PayRechargePaymentAction
                val fragment = target as AutomaticBillPaymentFragment
                val bundle = Bundle()
                // customUrl is put as an explicit null so the destination finds the key present.
                bundle.putString("customUrl", null)
                // The check is on the declared class, not the runtime object, so every call takes
                // the same branch; if the class were neither Parcelable nor Serializable, the
                // throw would happen before any navigation.
                if (Parcelable::class.java.isAssignableFrom(PayRechargePaymentAction::class.java)) {
                    bundle.putParcelable("action", action as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PayRechargePaymentAction::class.java)) {
                    bundle.putSerializable("action", action as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PayRechargePaymentAction::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The destination is reached by id with the prepared bundle and no navigation
                // options.
                NavigationHelper.findNavController(fragment).navigate(R.id.paymentWebViewFragment, bundle, null)
            }
            23 -> { // FromPostpaidPayRechargePhoneNumberFragment
                // The generic cast checks only that p is a Pair; the two values are passed in
                // order as the first and second arguments of the verification action.
                val pair = p as Pair<String, String>
                val action = PostpaidToVerificationAction(pair.first, pair.second)
                NavigationHelper.findNavController(target as FromPostpaidPayRechargePhoneNumberFragment)
                    .navigate(action)
            }
            24 -> { // PayDownPaymentFragment
                // A null amount clears the stored down payment.
                val amount = p as BigDecimal?
                (target as PayDownPaymentFragment).downPaymentAmount = amount
            }
            25 -> { // PayMyBillFragment
                // A null resource, or a null binding, leaves the screen as it is.
                val resource = p as Resource<BillDetails>?
                val fragment = target as PayMyBillFragment
                val binding = fragment.binding
                if (binding != null) {
                    if (resource != null) {
                        // The branch depends on the ordinal, so it follows the declaration order
                        // of the state enum: 0 hides loading, 1 shows bill details, and 2 shows a
                        // retry prompt.
                        when (resource.state.ordinal) {
                            0 -> fragment.hideLoading()
                            1 -> {
                                fragment.hideLoadingLayout()
                                val billDetails = resource.data
                                // The detail text shows the bill description, or the generic
                                // payment error string when there is no bill or no description.
                                var errorStringRes: String? = billDetails?.description
                                    ?: fragment.getString(R.string.pay_my_bill_payment_error)
                                binding.detailText.setText(errorStringRes)
                                // Only status code "11100" enables payment; for example, a bill
                                // with that code and amount "25" puts "25" in the title and
                                // enables the button.
                                val isActive = billDetails?.statusCode == "11100"
                                val payButton = binding.actionButton
                                val titleTextView = binding.titleText
                                if (isActive) {
                                    val amount = billDetails?.amount
                                    payButton.setEnabled(true)
                                    titleTextView.setText(fragment.getString(R.string.pay_my_bill_recharge_amount, amount))
                                } else {
                                    // Any other status, including a missing bill, disables
                                    // payment, shows "0" as the amount, and reveals the subtitle
                                    // with the bill's status message.
                                    payButton.setEnabled(false)
                                    titleTextView.setText(
                                        fragment.getString(
                                            R.string.pay_my_bill_recharge_amount,
                                            "0"
                                        )
                                    )
                                    errorStringRes = billDetails?.statusMessage
                                    binding.subtitleText.setText(errorStringRes)
                                    binding.subtitleText.setVisibility(View.VISIBLE)
                                }
                            }
                            2 -> {
                                // An error resource without a message shows an empty one.
                                val message = resource.message.orEmpty()
                                val errorStrres = fragment.getString(R.string.not_active_subscription_payment_error)
                                // The non-null assertion throws NullPointerException if an error
                                // resource arrives without a retry action.
                                fragment.showLoadingRetry(message, errorStrres, resource.retry!!)
                            }
                        }
                    }
                }
            }
            26 -> { // MyServicesFragment
                val service = p as AlfaServiceDTO
                val fragment = target as MyServicesFragment
                // In a debuggable app, the service is not used; an informational dialog with a
                // single OK button is shown instead.
                if (isFragmentAppDebuggable(fragment)) {
                    val builder = AlertDialogBuilder(fragment.requireActivity(), 0)
                    builder.h(R.string.under_implementation_message)
                    val alert = builder.k(android.R.string.ok, DialogDismissListener())
                    alert.a.m = false
                    val text = alert.f().f.i_3
                    // The dialog text gets slightly tighter spacing and a bold typeface after the
                    // dialog is shown.
                    text.letterSpacing = -0.05f
                    text.typeface = Typeface.DEFAULT_BOLD
                } else {
                    // Otherwise navigation goes through myServicesFragment with a
                    // MultiActionLambda of kind 22 that carries the chosen service.
                    DialogHelper.navigateWithResult(
                        NavigationHelper.findNavController(fragment),
                        R.id.myServicesFragment,
                        MultiActionLambda(22, service)
                    )
                }
            }
            27 -> { // ServicePinConfirmationFragment
                val list = p as List<*>
                val fragment = target as ServicePinConfirmationFragment
                // An empty list ends the flow: while the view model is submitting, the screen
                // navigates up or finishes; otherwise, or with no view model, the back stack pops
                // to myServicesFragment and keeps it.
                if (list.isEmpty()) {
                    val vm = fragment.viewModel
                    if (vm?.isSubmitting == true) {
                        NavigationHelper.findNavController(fragment).navigateUpOrFinish(
                            fragment
                        )
                    } else {
                        NavigationHelper.findNavController(fragment).popBackStack(R.id.myServicesFragment, false)
                    }
                } else {
                    // Each check repeats the same non-empty test, so a non-empty list only reaches the innermost branch
                    if (list.isNotEmpty()) {
                        // These casts check only the first element's type and discard the result,
                        // so a non-empty list whose first item is not a ServiceItem throws
                        // ClassCastException.
                        list.first() as ServiceItem
                        if (list.isNotEmpty()) {
                            list.first() as ServiceItem
                            if (list.isNotEmpty()) {
                                list.first() as ServiceItem
                            } else {
                                val bundle = Bundle()
                                bundle.putBoolean("needPin", false)
                                val bundle2 = Bundle()
                                if (Parcelable::class.java.isAssignableFrom(ServiceBundleInfo::class.java)) {
                                    bundle2.putParcelable("bundleInfo", null as Parcelable?)
                                } else if (Serializable::class.java.isAssignableFrom(ServiceBundleInfo::class.java)) {
                                    bundle2.putSerializable("bundleInfo", null as Serializable?)
                                } else {
                                    throw UnsupportedOperationException(
                                        ServiceBundleInfo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                                    )
                                }
                                bundle2.putBoolean("needPin", false)
                                val options = h1_2.w(
                                    MultiActionLambda(24, fragment)
                                )
                                val findNavController = NavigationHelper.findNavController(fragment)
                                findNavController.navigate(R.id.serviceBundleConfirmationFragment, bundle2, options)
                                val findNavController2 = NavigationHelper.findNavController(fragment)
                                findNavController2.navigate(R.id.pinCodeFragment, bundle, null)
                            }
                        } else {
                            val bundle = Bundle()
                            if (Parcelable::class.java.isAssignableFrom(ServiceBundleInfo::class.java)) {
                                bundle.putParcelable("bundleInfo", null as Parcelable?)
                            } else if (Serializable::class.java.isAssignableFrom(ServiceBundleInfo::class.java)) {
                                bundle.putSerializable("bundleInfo", null as Serializable?)
                            } else {
                                throw UnsupportedOperationException(
                                    ServiceBundleInfo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            bundle.putBoolean("needPin", false)
                            val options2 = h1_2.w(
                                CallbackDispatcher(25, fragment)
                            )
                            val findNavController3 = NavigationHelper.findNavController(fragment)
                            findNavController3.navigate(R.id.serviceBundleConfirmationFragment, bundle, options2)
                        }
                    } else {
                        val bundle = Bundle()
                        bundle.putBoolean("needPin", false)
                        val options3 = h1_2.w(
                            PinConfirmationNavHandler(fragment, 0)
                        )
                        val findNavController4 = NavigationHelper.findNavController(fragment)
                        findNavController4.navigate(R.id.pinCodeFragment, bundle, options3)
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 27 lands here, so target must be a NavController and p a
                // NavDestination. The result is true when that destination is not on the back stack
                // (NavController's own backStackMap is internal; its public back stack is read).
                return (target as NavController).currentBackStack.value.none { it.destination.id ==
                    (p as NavDestination).id
                }
            }
        }
        // Branches with no return of their own give Unit, so callers never receive null from them.
        return Unit
    }
}
