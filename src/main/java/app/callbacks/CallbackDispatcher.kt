/*
 * Routes a one-argument callback to one of 28 handlers, chosen by the integer kind fixed at
 * construction, plus a fallback for any other kind. The target is the receiver each handler works
 * on, and p1 is the value the caller delivers, such as a list, a DTO, a menu item or a state
 * resource. Most handlers update a fragment's view binding, navigate, or refill a cache, and
 * return Unit. Kinds 6, 13 and 16 return a reactive stream built from the target, kind 12 returns
 * a Boolean for the menu selection, and the fallback returns a Boolean from a map lookup. Target
 * and p1 are cast without checks, so pairing a kind with the wrong target or argument type throws
 * ClassCastException when the callback is invoked.
 */
package app.callbacks

import kotlinx.coroutines.launch
import app.features.observe.loadHtml
import app.features.observe.setupWebViewClient
import app.service.usecase.AccountVehiclesCallable
import app.service.usecase.LoadAccountUseCase
import ui.callbacks.DeferredActionTask as SpinnerPostAction
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.data.entity.DeviceItem
import com.selnenia.alfa.data.entity.ServiceBundleInfo
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import com.selnenia.alfa.data.entity.OfferItem
import com.selnenia.alfa.data.entity.Store
import com.selnenia.alfa.features.account.DeleteMyAccountFragment
import com.selnenia.alfa.features.account.esim.RequestESIMFormFragment
import com.selnenia.alfa.features.authentication.AccountInformationFragment
import com.selnenia.alfa.features.devices.DeviceListFragment
import com.selnenia.alfa.features.home.HomeFragment
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.features.offers.OfferDetailsFragment
import com.selnenia.alfa.features.plans.PlanDetailsFragment
import com.selnenia.alfa.features.plans.PlansBundlesCategoriesFragment
import com.selnenia.alfa.features.plans.PlansListFragment
import com.selnenia.alfa.features.recharge.FromPostpaidPayRechargeVerificationFragment
import com.selnenia.alfa.features.recharge.PayADepositFragment
import com.selnenia.alfa.features.recharge.PayDownPaymentFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment
import com.selnenia.alfa.features.services.ServicePreferredNumberDetailsFragment
import com.selnenia.alfa.features.services.ServicePreferredNumbersFragment
import com.selnenia.alfa.features.support.SubmitSuggestionsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.radiobutton.MaterialRadioButton
import com.ixvadex.modules.mapcontainer.MapContainerFragment
import app.features.observe.DialogClickAdapter as FragmentListener
import app.features.observe.accountProgressItems
import app.features.observe.downPaymentTextAction
import app.features.observe.mapMarkersAction
import com.selnenia.alfa.databinding.FragmentAccountInformationBinding
import com.selnenia.alfa.databinding.FragmentDataRoamingSearchBinding
import com.selnenia.alfa.databinding.FragmentFromPostpaidPayRechargeVerificationBinding
import databinding.FragmentOfferDetailsBinding
import com.selnenia.alfa.databinding.FragmentPayADepositBinding
import databinding.FragmentStoreListBinding
import app.binding.CoverageFragment
import devicelist.DeviceItemAction
import app.account.ui.DeleteAccountDismissListener
import app.list.diff.DiffResultTask
import app.list.diff.ListDiffer
import java.util.concurrent.atomic.AtomicBoolean
import app.dispatch.DeferredAction as BindingPostAction
import app.dispatch.CallbackAdapter
import app.dispatch.DispatchAdapter
import app.dispatch.ListenerAdapter as FunctionAdapter
import app.dispatch.ListenerAdapter as MapperAdapter
import app.dispatch.ListenerAdapter as ResultMapperAdapter
import app.dto.AccountDetailsDto
import app.dto.Offer
import app.dto.ServiceEntry
import app.model.BillState
import app.model.PlanBundleEntity
import app.esim.RequestESimToVerificationAction as RequestESIMToVerificationAction
import units.defaultConverterHelper
import app.alfa.lambdas.ClickAction
import app.alfa.lambdas.LambdaDispatcher
import app.alfa.lambdas.ShopActionHandler
import navigation.NavigationHelper
import app.data.mapping.ValueHolder
import java.io.IOException
import java.io.Serializable
import java.math.BigDecimal
import java.util.Collections
import kotlin.jvm.internal.Lambda
import app.listeners.FragmentUpdateLambda
import app.listeners.ItemClickListener
import localization.LocalizationsFetcher
import com.selnenia.alfa.features.telnorex.TelnoRexFragment
import localization.LocalizationRepository
import app.telnorex.TelnoRexMapFragment
import app.telnorex.StoreListAdapter
import androidx.navigation.NavOptionsBuilder as NavOptionsSpec
import app.services.ui.ServicesViewModel
import app.network.ApiUrls
import app.home.ui.OfferDiffCallback
import Gb.o_2 as CallableStream
import Gb.u_2 as MappedStream
import app.plans.planNavigationCoroutine
import io.reactivex.Observable as Stream
import io.reactivex.Scheduler as WorkScheduler
import app.model.DepositTransaction
import api.request2.MsisdnRequest
import app.dataroaming.ui.DataRoamingMoreInfoFragment
import app.dataroaming.ui.DataRoamingSearchFragment
import app.dataroaming.ui.RoamingCompareFragment
import app.services.ui.navigate
import app.services.ui.NavOptionsFactory
import app.services.ui.PinNavOptionsFactory
import app.services.ui.ServiceWebViewAction
import app.alfa.bindings.SettingsCache
import app.state.Resource
import app.support2.FormData
import usecase.UseCaseRunner
import app.features.observe.DialogClickAdapter
import app.account2.AccountDetailsUseCase
import app.account2.ReturnSecondArgFunction

