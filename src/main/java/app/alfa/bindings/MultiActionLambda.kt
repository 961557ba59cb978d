/*
 * Runs one of many small callbacks through a single function object: the integer kind picks a
 * branch in invoke, and captured supplies the object that branch works on, usually a fragment,
 * activity or repository. Callers pass the emitted value (a DTO, list, resource, holder,
 * NavController or NavOptionsBuilder) as the argument, and each branch casts both captured and
 * value before use. A kind paired with the wrong captured type, or a value of the wrong type,
 * therefore fails with ClassCastException only when invoke runs. Most branches update views
 * through a nullable binding and return Unit. A few return a value: the DTO, a Pair, true, or a
 * Boolean from a Bundle check.
 */
package app.alfa.bindings

import app.model.PayRechargeItem
import com.selnenia.alfa.data.entity.Give4LifeEntry
import app.model.DashboardItem
import app.utils.ContextUtils
import app.account.ui.ActionMyAccountFragmentToDeleteMyAccountActivity as ActionToDeleteMyAccount
import app.account.ui.DialogClickListener
import actions.LoadingViewAction
import app.adapter.BindingAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.findNavController
import clicks.RoamingClickConsumer
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import com.selnenia.alfa.data.entity.Store
import com.selnenia.alfa.features.account.ManageAccountsFragment
import com.selnenia.alfa.features.account.MyAccountFragment
import com.selnenia.alfa.features.account.esim.RequestESIMActivity
import com.selnenia.alfa.features.authentication.LoginFragment
import com.selnenia.alfa.features.authentication.ProfileInformationFragment
import com.selnenia.alfa.features.authentication.ResetPasswordFragment
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment
import com.selnenia.alfa.features.donation.Give4LifeFragment
import com.selnenia.alfa.features.offers.OffersFragment
import com.selnenia.alfa.features.recharge.AutomaticBillPaymentFragment
import com.selnenia.alfa.features.recharge.CreditCardPayRechargeListFragment
import com.selnenia.alfa.features.recharge.CreditTransferFragment
import com.selnenia.alfa.features.recharge.PayDownPaymentFragment
import com.selnenia.alfa.features.recharge.RechargeItemAdapter
import com.selnenia.alfa.features.recharge.RechargeSummary
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment
import com.selnenia.alfa.features.services.ServicePreferredNumbersFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.radiobutton.MaterialRadioButton
import com.jakewharton.rxbinding2.view.RxView
import consumers.RoamingConsumer
import app.dashboard.MyDashboardFragment
import launcher.ActivityLauncher
import app.navigation.ServicesFragmentDirections
import com.selnenia.alfa.features.services.MyServiceAction
import app.dto.AccountDetailsDto
import app.dto.MyServiceResponse
import text.StringUtils
import androidx.core.text.parseAsHtml
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import app.menu.DialogConfirmListener
import localization.LocalizationRepository
import app.telnorex.TelnoRexMapFragment
import app.session.LoginUseCase
import app.data.mapping.ValueHolder
import app.map.marker.Marker2 as MapMarker
import app.model.BillStateWithReference
import app.model.PlanDetailsItem
import app.tracking.IntentFactory
import app.features.observe.StackTraceLogger
import app.observers.CallbackObserver as ConsumerSubscriber
import app.dataroaming.ui.PageCountProvider
import app.binding.LinearTextRecyclerBinding
import app.dataroaming.ui.RoamingCompareFragment
import app.dataroaming.ui.RoamingPagerSetup
import app.dataroaming.ui.SearchPageBinder
import app.dataroaming.ui.SearchPageInflater
import dataroaming.DataRoamingUiState
import rx.FunctionConsumer
import app.services.ui.DeleteNavOptionsFactory
import app.services.ui.SubscriptionNavOptionsFactory
import app.state.Resource
import app.tasks.DispatchRunnable
import app.troubleshooting.ExpandableItemAdapter
import app.troubleshooting.TroubleshootingChildFragment
import app.dto.ContentSection

/**
 * Nothing in the constructor checks that kind and captured belong together; the pairing is only
 * tested by the casts inside invoke. Lambda<Any?>(1) declares an arity of one, matching the single
 * argument of invoke.
 */
class MultiActionLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Wraps an ordinary function as kind 6, so a plain lambda can be passed wherever this class is
     * expected.
     */
    constructor(action: (Any?) -> Any?) : this(6, action)

    /**
     * Branches 0 to 25 are handled explicitly. Any other kind, including negative values, falls to
     * the final branch, which treats captured as a Bundle and returns true when the value key is
     * absent. For example, kind 26 with value "id" and a Bundle lacking "id" returns true.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // Branch 0 writes account details into the captured repository in three steps: the
            // encrypted session key, then the session's email and user line type, then an
            // encrypted copy of the DTO.
            val dto = value as AccountDetailsDto
            val cb = captured as ProfileRepository

            val session = cb.session
            // If the session has no key, encryptedValue is set to null rather than keeping its
            // previous value.
            val sessionKey = session.getSessionKey()
            cb.profileCrypto.run {
                encryptedValue = sessionKey?.let { ContextUtils.encrypt(it, encryptor) }
            }
            session.run {
                // The DTO's type field is stored as the email, and a null type is stored as an
                // empty string.
                setEmail(dto.type ?: "")
                // When no user is stored this stays null; no user is created just to hold the
                // subscription.
                setUser(getUser2()?.apply { lineType = dto.subType ?: "" })
            }
            cb.detailsCrypto.run {
                // The details encryptor must be set before this branch runs. Otherwise the
                // NullPointerException comes after the session fields above have already been
                // written.
                val encryptor = encryptor!!
                // Builds a copy in which every string field, including those in nested service and
                // secondary details, is passed separately through ContextUtils.encrypt with the
                // same encryptor. Null strings and null lists stay null. secondaryNumberValue and
                // showARMI are copied unencrypted.
                offer = AccountDetailsDto(
                    currentBalance = dto.currentBalance?.let { ContextUtils.encrypt(it, encryptor) },
                    mobileNumber = dto.mobileNumber?.let { ContextUtils.encrypt(it, encryptor) },
                    serviceInformation = dto.serviceInformation?.map { service ->
                        MyServiceResponse(
                            serviceDetails = service.serviceDetails?.map { detail ->
                                MyServiceResponse.ServiceDetails(
                                    consumptionUnitValue = detail.consumptionUnitValue?.let { ContextUtils.encrypt(it, encryptor) },
                                    consumptionValue = detail.consumptionValue?.let { ContextUtils.encrypt(it, encryptor) },
                                    descriptionValue = detail.descriptionValue?.let { ContextUtils.encrypt(it, encryptor) },
                                    extraConsumptionAmountUSDValue = detail.extraConsumptionAmountUSDValue?.let { ContextUtils.encrypt(it, encryptor) },
                                    extraConsumptionUnitValue = detail.extraConsumptionUnitValue?.let { ContextUtils.encrypt(it, encryptor) },
                                    extraConsumptionValue = detail.extraConsumptionValue?.let { ContextUtils.encrypt(it, encryptor) },
                                    packageUnitValue = detail.packageUnitValue?.let { ContextUtils.encrypt(it, encryptor) },
                                    packageValue = detail.packageValue?.let { ContextUtils.encrypt(it, encryptor) },
                                    validityDateValue = detail.validityDateValue?.let { ContextUtils.encrypt(it, encryptor) },
                                    secondaryValue = detail.secondaryValue?.map { secondary ->
                                        MyServiceResponse.SecondaryDetails(
                                            bundleNameValue = secondary.bundleNameValue?.let { ContextUtils.encrypt(it, encryptor) },
                                            consumptionUnitValue = secondary.consumptionUnitValue?.let { ContextUtils.encrypt(it, encryptor) },
                                            consumptionValue = secondary.consumptionValue?.let { ContextUtils.encrypt(it, encryptor) },
                                            extraConsumptionAmountUSDValue = secondary.extraConsumptionAmountUSDValue?.let { ContextUtils.encrypt(it, encryptor) },
                                            extraConsumptionUnitValue = secondary.extraConsumptionUnitValue?.let { ContextUtils.encrypt(it, encryptor) },
                                            extraConsumptionValue = secondary.extraConsumptionValue?.let { ContextUtils.encrypt(it, encryptor) },
                                            quotaUnitValue = secondary.quotaUnitValue?.let { ContextUtils.encrypt(it, encryptor) },
                                            quotaValue = secondary.quotaValue?.let { ContextUtils.encrypt(it, encryptor) },
                                            secondaryNumberValue = secondary.secondaryNumberValue,
                                        )
                                    },
                                )
                            },
                            serviceName = service.serviceName?.let { ContextUtils.encrypt(it, encryptor) },
                            showARMI = service.showARMI,
                        )
                    },
                    subType = dto.subType?.let { ContextUtils.encrypt(it, encryptor) },
                    type = dto.type?.let { ContextUtils.encrypt(it, encryptor) },
                )
            }
            // Returns the unencrypted input, so whatever consumes this result sees plain values
            // while only the stored copy is encrypted.
            dto
        }

        1 -> {
            // Branch 1 builds a fresh expandable adapter for every emitted list. When the binding
            // is null, for example after the view is gone, the list is ignored.
            val items = value as List<ContentSection>
            (captured as TroubleshootingChildFragment).binding?.let { vb ->
                val expandableAdapter = ExpandableItemAdapter(items)
                // Replaces any earlier adapter, so the list view always shows the latest emission
                // only.
                vb.listView.setAdapter(expandableAdapter)
            }
            Unit
        }

        // Branch 2 ignores its argument and reloads the favourites from the session each time it
        // is called.
        2 -> {
            (captured as ManageAccountsFragment).run {
                accountsAdapter?.apply {
                    session.getFavorites().let {
                        with(numbers) {
                            // Clearing before addAll keeps repeated calls from duplicating
                            // numbers. With favourites [a, b], two calls still leave [a, b].
                            clear()
                            addAll(it)
                        }
                    }
                    // The whole list is replaced, so a full refresh is used rather than item-level
                    // notifications.
                    notifyDataSetChanged()
                }
            }
            Unit
        }

        3 -> {
            // Branch 3 passes the emitted string as the argument of the navigation action.
            val target = value as String
            (captured as MyAccountFragment).findNavController()
                .navigate(ActionToDeleteMyAccount(target))
            Unit
        }

        4 -> {
            (captured as LoginUseCase).run {
                IntentFactory.track(session, analyticsHandler)
            }
            Unit
        }

        5 -> {
            // Branches 5, 7 and 8 share this shape: the holder's value is cast to String? and set
            // as the image URI. A null value passes null to setImageURI.
            val selection = value as ValueHolder<*>
            (captured as RequestESIMActivity).binding?.let { vb ->
                vb.headerImage.setImageURI(selection.value as String?)
            }
            Unit
        }

        6 -> {
            // Branch 6 drops null values without calling the wrapped function, and it discards
            // that function's result, always returning Unit.
            value?.apply { @Suppress("UNCHECKED_CAST") (captured as (Any?) -> Any?).invoke(this) }
            Unit
        }

        7 -> {
            val selection = value as ValueHolder<*>
            (captured as LoginFragment).binding?.let { vb ->
                vb.imageView.setImageURI(selection.value as String?)
            }
            Unit
        }

        8 -> {
            val selection = value as ValueHolder<*>
            (captured as ProfileInformationFragment).binding?.let { vb ->
                vb.imageView.setImageURI(selection.value as String?)
            }
            Unit
        }

        9 -> {
            // Branch 9 reads the input text once, when the dialog is built, so DialogClickListener
            // gets that snapshot rather than the text at click time. A missing binding or layout
            // gives an empty code.
            val msg = value as String
            (captured as ResetPasswordFragment).run {
                val code = binding?.inputLayout?.let { StringUtils.textOf(it) }.orEmpty()
                MaterialAlertDialogBuilder(requireActivity())
                    .setMessage(msg)
                    .setPositiveButton(android.R.string.ok, DialogClickListener(this, code, 1))
                    .setCancelable(false)
                    .show()
                    .getButton(AlertDialog.BUTTON_POSITIVE)
                    .run {
                        // Styling is applied after show(), once the dialog has created its
                        // positive button.
                        letterSpacing = -0.05f
                        typeface = Typeface.DEFAULT_BOLD
                    }
                Unit
            }
        }

        10 -> {
            // Branch 10 expects a Pair whose first element is a PlanDetailsItem and whose second
            // is a list of DashboardItem; other types fail at the later casts.
            val (planItem, bundleList) = value as Pair<*, *>
            (captured as MyDashboardFragment).run {
                binding?.let { vb ->
                    val user = session.getUser2()
                    with(vb) {
                        when {
                            // Only an explicit true counts as verified. A null user or a null flag
                            // shows the unverified view.
                            user?.isPhoneVerified == true -> {
                                unverifiedView.visibility = View.GONE
                                verifiedView.visibility = View.VISIBLE
                            }

                            else -> {
                                unverifiedView.visibility = View.VISIBLE
                                verifiedView.visibility = View.GONE
                            }
                        }
                        (planItem as PlanDetailsItem).let {
                            titleView.text = it.title
                            subtitleView.text = it.subtitle
                        }
                        with(progressView) {
                            // Setting both value and maxValue to 100 fills the progress view. The
                            // DispatchRunnable is posted to the view's queue, so it runs after the
                            // current pass rather than immediately.
                            this.value = 100f
                            maxValue = 100f
                            post(DispatchRunnable(7, this))
                        }
                        adapter.submitList(bundleList as List<DashboardItem>)
                        nameRow.nameView.text = session.getUser2()?.run { avatarUrl }
                        session.getDeviceId().let { deviceId ->
                            val isPostpaid = deviceId == "Postpaid"
                            val isPrepaid = deviceId == "Prepaid"
                            val payVisibility = if (isPostpaid) View.VISIBLE else View.GONE
                            val descText = if (isPostpaid) 2132017340 else 2132017339
                            val headerText = if (isPostpaid) 2132017674 else 2132017676
                            // For any other id the throw comes after the plan, progress and list
                            // have already been updated but before the labels and constraints are
                            // touched, so those keep their earlier state.
                            when {
                                isPostpaid || isPrepaid -> showPaymentType(vb, if (isPostpaid) "Postpaid" else "Prepaid")
                                else -> throw IllegalArgumentException("Invalid line option: ${session.getDeviceId()}")
                            }
                            headerLabel.setText(headerText)
                            descriptionLabel.setText(descText)
                            postpaidInfo.visibility = payVisibility
                            // Cloning copies the layout's current constraints first, so applyTo
                            // changes only this one top-to-bottom connection. Its anchor view
                            // differs between postpaid and prepaid.
                            ConstraintSet().run {
                                clone(constraintLayout)
                                val edId = if (isPostpaid) 2131362709 else 2131362855
                                connect(2131362994, ConstraintSet.TOP, edId, ConstraintSet.BOTTOM)
                                applyTo(constraintLayout)
                            }
                        }
                    }
                }
            }
            Unit
        }

        11 -> {
            val state = value as ValueHolder<*>
            (captured as RoamingCompareFragment).run {
                // Branch 11 hides both the placeholder and the content for a null state. A
                // non-null state shows the content and rebuilds the pager.
                state.value.let { param ->
                    if (param == null) {
                        binding?.let { vb ->
                            with(vb) {
                                roamingComparePlaceholder.visibility = View.GONE
                                roamingCompareContentLayout.visibility = View.GONE
                            }
                        }
                    } else {
                        val roamData = param as DataRoamingUiState
                        binding?.let { vb ->
                            with(vb) {
                                roamingComparePlaceholder.visibility = View.GONE
                                roamingCompareContentLayout.visibility = View.VISIBLE
                                // Any earlier pager setup is cancelled before a new one replaces
                                // it, so two setups do not work against the same view pager.
                                pendingTask?.cancel(null)
                                // Data entries are included only when isDataVisible is true, and
                                // listOfNotNull drops absent groups. With data hidden and sms
                                // null, mergedData holds voice and received calls in that order.
                                val filteredData = roamData.takeIf { it.isDataVisible }?.dataEntries
                                val mergedData = listOfNotNull(
                                    roamData.voiceEntries,
                                    filteredData,
                                    roamData.smsEntries,
                                    roamData.receivedCallsEntries,
                                )
                                val listAdapter = BindingAdapter<LinearTextRecyclerBinding>().apply {
                                    setInflater(SearchPageInflater)
                                    itemCount = PageCountProvider(mergedData)
                                    binder = SearchPageBinder(mergedData)
                                }
                                // The returned task is kept so the next emission can cancel it.
                                pendingTask = RoamingPagerSetup.setupDataRoamingPager(
                                    this@run,
                                    roamingCompareTabLayout,
                                    viewPager,
                                    roamData,
                                    listAdapter,
                                )
                            }
                        }
                    }
                }
            }
            Unit
        }

        12 -> {
            val resource = value as Resource<*>
            (captured as DataRoamingFragment).run {
                // 0: loading, 1: success, 2: error
                when (resource.state.ordinal) {
                    0 -> {
                        loadingLayout?.showLoading()
                        // Loading shows the primary style of the loading view; the no-connection
                        // case below turns it off.
                        loadingLayout?.loadingView?.apply { isDisplayPrimary = true }
                    }

                    1 -> {
                        loadingLayout?.hideLoading()
                        (resource.data as List<*>?)?.let { items ->
                            binding?.let { vb ->
                                val selectorRow = vb.countryName
                                // throttleFirst lets the first click through and drops further
                                // clicks for 500 ms. observeOn moves handling to the main thread
                                // because the consumers touch views, and errors go to
                                // StackTraceLogger.
                                val selectorClicks = RxView.clicks(selectorRow)
                                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                val selectorObserver = ConsumerSubscriber(
                                    RoamingClickConsumer(selectorRow, this, items),
                                    FunctionConsumer(StackTraceLogger),
                                )
                                selectorClicks.subscribe(selectorObserver)
                                val actionClicks = RxView.clicks(vb.imgMap)
                                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                val actionObserver = ConsumerSubscriber(
                                    RoamingConsumer(0).apply { fragment = this@run },
                                    FunctionConsumer(StackTraceLogger),
                                )
                                actionClicks.subscribe(actionObserver)
                                // Both observers are handed to the fragment's disposables, so
                                // their subscriptions end together with the fragment's others.
                                addDisposables(selectorObserver, actionObserver)
                                // Rebinds the previously selected country, if any, before
                                // requesting updated tariffs.
                                viewModel.selectedCountry?.let { bindState(it) }
                                viewModel.getTariffsUpdated()
                            }
                        }
                    }

                    2 -> {
                        // Code -2000 takes the no-connection path; every other error code shows
                        // the resource's message.
                        when (resource.code) {
                            -2000 -> {
                                val noConnectionAction = LoadingViewAction(8, this)
                                loadingLayout?.showLoading()
                                loadingLayout?.loadingView?.let {
                                    it.isDisplayPrimary = false
                                    noConnectionAction(it)
                                }
                            }

                            else -> {
                                val message = resource.message
                                val retry = resource.retry
                                if (retry == null) {
                                    // Errors other than -2000 must carry a message, or the
                                    // non-null assertion throws. When retry is present, the error
                                    // is shown with a retry action instead.
                                    showMessage(message!!)
                                } else {
                                    showErrorWithRetry(message!!, getString(2132017803), retry)
                                }
                            }
                        }
                    }

                    else -> Unit
                }
            }
            Unit
        }

        13 -> {
            // Branches 13, 17 and 19 hand the whole emitted list to the adapter, replacing what it
            // showed before.
            val list = value as List<Give4LifeEntry>
            (captured as Give4LifeFragment).adapter.submitList(list)
            Unit
        }

        14 -> {
            val cause = value as Throwable?
            // The completion of a DataStore's update actor (androidx.datastore keeps its instance
            // map, state flow and file private): only the library reaches this, with its own code.
            Unit
        }

        15 -> {
            // Branch 15 only pairs the captured string with the holder. For example, captured
            // "key" and holder h give Pair("key", h).
            Pair(captured as String, value as ValueHolder<*>)
        }

        16 -> {
            // The marker's tag must be a Store. The branch returns true to its caller after
            // binding it.
            val store = (value as MapMarker).tag as Store
            (captured as TelnoRexMapFragment).bindStore(store)
            true
        }

        17 -> {
            val list = value as List<*>
            (captured as OffersFragment).adapter.submitList(list)
            Unit
        }

        18 -> {
            val isLoading = value as Boolean
            (captured as AutomaticBillPaymentFragment).binding?.let { vb ->
                with(vb) {
                    // Exactly one of content and loading is visible: true shows loading, false
                    // shows content.
                    if (isLoading) {
                        contentView.visibility = View.GONE
                        loadingView.visibility = View.VISIBLE
                    } else {
                        contentView.visibility = View.VISIBLE
                        loadingView.visibility = View.GONE
                    }
                }
            }
            Unit
        }

        19 -> {
            val rechargeItems = value as List<PayRechargeItem>
            (captured as CreditCardPayRechargeListFragment).adapter.submitList(rechargeItems)
            Unit
        }

        20 -> {
            val summary = value as RechargeSummary
            (captured as CreditTransferFragment).run {
                binding?.let { vb ->
                    val summaryItem = LocalizationRepository.translations?.get("_-_invalid_-_")
                        ?: getString(2132017821)
                    // An HTML message is parsed and trimmed. Without one, the text is formatted
                    // from the first and last item amounts: a single item gives the same amount
                    // twice, and an empty list gives two empty strings.
                    vb.messageView.text = (summary.message
                        ?.parseAsHtml()
                        ?.trim()
                        ?: summary.items.firstOrNull()?.amount
                            .orEmpty()
                            .let { first ->
                                getString(
                                    2132017337,
                                    first,
                                    summary.items.lastOrNull()?.amount.orEmpty(),
                                )
                            })
                    vb.amountSpinner.setAdapter(
                        RechargeItemAdapter(
                            requireActivity(),
                            2131558756,
                            listOf(RechargeSummary.Item(summaryItem, null))
                                .plus(summary.items),
                        ),
                    )
                }
            }
            Unit
        }

        21 -> {
            val billSt = value as BillStateWithReference
            (captured as PayDownPaymentFragment).run {
                binding?.let { vb ->
                    vb.loadingView.visibility = View.GONE
                    // hasBillToPay is read as two Booleans: the second shows or hides the payment
                    // options, and a true first disables the pay button. Values that are not
                    // Boolean fail the casts.
                    val billPair = billSt.hasBillToPay
                    val paymentVisibility = when (billPair.second as Boolean) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
                    vb.paymentOptionsGroup.visibility = paymentVisibility
                    val payButtonEnabled = !(billPair.first as Boolean)
                    vb.btnPayDown.isEnabled = payButtonEnabled
                    // Without a reference, a fallback string resource is shown.
                    val refText = billSt.reference
                        ?: getString(2132017367)
                    vb.titleView.text = refText
                    with(vb.paymentOptionsGroup) {
                        // Removing all views first keeps repeated emissions from stacking buttons.
                        // Each button's tag holds its entry so a selection can be mapped back to
                        // it.
                        removeAllViews()
                        billSt.entries.forEach { entry ->
                            val radioButton = MaterialRadioButton(context, null)
                            with(radioButton) {
                                text = entry.title
                                tag = entry
                                addView(this)
                            }
                        }
                    }
                }
            }
            Unit
        }

        22 -> {
            // Branch 22 receives the NavController as its value and navigates with the captured
            // service DTO and MyServiceAction.NONE.
            with(value as NavController) {
                navigate(
                    ServicesFragmentDirections.actionServicesFragmentToServiceDetailsFragment(
                        captured as AlfaServiceDTO,
                        MyServiceAction.NONE,
                    ),
                )
            }
            Unit
        }

        23 -> {
            // Branch 23 navigates only when both details and alias are non-null; otherwise it does
            // nothing and returns Unit.
            val navController = value as NavController
            (captured as ServiceDetailsFragment).details
                ?.alias
                ?.let { alias ->
                    navController.navigate(
                        2131361808,
                        Bundle().apply {
                            // number and sharedQuota are put explicitly as null, so the keys are
                            // present in the bundle even without values.
                            putString("number", null)
                            putSerializable("sharedQuota", null)
                            putString("serviceAlias", alias)
                        },
                        null,
                    )
                }
            Unit
        }

        24 -> {
            val navBuilder = value as NavOptionsBuilder
            // A null viewModel or a false isSubmitting takes the else branch. Only a true flag
            // pops to the first destination with the subscription options.
            if ((captured as ServicePinConfirmationFragment).viewModel?.let { it.isSubmitting } == true) {
                navBuilder.popUpTo(
                    2131362992,
                    SubscriptionNavOptionsFactory.subscriptionExclusiveOptions,
                )
            } else {
                navBuilder.popUpTo(
                    2131362689,
                    DeleteNavOptionsFactory.deleteInclusiveOptions,
                )
            }
            Unit
        }

        25 -> {
            // Branch 25 carries the msisdn into the confirm listener. The negative button has no
            // listener and only closes the dialog.
            val msisdn = value as String
            val fragment = captured as ServicePreferredNumbersFragment
            MaterialAlertDialogBuilder(fragment.requireActivity())
                .setTitle(2132017791)
                .setPositiveButton(2132017916, DialogConfirmListener(fragment, 1, msisdn))
                .setNegativeButton(2132017693, null)
                .show()
            Unit
        }

        else -> !(captured as Bundle).containsKey(value as String)
    }
}
