/*
 * Acts as one function object that dispatches on mode. Each branch casts payload and owner to the
 * types it expects and then updates a screen, starts navigation or computes a value. Callers pair
 * a mode with a matching owner, for example mode 0 with a ShopAppsFragment; a mismatched pair
 * fails at the cast. Several branches return Unit, while modes 4 and 17 return a Pair and mode 12
 * returns a List of strings for the caller to use. Any mode outside 0 to 18 falls through to the
 * preferred numbers branch.
 */
package app.alfa.lambdas

import app.features.observe.loadHtml
import app.features.observe.setupWebViewClient
import android.widget.TextView
import android.app.PendingIntent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.account.ui.DialogDismissListener
import app.adapter.BindingAdapter
import app.binding.FlipLayoutBinding
import app.dialog.AlertDialogBuilder
import app.data.mapping.ValueHolder
import dataroaming.CountryContactInfo as DataRoamingDetails
import dataroaming.DataRoamingInfo
import app.dataroaming.ui.DataRoamingMoreInfoFragment
import app.dataroaming.ui.DataRoamingSearchFragment
import app.dataroaming.ui.RoamingCompareFragment
import app.dataroaming.ui.RoamingPagerSetup
import app.dataroaming.ui.SearchPageInflater as SearchPageBindingInflater
import app.dataroaming.ui.PageCountProvider as ServiceCountProvider
import app.dataroaming.ui.SearchPageBinder as ServiceItemBinder
import app.binding.LinearTextRecyclerBinding
import app.location.fetch.LocationFetcher
import app.text.ClickableSpanHolder
import app.alfa.bindings.AuthResultHolder
import app.alfa.bindings.MultiActionLambda
import app.telnorex.TelnoRexMapFragment
import app.model.PlanBundleEntity
import app.dto.PostpaidPayTokenizationStatusResponse
import com.selnenia.alfa.data.entity.AlfaApp
import app.model.ShopService
import com.selnenia.alfa.data.entity.ShopServiceCategory
import app.dto.UrlStatus
import app.plans.BindBundleNavigationContinuation
import app.recharge.ServiceListUseCase
import app.recharge.ui.PayDownConfirmationDialogAction
import retrofit2.Call as RemoteCall
import security.decrypted
import app.services.ui.PreferredNumbersAdapter
import app.state.Resource
import app.util2.Money
import app.validation.AlphanumericPatterns
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.ServiceBundleInfo
import com.selnenia.alfa.features.account.DeleteMyAccountFragment
import com.selnenia.alfa.features.account.ManageAccountsFragment
import com.selnenia.alfa.features.home.HomeFragment
import com.selnenia.alfa.features.plans.BundleDetailsFragment
import com.selnenia.alfa.features.recharge.PayADepositFragment
import com.selnenia.alfa.features.recharge.PayDownPaymentFragment
import com.selnenia.alfa.features.services.ServicePreferredNumberDetailsFragment
import com.selnenia.alfa.features.services.ServicePreferredNumbersFragment
import com.selnenia.alfa.features.shop.ShopServiceDetailsFragment
import com.selnenia.alfa.features.shop.ShopServicesCategoriesFragment
import kotlinx.coroutines.launch
import java.io.Serializable
import java.math.BigDecimal
import java.util.Locale

/**
 * Callback for emitted values: [mode] selects the handling and [owner] is the object it acts on.
 */
