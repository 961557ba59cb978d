/*
 * FragmentCallback picks one of twenty branches by the integer kind and casts captured to the
 * screen or value that branch works on, and value to the data it expects. The same object can be
 * passed where a one-argument function is wanted or registered as a LiveData Observer, because
 * onChanged forwards straight to invoke. Kind 1 and the fallback branch return Booleans and so act
 * as predicates. Every other branch updates views, shows dialogs or navigates, then returns Unit.
 * No state is kept between calls: each call reads only captured and value, so one instance can be
 * reused freely.
 */
package app.alfa.lambdas

import app.dto.StoreCategory
import app.state.ResourceStatus
import actions.ActivityAction
import actions.ResourceAction
import app.recharge.ui.ViewActionRunnable as ResourceCallback
import launcher.ActivityLauncher
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.BackEventCompat as BackGestureEvent
import androidx.activity.OnBackPressedDispatcher as OnBackController
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.data.api.dto.PlanMigrationDTO
import com.selnenia.alfa.features.dashboard.MyBillHistoryFragment
import com.selnenia.alfa.features.donation.Give4LifePinVerificationFragment
import com.selnenia.alfa.features.home.HomeFragment
import com.selnenia.alfa.features.telnorex.TelnoRexFragment
import com.selnenia.alfa.features.plans.BundlesListFragment
import com.selnenia.alfa.features.plans.PlanMigrationFragment
import com.selnenia.alfa.features.recharge.AutomaticBillPaymentFragment
import com.selnenia.alfa.features.recharge.CreditCardPayRechargeDetailsFragment
import com.selnenia.alfa.features.recharge.PayMyBillFragment
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment
import com.selnenia.alfa.features.recharge.PayRechargePaymentAction
import com.selnenia.alfa.features.recharge.ScratchCardPayRechargeFragment
import com.selnenia.alfa.features.services.ServiceBundlesFragment
import com.selnenia.alfa.features.services.ServiceManageOptionsFragment
import com.selnenia.alfa.features.support.MapActivity
import com.selnenia.alfa.features.vpnadmin.ManageMyFleetDetailsFragment
import com.google.android.material.snackbar.Snackbar
import app.features.observe.RechargeActionLambda as FragmentAction
import app.features.observe.TabBoldingListener
import common.Update
import app.features.observe.TabTextStyler.setTabTextStyle
import app.dashboard.MyDashboardFragment
import app.dialog.AlertDialogBuilder
import app.data.mapping.ValueHolder
import java.io.Serializable
import java.math.BigDecimal
import app.account.ui.DialogDismissListener
import app.telnorex.CategoryPagerAdapter
import app.location.fetch.ActivityLocationFetcher
import app.location.fetch.LocationRequest2 as LocationFetchRequest
import app.map.MapController
import app.model.PlanBundleEntity
import app.plans.ActionPlanMigrationToDetails
import app.recharge.ui.ViewActionRunnable as RechargeResultAction
import app.state.Resource
import app.dataroaming.ui.DataRoamingSearchFragment
import routing.IntentFactory
import navigation.NavigationHelper
import app.services.ui.EmptyCallback
import app.callbacks.DismissAction
import app.callbacks.LocationRequestConfigurator
import app.callbacks.MapLocationCallback
import usecase.UseCaseRunner
import androidx.lifecycle.Observer

// One callback type shared by many screens: [kind] selects the branch, [captured] is the object that branch works on.
class FragmentCallback(val kind: Int, val captured: Any?) : Function1<Any?, Any?>, Observer<Any?> {
    // Screens also observe LiveData with it directly.
    override fun onChanged(value: Any?) {
        // The result of invoke is dropped here, so a predicate kind passed to a LiveData only
        // evaluates and discards its Boolean.
        invoke(value)
    }