/**
 * kind picks the branch in invoke and target is the object that branch casts and acts on;
 * extending Lambda with arity 1 and Function1 lets one instance go wherever a Kotlin one-argument
 * function is expected.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val s = target
        return when (kind) {
            // Fills the category, coverage type and coverage network spinners, each with its own
            // placeholder, then closes the progress dialog; all of it, dismissal included, runs
            // only when the fragment's binding is not null.
            0 -> {
                val formData = p1 as FormData
                val fragment = s as SubmitSuggestionsFragment
                (fragment.binding as CoverageFragment?)?.let { binding ->
                    val categorySpinner = binding.typesView.spinner
                    // context is null once the fragment is detached, in which case the placeholder
                    // passed to populateSpinner is null too.
                    val placeholder = fragment.context?.getString(R.string.selectCategoryPlaceholder)
                    val categoryData = formData.categories
                    SubmitSuggestionsFragment.populateSpinner(categorySpinner, placeholder, categoryData)
                    // The listener gets its own mutable copy of the categories, so later changes
                    // to formData.categories do not reach it.
                    categorySpinner.onItemSelectedListener = CategorySpinnerListener(fragment, categoryData.toMutableList())
                    // post queues the action on the view's message queue, so it runs after the
                    // current population work has finished.
                    categorySpinner.post(SpinnerPostAction(1, binding))

                    val coverageTypeSpinner = binding.coverageTypeSpinner
                    SubmitSuggestionsFragment.populateSpinner(
                        coverageTypeSpinner.spinner,
                        fragment.context?.getString(R.string.selectCoverageTypePlaceholder),
                        formData.coverageTypes
                    )
                    coverageTypeSpinner.post(SpinnerPostAction(1, binding))

                    val coverageNetworkSpinner = binding.coverageNetworkSpinner
                    SubmitSuggestionsFragment.populateSpinner(
                        coverageNetworkSpinner.spinner,
                        fragment.context?.getString(R.string.selectCoverageNetworkPlaceholder),
                        formData.coverageNetworks
                    )
                    coverageNetworkSpinner.post(BindingPostAction(3, binding))
                    fragment.dismissProgressDialog()
                }
                Unit
            }
            // Rebuilds the alias-to-URL map; an existing map is cleared in place so anything
            // holding that reference sees the new contents, otherwise a new LinkedHashMap is
            // created, which keeps entries in list order.
            1 -> {
                val entries = p1 as List<ServiceEntry>
                val settingsCache = s as SettingsCache
                val mutableMap = settingsCache.cache
                if (mutableMap == null) {
                    settingsCache.cache = LinkedHashMap()
                } else {
                    mutableMap.clear()
                }
                // A null alias becomes an empty key, and associateBy keeps the last entry for a
                // repeated key, so two entries aliased "faq" with paths "/a" and "/b" leave only
                // websiteUrl + "/b".
                settingsCache.cache?.putAll(entries.associateBy({ it.alias.orEmpty() }, { ApiUrls.websiteUrl + it.path }))
                Unit
            }
            // The dialog's positive button has no click handler, so the follow-up work runs
            // through the dismiss listener, which fires on any dismissal, including the button
            // press.
            2 -> {
                val fragment = s as DeleteMyAccountFragment
                // activity is null when the fragment is detached, and then no dialog is shown.
                fragment.activity?.let { activity ->
                    val builder = MaterialAlertDialogBuilder(activity, 0)
                    builder.setMessage(R.string.deleteAccountDialogMessage)
                    builder.setPositiveButton(R.string.deleteAccountDialogOkText, null)
                        .setOnDismissListener(DeleteAccountDismissListener(fragment))
                        .show()
                }
                Unit
            }
            // The alias received is passed as the argument of the navigation action to the
            // verification screen.
            3 -> {
                val alias = p1 as String
                val fragment = s as RequestESIMFormFragment
                NavigationHelper.findNavController(fragment).navigate(RequestESIMToVerificationAction(alias))
                Unit
            }
            // p1 is only cast to check that it is an IOException; the shared flag is set to true
            // and the exception itself is not kept.
            4 -> {
                p1 as IOException
                (s as AtomicBoolean).set(true)
                Unit
            }
            // The holder's value is cast to a nullable String and used as the profile image URI;
            // nothing happens without a binding.
            5 -> {
                val url = p1 as ValueHolder<*>
                val fragment = s as AccountInformationFragment
                (fragment.binding as FragmentAccountInformationBinding?)?.let { binding ->
                    binding.profileImage.setImageURI(url.value as String?)
                }
                Unit
            }
            // Builds the account-info stream: a device id equal to "Prepaid" maps a single prepaid
            // request together with details, and any other value combines a repository reload with
            // a postpaid request.
            6 -> {
                val details = p1 as AccountDetailsDto
                val useCase = s as AccountDetailsUseCase
                val isPrepaid = useCase.session.getDeviceId() == "Prepaid"
                val api = useCase.api
                val session = useCase.session
                if (isPrepaid) {
                    // The phone number is null when there is no user, and the request is built
                    // with it as is.
                    val request = MsisdnRequest(session.getSessionKey(), session.getUser2()?.phoneNumber)
                    val source = api.fetchPrepaidInfo(request)
                    MappedStream(source, FunctionAdapter(17, FragmentUpdateLambda(14, details)))
                } else {
                    val repoDetails = useCase.accountDetailsRepo.reloadAccountDetails()
                    val contextScheduler = useCase.scheduler as WorkScheduler
                    // subscribeOn moves the subscription of each source to the use case scheduler,
                    // so both sources are started there before zip combines them.
                    val scheduledRepo = repoDetails.subscribeOn(contextScheduler)
                    val scheduledApi = api.fetchPostpaidInfo(
                        MsisdnRequest(session.getSessionKey(), session.getUser2()?.phoneNumber)
                    ).subscribeOn(contextScheduler)
                    // zip waits for one item from each source before combining them, and an error
                    // from either source ends the zipped stream with that error.
                    val action: io.reactivex.functions.BiFunction<Any, Any, Any> = DispatchAdapter(kind = 16, target = ReturnSecondArgFunction)
                    val merged = Stream.zip(scheduledRepo, scheduledApi, action)
                    MappedStream(merged, MapperAdapter(19, ShopActionHandler(7, details)))
                }
            }
            // A null value shows the placeholder. Otherwise both selections and both view-model
            // tariffs are cleared before carriers and compare data are fetched again, so the new
            // fetches start from an empty comparison.
            7 -> {
                val value = p1 as ValueHolder<*>
                val result = value.value
                val fragment = s as RoamingCompareFragment
                with(fragment) {
                    if (result == null) {
                        showPlaceholder()
                    } else {
                        showContent()
                        resetPrimaryOption()
                        resetSecondaryOption()
                        viewModel.firstTariff = null
                        viewModel.secondTariff = null
                        viewModel.getCarriers()
                        viewModel.fetchCompareCarrierData()
                    }
                }
                Unit
            }
            // The string is only type-checked and discarded; the view model is asked for more info
            // again.
            8 -> {
                p1 as String
                (s as DataRoamingMoreInfoFragment).viewModel.getMoreInfo()
                Unit
            }
            // Empties and hides the results container (8 is View.GONE) and wires the show-all
            // button to this exact plans list, which the listener keeps.
            9 -> {
                val plans = p1 as List<*>
                val fragment = s as DataRoamingSearchFragment
                (fragment.binding as FragmentDataRoamingSearchBinding?)?.let { binding ->
                    val container = binding.resultsContainer
                    container.removeAllViews()
                    binding.showAllButton.setOnClickListener(ItemClickListener(fragment, 4, plans))
                    container.visibility = 8
                }
                Unit
            }
            // Navigates to the device screen, passing the selected device through the action.
            10 -> {
                val device = p1 as DeviceItem
                val action = DeviceItemAction(device)
                NavigationHelper.findNavController(s as DeviceListFragment).navigate(action)
                Unit
            }
            11 -> {
                val offers = p1 as List<OfferItem>
                val fragment = s as HomeFragment
                fragment.binding?.let {
                    // The binding only serves as a check that the view exists; the update itself
                    // goes through the adapter.
                    val adapter = fragment.adapter
                    // The diff callback is built from the adapter before offers is reassigned. The
                    // updates are dispatched only after the assignment, so the adapter already
                    // holds the new rows when it is notified.
                    val diffResult = DiffUtil.calculateDiff(OfferDiffCallback(adapter, offers))
                    adapter.offers = offers.toMutableList()
                    diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
                }
                Unit
            }
            // Returns true when it blocks the item: a user who is not logged in and picks my
            // devices or purchases gets a login prompt. Every other case returns false without
            // showing anything.
            12 -> {
                val menuItem = p1 as MenuItem
                val itemId = menuItem.itemId
                val activity = s as MainActivity
                if (!activity.session.isLoggedIn() && (itemId == R.id.drawer_item_my_devices || itemId == R.id.drawer_item_purchases)) {
                    val builder = MaterialAlertDialogBuilder(activity, 0)
                    builder.setTitle(R.string.notLoggedInDialogTitle)
                    builder.setMessage(R.string.notLoggedInDialogMessage)
                    // The positive button hands off to the listener built for the activity; the
                    // negative button only closes the dialog.
                    builder.setPositiveButton(R.string.loginOrSignUp, FragmentListener(3, activity))
                        .setNegativeButton(R.string.notRightNow, null)
                        .setCancelable(true)
                        .show()
                    true
                } else {
                    false
                }
            }
            // Only the first element of the pair is used. Prepaid sessions map the prepaid request
            // into progress items built from info, and others get a stream built from a callable
            // over the use case and info.
            13 -> {
                val info = (p1 as Pair<*, *>).first as AccountDetailsDto
                val useCase = s as LoadAccountUseCase
                val result = if (useCase.session.getDeviceId() == "Prepaid") {
                    val session = useCase.session
                    val request = MsisdnRequest(session.getSessionKey(), session.getUser2()?.phoneNumber)
                    val source = useCase.api.fetchPrepaidInfo(request)
                    MappedStream(source, ResultMapperAdapter(18, accountProgressItems(info)))
                } else {
                    CallableStream(AccountVehiclesCallable(useCase, info))
                }
                result
            }
            // Builds a new adapter on every call instead of updating the old one, so each delivery
            // replaces the whole store list.
            14 -> {
                val stores = p1 as List<Store>
                val fragment = s as app.telnorex.LifecycleHelper
                val adapter = StoreListAdapter(stores, defaultConverterHelper(), LambdaDispatcher(13, fragment))
                // The user location is the data of the view model's location resource, and it is
                // null when the view model, the resource or its data is missing.
                adapter.userLocation = (fragment.viewModel?.location?.value as Resource<*>?)?.data as Location?
                adapter.differ.replaceAll(adapter.currentStores)
                adapter.notifyDataSetChanged()
                fragment.adapter = adapter
                // fragment.adapter is set even when the binding is null; only attaching it to the
                // RecyclerView depends on the binding.
                val binding = fragment.binding as FragmentStoreListBinding?
                if (binding != null) {
                    binding.storesRecyclerView.adapter = adapter
                }
                Unit
            }
            // Looks up the child map fragment by its "mapFragment" tag; if it is missing or of
            // another type, the as? cast gives null and no markers are added.
            15 -> {
                val stores = p1 as List<Store>
                val fragment = s as TelnoRexMapFragment
                (fragment.childFragmentManager.findFragmentByTag("mapFragment") as? MapContainerFragment)
                    ?.whenViewReady(fragment.mapMarkersAction(stores))
                Unit
            }
            // p1 is handed to the fetcher only when the repository's class-level translations are
            // null; cached translations are emitted at once through Stream.just, with no fetch.
            16 -> {
                val holder = p1 as LocalizationRepository
                val cached = LocalizationRepository.translations
                if (cached != null) {
                    Stream.just(cached ?: emptyMap<Any?, Any?>())
                } else {
                    (s as LocalizationsFetcher).fetch(holder)
                }
            }
            // The image URI is websiteUrl plus the offer's relative image path, or null when there
            // is none. File access is turned off before the HTML loads, and missing mobile content
            // loads an empty string. requireActivity throws if the fragment is detached.
            17 -> {
                val offer = p1 as Offer
                val fragment = s as OfferDetailsFragment
                (fragment.binding as FragmentOfferDetailsBinding?)?.let { binding ->
                    binding.offerImage.setImageURI(offer.image?.let { ApiUrls.websiteUrl + it })
                    binding.offerTitle.text = offer.title
                    with(binding.offerWebView) {
                        settings.setAllowFileAccess(false)
                        setBackgroundColor(ContextCompat.getColor(fragment.requireActivity(), R.color.background))
                        fragment.setupWebViewClient(this)
                        this.loadHtml(offer.mobileContent ?: "")
                    }
                }
                Unit
            }
            // Launches planNavigationCoroutine for the selected bundle in a scope obtained from
            // the fragment's view lifecycle owner, not from the fragment itself.
            18 -> {
                val bundle = p1 as PlanBundleEntity
                val fragment = s as PlanDetailsFragment
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                NavigationHelper.lifecycleScope(viewLifecycleOwner).launch { fragment.planNavigationCoroutine(bundle) }
                Unit
            }
            // The list is handed to the adapter with an unchecked cast; its elements are not
            // checked until they are read.
            19 -> {
                val plans = p1 as List<*>
                (s as PlansBundlesCategoriesFragment).adapter.submitList(plans as List<PlansBundlesCategory>)
                Unit
            }
            // Every call increments maxScheduledGeneration, even when the list is the same
            // instance, and the new number is passed to DiffResultTask so each diff carries the
            // generation it was started for. p1 must be non-null, because the cast rejects null.
            20 -> {
                val list = p1 as List<*>
                val differ = (s as PlansListFragment).adapter.differ as ListDiffer<Any?>
                val generation = ++differ.maxScheduledGeneration
                val current = differ.list
                // The check compares references, so an equal but different list instance still
                // goes on to the diff.
                if (list !== current) {
                    val previous = differ.readOnlyList
                    // The first list is stored directly and reported as one insertion of all its
                    // rows at position 0; a list of 5 items gives onInserted(0, 5), and listeners
                    // get the previous read-only list.
                    if (current == null) {
                        differ.list = list
                        differ.readOnlyList = Collections.unmodifiableList(list)
                        differ.updateCallback.onInserted(0, list.size)
                        differ.notifyListeners(previous)
                    } else {
                        // Later lists are diffed on the background executor against the current
                        // list; list and readOnlyList are not changed here.
                        differ.config.backgroundThreadExecutor.execute(DiffResultTask(differ, current, list, generation))
                    }
                }
                Unit
            }
            // A null state or a missing binding does nothing. Ordinal 0 disables the action button
            // and shows the success message, and ordinals 1 and 2 both run the survey use case
            // with the same callbacks.
            21 -> {
                val state = p1 as Resource<*>?
                val fragment = s as FromPostpaidPayRechargeVerificationFragment
                (fragment.binding as FragmentFromPostpaidPayRechargeVerificationBinding?)?.let { binding ->
                    if (state != null) {
                        when (state.state.ordinal) {
                            0 -> {
                                binding.actionButton.isEnabled = false
                                fragment.showMessage(fragment.getString(R.string.rechargeSuccessScanDialogTitle))
                            }
                            1 -> {
                                UseCaseRunner.execute(
                                    fragment.getSurveyUseCase,
                                    fragment.tracker,
                                    LambdaDispatcher(19, fragment),
                                    ClickAction(2, fragment)
                                )
                            }
                            2 -> {
                                UseCaseRunner.execute(
                                    fragment.getSurveyUseCase,
                                    fragment.tracker,
                                    LambdaDispatcher(19, fragment),
                                    ClickAction(2, fragment)
                                )
                            }
                        }
                    }
                }
                Unit
            }
            // Hides the loading view, shows the notice only when the second flag is true (0 is
            // VISIBLE, 8 is GONE) and enables paying only when the first flag is false. Flags
            // (false, true) give a visible notice and an enabled button.
            22 -> {
                val billState = p1 as BillState
                val fragment = s as PayADepositFragment
                (fragment.binding as FragmentPayADepositBinding?)?.let { binding ->
                    binding.loadingView.visibility = 8
                    val flags = billState.hasBillToPay
                    binding.noticeView.visibility = if (flags.second) 0 else 8
                    binding.payButton.isEnabled = !flags.first
                    binding.amountLabel.text = fragment.getString(R.string.paymentAmount)
                    // The radio group is emptied before each rebuild, so a repeated delivery does
                    // not duplicate options; each button carries its entry as its tag.
                    with(binding.amountsGroup) {
                        removeAllViews()
                        for (item in billState.entries) {
                            val radio = MaterialRadioButton(context, null)
                            radio.text = item.title
                            radio.tag = item
                            addView(radio)
                        }
                    }
                }
                Unit
            }
            23 -> {
                val rate = p1 as BigDecimal?
                val fragment = s as PayDownPaymentFragment
                // A null rate leaves the text as it is.
                if (rate != null) fragment.loadLocalization(fragment.localizationsFetcher, "pay_and_recharge_exchange_rate_in_lbp", "___", fragment.downPaymentTextAction(rate))
                Unit
            }
            // pair!! throws NullPointerException on a null pair; only the second element is used,
            // cast to String, as the web view URL.
            24 -> {
                val pair = p1 as Pair<*, *>?
                val url = pair!!.second as String
                val action = ServiceWebViewAction(url)
                val fragment = s as ServiceDetailsFragment
                NavigationHelper.findNavController(fragment).navigate(fragment.viewModel, action)
                Unit
            }
            // Add-number and edit-number pending actions pop back to the preferred number details
            // destination; every other action, and a null view model, pops back to the pin
            // destination.
            25 -> {
                val builder = p1 as NavOptionsSpec
                val viewModel = (s as ServicePinConfirmationFragment).viewModel
                if (viewModel != null && (viewModel.getPendingAction() == app.service.catalog.ServiceType.ADD_NUMBER || viewModel.getPendingAction() == app.service.catalog.ServiceType.EDIT_NUMBER)) {
                    builder.popUpTo(R.id.servicePreferredNumberDetailsFragment, NavOptionsFactory.popUpInclusiveOptions)
                } else {
                    builder.popUpTo(R.id.servicePinFragment, PinNavOptionsFactory.pinPopUpInclusive)
                }
                Unit
            }
            // The service details are only type-checked; the fragment's own service is sent to the
            // view model, and nothing runs when the view model is null.
            26 -> {
                p1 as AlfaServiceDetails
                val fragment = s as ServicePreferredNumberDetailsFragment
                fragment.viewModel?.modifyService(fragment.service)
                Unit
            }
            // bundleInfo is null here, so the "bundleInfo" key always holds a null value. The
            // reflection check picks putParcelable or putSerializable by what ServiceBundleInfo
            // implements, and throws UnsupportedOperationException when it implements neither.
            27 -> {
                val message = p1 as ValueHolder<*>
                val text = message.value as String?
                val args = Bundle()
                val bundleInfo = null as ServiceBundleInfo?
                if (Parcelable::class.java.isAssignableFrom(ServiceBundleInfo::class.java)) {
                    args.putParcelable("bundleInfo", bundleInfo as Parcelable?)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ServiceBundleInfo::class.java)) {
                        throw UnsupportedOperationException(ServiceBundleInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    args.putSerializable("bundleInfo", bundleInfo as Serializable?)
                }
                // The message may be null and is stored as is under "messageToShow" before
                // navigating with these arguments.
                args.putString("messageToShow", text)
                NavigationHelper.findNavController(s as ServicePreferredNumbersFragment).navigate(R.id.toServicePreferredNumberDetails, args, null)
                Unit
            }
            else -> {
                // For any other kind, returns true when the alias is not a key of the target map:
                // alias "x" with keys {"x", "y"} gives false, and alias "z" gives true.
                val alias = (p1 as String)
                !(s as Map<*, *>).keys.contains(alias)
            }
        }
    }
}