class UiActionHandler(
    val mode: Int,
    val owner: Any?
) : (Any?) -> Any? {
    override fun invoke(payload: Any?): Any? {
        return when (mode) {
            // Handle Shop Apps List
            0 -> {
                // The cast to List<AlfaApp> is unchecked, so a wrong element type only fails when
                // the adapter reads an item.
                val apps = payload as List<AlfaApp>
                (owner as ShopAppsFragment).adapter.submitList(apps)
                Unit
            }
            // Handle Shop Service Details
            1 -> {
                val service = payload as ShopService
                val fragment = owner as ShopServiceDetailsFragment
                // When the fragment's view is gone the binding is null and nothing is updated.
                fragment.binding?.let { b ->
                    b.titleView.text = service.name
                    fragment.supportActionBar?.title = service.name
                    b.imageView.setImageURI(service.image)
                    b.priceView.text = service.price
                    // File access is turned off on the WebView before any HTML is loaded into it.
                    b.webView.settings.allowFileAccess = false
                    b.webView.setBackgroundColor(ContextCompat.getColor(fragment.requireActivity(), 2131099695))
                    fragment.setupWebViewClient(b.webView)
                    b.webView.loadHtml(service.description.orEmpty())
                    val spanned = SpannableStringBuilder()
                        .apply {
                            val span = ClickableSpanHolder(ClickCoroutine(fragment, service, 0))
                            // Because the builder is new, start is 0, so the clickable span covers
                            // the whole appended text; INCLUSIVE_EXCLUSIVE means text inserted at
                            // the start would join the span.
                            val start = length
                            append(fragment.getString(2132017879))
                            setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        .let { SpannedString(it) }
                    b.termsView.text = spanned
                    // Without LinkMovementMethod, taps on the ClickableSpan would not be
                    // dispatched.
                    b.termsView.movementMethod = LinkMovementMethod.getInstance()
                    // The terms row is shown only when the service has a non-null lineType.
                    b.termsContainer.isVisible = service.lineType != null
                    b.subscribeButton.setOnClickListener(ClickHandler(fragment, 0, service))
                }
                Unit
            }
            // Handle Shop Categories List
            2 -> {
                val categories = payload as List<ShopServiceCategory>
                (owner as ShopServicesCategoriesFragment).categoriesAdapter.submitList(categories)
                Unit
            }
            3 -> {
                (owner as RemoteCall<*>).cancel()
                Unit
            }
            4 -> {
                // The pair holds isActive and the URL, with a null URL becoming an empty string;
                // it is stored on the holder and also returned.
                val status = payload as UrlStatus
                (status.isActive to status.url.orEmpty())
                    .also { (owner as AuthResultHolder).authResult = it }
            }
            5 -> {
                (owner as DeleteMyAccountFragment).run {
                    activity?.let {
                        AlertDialogBuilder(it, 0).apply {
                            setTitle(R.string.please_confirm_your_cancellation_again)
                            setPositiveButton(R.string.ok, null)
                            // The dismiss listener receives the fragment itself, so closing the
                            // dialog reports back to that fragment.
                            setOnDismissListener(DialogDismissListener(this@run, 0))
                        }.show()
                    }
                }
                Unit
            }
            6 -> {
                val resource = payload as Resource<*>
                val fragment = owner as ManageAccountsFragment
                // 0: loading, 1: success, 2: error
                when (resource.state.ordinal) {
                    0 -> {
                        fragment.showProgressDialog(fragment.getString(R.string.loading))
                    }
                    1 -> {
                        fragment.dismissProgressDialog()
                    }
                    2 -> {
                        fragment.dismissProgressDialog()
                        val message = resource.message
                        val retry = resource.retry
                        // A retry action adds a Retry button that invokes it; otherwise only the
                        // message is shown, and a null message is shown as empty text.
                        if (retry != null) {
                            fragment.showActionDialog(message.orEmpty(), fragment.getString(R.string.retry), retry)
                        } else {
                            fragment.showErrorDialog(message.orEmpty())
                        }
                    }
                }
                Unit
            }
            7 -> {
                (owner as RoamingCompareFragment).viewModel.fetchCompareCarrierData()
                Unit
            }
            8 -> {
                val details = payload as DataRoamingDetails
                val fragment = owner as DataRoamingMoreInfoFragment
                val binding = fragment.binding
                if (binding != null) {
                    val moreInfoBinding = binding
                    moreInfoBinding.roamingMoreInfoPlaceholder.visibility = View.GONE
                    val container = moreInfoBinding.roamingMoreInfoContentLayout
                    container.visibility = View.VISIBLE
                    // Old rows are cleared first so that repeated emissions do not stack duplicate
                    // rows.
                    container.removeAllViews()

                    // The help line row is the only optional row: when customerServiceHelpLine is
                    // null, its entry is null and filterNotNull drops it, leaving four rows.
                    val items = arrayOf(
                        fragment.getString(R.string.country_name) to details.countryName,
                        fragment.getString(R.string.country_code) to details.countryCode,
                        fragment.getString(R.string.emergency_number) to details.emergencyNumber,
                        fragment.getString(R.string.lebanese_embassy_number) to details.lebaneseEmbassyNumber,
                        details.customerServiceHelpLine?.let { fragment.getString(R.string.customer_service_help_line) to it }
                    ).filterNotNull()

                    // Each pair is inflated as one FlipLayoutBinding row inside the container,
                    // with the label in firstText and the value in secondText.
                    items.forEach { item ->
                        val itemBinding =
                            FlipLayoutBinding.inflate(LayoutInflater.from(moreInfoBinding.root.context), container)
                        (itemBinding.firstText as TextView).text = item.first
                        (itemBinding.secondText as TextView).text = item.second
                    }
                }
                Unit
            }
            9 -> {
                val info = payload as DataRoamingInfo
                val fragment = owner as DataRoamingSearchFragment
                val binding = fragment.binding
                if (binding != null) {
                    val browseDataRoamingBinding = binding
                    browseDataRoamingBinding.roamingSearchPlaceholder.visibility = View.GONE
                    browseDataRoamingBinding.roamingSearchContentLayout.visibility = View.VISIBLE
                    // Any earlier pager setup job is cancelled before it is replaced, so only the
                    // latest emission's pager is set up.
                    fragment.pendingJob?.cancel()
                    // Data items are included only when hasDataItems() is true, and any null list
                    // is dropped; for example, with all lists present but no data items, three
                    // pages remain.
                    val items = arrayOf(
                        info.voiceItems,
                        info.takeIf { it.hasDataItems() }?.dataItems,
                        info.smsItems,
                        info.callItems
                    ).filterNotNull()
                    val adapter = BindingAdapter<LinearTextRecyclerBinding>().apply {
                        setInflater(SearchPageBindingInflater)
                    }
                    // The binder and the item count are built from the same items list, so the
                    // page count and the bound pages stay consistent.
                    adapter.binder = ServiceItemBinder(items)
                    adapter.itemCount = ServiceCountProvider(items)
                    // The returned job is kept in pendingJob so that the next emission can cancel
                    // it.
                    fragment.pendingJob = RoamingPagerSetup.setupDataRoamingPager(
                        fragment,
                        browseDataRoamingBinding.tabLayout,
                        browseDataRoamingBinding.viewPager,
                        info,
                        adapter
                    )
                }
                Unit
            }
            10 -> {
                val fragment = owner as HomeFragment
                val binding = fragment.binding
                if (binding != null) {
                    val homeBinding = binding
                    val textView = homeBinding.textView
                    textView.text = fragment.session.getCurrentNumber()
                    // Tapping the number hands the fragment to ClickActionListener with mode 12.
                    textView.setOnClickListener(ClickActionListener(12, fragment))
                }
                Unit
            }
            11 -> {
                val resource = payload as Resource<*>
                // Only state ordinal 1 is handled here; any other state leaves the map unchanged.
                if (resource.state.ordinal == 1) {
                    val location = resource.data as Location
                    (owner as TelnoRexMapFragment).run {
                        userLocation = location
                        // A store that is already selected is rebound so that it reflects the new
                        // user location.
                        selectedStore?.let { bindStore(it) }
                    }
                }
                Unit
            }
            12 -> {
                val preferences = payload as Map<String, String?>
                val defaults = owner as Array<Pair<String, String>>
                // Keeps the order of defaults and takes each value from preferences when that key
                // maps to a non-null value; for example, defaults [("a","1"),("b","2")] with
                // preferences {"a":"x","b":null} gives ["x","2"].
                defaults.map { (key, value) ->
                    preferences[key] ?: value
                }
            }
            13 -> {
                (owner as LocationFetcher).resolvePendingIntent(payload as PendingIntent)
                Unit
            }
            14 -> {
                val bundle = payload as PlanBundleEntity
                val fragment = owner as BundleDetailsFragment
                // Launching in the view lifecycle scope cancels the work when the fragment's view
                // is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = BindBundleNavigationContinuation(fragment, bundle, null)
                )
                Unit
            }
            15 -> {
                (owner as PayADepositFragment).total = payload as BigDecimal
            }
            16 -> {
                val amount = (payload as Number).toDouble()
                val fragment = owner as PayDownPaymentFragment
                val user = fragment.session.getUser2()
                val emailRegex = Patterns.EMAIL_ADDRESS
                val firstName = user?.firstName
                val lastName = user?.lastName
                val email = user?.email
                // Requires a non-null user with non-blank first and last names that fully match
                // AlphanumericPatterns.pattern, and a non-blank email that fully matches
                // Patterns.EMAIL_ADDRESS.
                val valid = !firstName.isNullOrBlank() && AlphanumericPatterns.pattern.matches(firstName) &&
                        !lastName.isNullOrBlank() && AlphanumericPatterns.pattern.matches(lastName) &&
                        !email.isNullOrBlank() && emailRegex.matcher(email).matches()
                if (!valid) {
                    fragment.showValidationError()
                } else {
                    val viewModel = fragment.viewModel
                    val currency = viewModel?.currency
                    val amountString = run {
                        // For USD the amount is stored unchanged and shown truncated by toLong, so
                        // 12.9 shows as "$12", or as "12$" when the app language is "ar".
                        if (currency == "USD") {
                            fragment.viewModel?.amount = amount
                            String.format(
                                Locale.ENGLISH,
                                fragment.session.getAppLanguage().run { if (this == "ar") "%s$" else "$%s" },
                                fragment.viewModel?.amount?.toLong()?.toString()
                            )
                        } else {
                            fragment.viewModel?.let {
                                // Building the BigDecimal from amount.toString() keeps the decimal
                                // text, so 0.1 becomes exactly 0.1 instead of the double's binary
                                // expansion; the !! throws when downPaymentAmount is null.
                                it.amount = Money.multiplyAndRound(
                                    BigDecimal(amount.toString()),
                                    fragment.downPaymentAmount!!
                                ).toDouble()
                            }
                            String.format(
                                Locale.getDefault(),
                                fragment.session.getAppLanguage().run {
                                    // For Arabic the amount is wrapped in left-to-right and
                                    // right-to-left marks so that the number and "LBP" stay in
                                    // order inside right-to-left text.
                                    if (this == "ar") "\u200e%s LBP\u200f" else "%s LBP"
                                },
                                Money.formatRoundedProduct(
                                    BigDecimal(amount.toString()),
                                    fragment.downPaymentAmount!!
                                )
                            )
                        }
                    }
                    // The confirmation gets two key and string pairs plus a
                    // PayDownConfirmationDialogAction that carries the formatted amount string.
                    fragment.showConfirmation(
                        fragment.localizationsFetcher,
                        arrayOf(
                            "_-_invalid_-_" to fragment.getString(2132017731),
                            "pay_and_recharge_confirmation_message" to fragment.getString(2132017732)
                        ),
                        PayDownConfirmationDialogAction(fragment, amountString)
                    )
                }
                Unit
            }
            17 -> {
                val response = payload as PostpaidPayTokenizationStatusResponse
                // The comparison with "Active" is exact and case-sensitive.
                val registered = response.customerType == "Active"
                // The token is decrypted with the owner's encryptor only when it is non-null and
                // non-empty; otherwise the second value of the pair is null.
                val details = response.tokenVal.takeIf { it.isNullOrEmpty().not() }
                    .takeIf { it.isNullOrEmpty().not() }?.let {
                        it.decrypted((owner as ServiceListUseCase).encryptor)
                    }
                registered to details
            }
            18 -> {
                // The held value may be null, and it is passed to the destination as
                // messageToShow.
                val message = (payload as ValueHolder<*>).value as String?
                val bundle = Bundle()
                // Whether the bundle entry is stored as a Parcelable or a Serializable depends on
                // which interface ServiceBundleInfo implements; if it implements neither, this
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ServiceBundleInfo::class.java)) {
                    bundle.putParcelable("bundleInfo", null)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ServiceBundleInfo::class.java)) {
                        throw UnsupportedOperationException(
                            ServiceBundleInfo::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("bundleInfo", null)
                }
                bundle.putString("messageToShow", message)
                (owner as ServicePreferredNumberDetailsFragment).findNavController().navigate(
                    R.id.action_servicePreferredNumberDetailsFragment_pop_destination_home,
                    bundle,
                    null
                )
                Unit
            }
            // Preferred numbers list
            else -> {
                // The cast to List<String> is unchecked; when the fragment's binding is null, the
                // branch returns from run without setting an adapter.
                val items = payload as List<String>
                (owner as ServicePreferredNumbersFragment).run {
                    val linearViewBinding =
                        binding
                            ?: return@run
                    // The adapter gets the number list plus two callbacks bound to this fragment,
                    // with modes 26 and 25.
                    linearViewBinding.listLayout.adapter =
                        PreferredNumbersAdapter(items, LambdaDispatcher(26, this), MultiActionLambda(25, this))
                }
            }
        }
    }
}