    /**
     * Each branch does its own unchecked casts, so pairing a kind with the wrong captured or value
     * type throws ClassCastException. Any kind outside 0 to 19 lands in the fallback Bundle
     * predicate.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // A key missing from the map yields null, which goes to setImageURI as is. A null
                // binding, as after the view is gone, skips both images.
                val fragment = captured as ShopSectionFragment; val map = value as Map<*, *>
                fragment.binding?.let { binding -> val postpaid = map["Postpaid"] as String?; binding.postpaidImage.setImageURI(postpaid); val prepaid = map["Prepaid"] as String?; binding.prepaidImage.setImageURI(prepaid) }
                return Unit
            }
            1 -> {
                // Predicate: for captured "x", Pair("x", 5) gives true and Pair(null, 5) gives
                // false.
                val key = captured as String; val pair = value as Pair<*, *>
                return pair.first == key
            }
            2 -> {
                val activity = captured as MapActivity; val controller = value as MapController
                // The received controller is stored first, because the click listener attached
                // below is set through this same field.
                activity.mapPresenterFactory = controller
                // The location fetcher is built only when none exists, so its request and listener
                // are configured once and reused on later calls.
                activity.mapController = activity.mapController ?: ActivityLocationFetcher(activity).apply {
                    this.locationRequest = LocationFetchRequest().apply(LocationRequestConfigurator)
                    this.listener = MapLocationCallback(activity)
                }
                // start is called on every invocation, including when an existing fetcher is
                // reused.
                activity.mapController?.start()
                activity.mapPresenterFactory?.setOnMapClickListener(ActivityAction(1, activity))
                return Unit
            }
            // The value is ignored, and with no attached activity no dialog is shown.
            3 -> { val fragment = captured as ManageMyFleetDetailsFragment; val context = fragment.activity; context?.let { c -> AlertDialogBuilder(c, 0).setMessage(fragment.getString(R.string.renew_number_failed_message)).show() }; return Unit }
            4 -> {
                val fragment = captured as MyBillHistoryFragment
                val actionLink = value as ValueHolder<String?>
                // An empty link is treated like a missing one: "" becomes null and leads to the
                // Snackbar path.
                val link = actionLink.value?.takeIf { it.isNotEmpty() }
                val linkNotEmpty = fragment.getString(R.string.general_something_went_wrong)
                // Falls back to the activity's decor view so the Snackbar still has a parent when
                // the fragment's view is null.
                val view = fragment.view ?: fragment.activity?.window?.decorView
                val linkIntent = link?.let { IntentFactory.createIntent(fragment, it) }
                // The link is launched only when IntentFactory returned an intent. If there is
                // neither an intent nor a view, nothing is shown.
                if (linkIntent != null) {
                    ActivityLauncher.launch(fragment, linkIntent, false, "")
                } else if (view != null) {
                    Snackbar.make(view, linkNotEmpty, Snackbar.LENGTH_SHORT).show()
                }
                return Unit
            }
            // The name text and its click listener are set again on every emission, so the latest
            // display name is always shown.
            5 -> { val fragment = captured as MyDashboardFragment; fragment.binding?.let { binding -> binding.dbSubInfo.dbMainNameTxt.apply { text = fragment.session.displayName(); setOnClickListener(ClickActionListener(12, fragment)) } }; return Unit }
            6 -> {
                val fragment = captured as DataRoamingSearchFragment
                val plan = (value as ValueHolder<*>).value
                // An empty holder shows the placeholder. A plan hides the search, hides the
                // carrier list, resets the search UI and then asks the view model for carriers.
                if (plan == null) {
                    fragment.showRoamingPlaceholder()
                } else {
                    fragment.hideRoamingSearch()
                    fragment.binding?.carriersLayout?.visibility = View.GONE
                    fragment.resetSearchUi()
                    fragment.viewModel.getCarriers()
                }
                return Unit
            }
            // DialogDismissListener(fragment, 1) runs whenever the dialog closes, whether by OK or
            // by any other dismissal.
            7 -> { val fragment = captured as Give4LifePinVerificationFragment; val context = fragment.activity; context?.let { c -> AlertDialogBuilder(c, 0).setMessage(fragment.getString(R.string.give_4_life_go_to_webpage_to_pay_message)).setPositiveButton(android.R.string.ok, null).setOnDismissListener(DialogDismissListener(fragment, 1)).show() }; return Unit }
            // The fragment is cast and tags and offers are reloaded only when the holder's value
            // is non-null. A null view model skips both loads.
            8 -> { if ((value as ValueHolder<*>).value != null) { val fragment = captured as HomeFragment; fragment.viewModel?.loadTags(); fragment.viewModel?.loadOffers() }; return Unit }
            9 -> {
                val controller = captured as OnBackController
                val event = value as BackGestureEvent
                // The last enabled callback wins; the dispatcher's public entry point picks it and
                // keeps it as the active one (its callback list is internal).
                controller.dispatchOnBackStarted(event)
                return Unit
            }
            // The adapter is kept on the fragment and on the pager, and the tabs are linked to the
            // pager before the listener is added and the first tab is bolded. initialized defaults
            // to false when there is no view model.
            10 -> { val categories = value as List<StoreCategory>; val fragment = captured as TelnoRexFragment; fragment.binding?.let { binding -> val adapter = CategoryPagerAdapter(fragment.requireActivity(), fragment.childFragmentManager, categories, fragment.viewModel?.initialized ?: false); fragment.adapter = adapter; binding.container.adapter = adapter; binding.containerTab.setupWithViewPager(binding.container); binding.containerTab.addOnTabSelectedListener(TabBoldingListener(binding.containerTab)); binding.containerTab.getTabAt(0)?.let { binding.containerTab.setTabTextStyle(it, Typeface.BOLD) } }; return Unit }
            // The spinner shows only when some bundle has a renewal type; the answer is cached in the view model.
            11 -> { val bundles = value as List<PlanBundleEntity>; val fragment = captured as BundlesListFragment; fragment.binding?.let { binding -> fragment.adapter.differ.submitList(bundles); fragment.adapter.notifyDataSetChanged(); binding.spinner.visibility = if (fragment.viewModel?.let { viewModel -> viewModel.pendingRequest ?: bundles.any { it.renewalTypeId != null }.also { viewModel.pendingRequest = it } } == true) View.VISIBLE else View.GONE }; return Unit }
            // The DTO travels as the argument of the ActionPlanMigrationToDetails direction.
            12 -> { val dto = value as PlanMigrationDTO; NavigationHelper.navController(captured as PlanMigrationFragment).navigate(ActionPlanMigrationToDetails(dto)); return Unit }
            13 -> {
                val fragment = captured as AutomaticBillPaymentFragment
                val image = (value as ValueHolder<String?>).value
                fragment.binding?.image?.setImageURI(image)
                return Unit
            }
            14 -> {
                val action = value as PayRechargePaymentAction
                val bundle = Bundle()
                // customUrl is always put explicitly as null, so the key is present in the bundle.
                bundle.putString("customUrl", null)
                // The test is made on the class, not the instance: Parcelable is preferred,
                // Serializable is used otherwise, and a class with neither throws before any
                // navigation happens.
                if (Parcelable::class.java.isAssignableFrom(PayRechargePaymentAction::class.java)) {
                    bundle.putParcelable("action", action)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(PayRechargePaymentAction::class.java)) {
                        throw UnsupportedOperationException(PayRechargePaymentAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    bundle.putSerializable("action", action as Serializable)
                }
                NavigationHelper.navController(captured as CreditCardPayRechargeDetailsFragment).navigate(R.id.action_creditCardPayRechargeDetailsFragment_to_fragmentPayRechargePaymentWebView, bundle, null)
                return Unit
            }
            // The rate may be null. It is carried into Update(fragment, 2, ...), which receives
            // the result of the localization lookup.
            15 -> { val exchangeRate = value as BigDecimal?; (captured as PayMyBillFragment).let { fragment -> fragment.loadLocalization(fragment.localizationsFetcher, "pay_and_recharge_exchange_rate_in_lbp", "___", Update(fragment, 2, exchangeRate)) }; return Unit }
            16 -> {
                // A code absent from the map passes null to setSectionImage for that image.
                val images = value as Map<String, String?>
                val fragment = captured as PayRechargeCategoriesFragment
                fragment.binding?.let { binding ->
                    fragment.setSectionImage(binding.image6, images["PRBP"])
                    fragment.setSectionImage(binding.image2, images["PYCC"])
                    fragment.setSectionImage(binding.image1, images["PYFPL"])
                    fragment.setSectionImage(binding.image4, images["PYSC"])
                    fragment.setSectionImage(binding.image5, images["PRPDP"])
                    fragment.setSectionImage(binding.image3, images["PRPD"])
                    fragment.setSectionImage(binding.image7, images["PRCT"])
                }
                return Unit
            }
            17 -> {
                // A null resource is ignored. LOADING only shows progress, while SUCCESS and ERROR
                // both run the survey use case with the resource but with different callback
                // pairs, and this branch never dismisses the progress dialog.
                val state = value as Resource<*>?
                state?.let {
                    val fragment = captured as ScratchCardPayRechargeFragment
                    when (it.state) {
                        ResourceStatus.LOADING -> fragment.showProgressDialog(fragment.getString(R.string.label_loading))
                        ResourceStatus.SUCCESS -> UseCaseRunner.execute(fragment.getSurveyUseCase, fragment.appExceptionFactory, ResourceAction(fragment, it, 3), ResourceCallback(fragment, it, 4))
                        ResourceStatus.ERROR -> UseCaseRunner.execute(fragment.getSurveyUseCase, fragment.appExceptionFactory, FragmentAction(fragment, 4, it), RechargeResultAction(fragment, it, 1))
                    }
                }
                return Unit
            }
            // If createViewModel returns null, modifyService is skipped.
            18 -> { val service = value as AlfaServiceDetails; (captured as ServiceBundlesFragment).createViewModel()?.modifyService(service); return Unit }
            19 -> {
                val fragment = captured as ServiceManageOptionsFragment
                val resource = value as Resource<*>

                // With no binding, no state is handled at all, not even LOADING.
                fragment.binding?.let { binding ->
                    when (resource.state) {
                        ResourceStatus.LOADING ->
                            fragment.showProgressDialog(
                                fragment.getString(R.string.label_loading)
                            )

                        ResourceStatus.SUCCESS -> {
                            fragment.dismissProgressDialog()
                            // Null data becomes an empty message, so the dialog still opens.
                            val dialogDataAfterSubscription = resource.data as String? ?: ""
                            AlertDialogBuilder(fragment.requireActivity(), 0)
                                .setMessage(dialogDataAfterSubscription)
                                .setPositiveButton(android.R.string.ok, null)
                                .setOnDismissListener(DismissAction(1, EmptyCallback))
                                .show()
                        }

                        ResourceStatus.ERROR -> {
                            fragment.dismissProgressDialog()
                            // The switch is flipped once, from whatever state it is in, before the
                            // error dialog appears. A null message shows as empty text.
                            binding.switchView.toggle()
                            fragment.showErrorDialog(resource.message ?: "")
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Predicate: for a Bundle holding "a", the key "a" gives false and "b" gives true.
                val key = value as String
                val bundle = captured as Bundle
                return !bundle.containsKey(key)
            }
        }
    }
}
