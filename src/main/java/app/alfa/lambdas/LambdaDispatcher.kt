/*
 * Routes a single-argument callback to one of 29 behaviours, chosen by an integer case index and
 * applied to a captured owner object. The owner is usually a fragment, view holder, controller or
 * use case. Each `LambdaDispatcher` pairs a fixed `caseIndex` with a `target`. Calling `invoke`
 * casts both the argument and the target to the types that case expects, then updates views,
 * navigates, launches coroutines or runs use cases. Most cases return `Unit`. A few return a value
 * computed from the argument: a camera update, an alias-to-message map, or a Boolean.
 */
package app.alfa.lambdas

import com.selnenia.alfa.data.entity.VPNFleet
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import app.features.observe.loadHtml
import app.features.observe.setupWebViewClient
import app.state.Resource
import app.state.ResourceStatus
import com.selnenia.alfa.databinding.FragmentSendSmsBinding as SendSmsBinding
import databinding.FragmentSplashBinding
import app.binding.BundleDetailsBinding
import app.binding.FragmentDataRoamingCompareBinding as BundleDetailsBinding2
import com.selnenia.alfa.databinding.FragmentDataRoamingSearchBinding as CarrierBinding
import app.model.ShopService
import app.model.PlanBundleEntity
import app.dto.ServiceMessage
import app.listeners.ResultDispatcher
import app.listeners.NavigationDispatcher
import app.listeners.ItemClickListener
import app.listeners.CallbackDispatcher
import app.listeners.InvokeDispatcher
import app.callbacks.ActionDispatcher
import app.injection2.DeferredAction
import app.account.ui.AccountDialogClickListener
import app.account.ui.ViewClickListener
import app.fleet.VpnFleetAdapter
import app.ui.animation.ViewActionsHolder
import app.ui.animation.ConcatenatedActionCoroutine
import app.view.button.ButtonLayoutView
import app.dataroaming.ui.DataRoamingSearchFragment
import app.dataroaming.ui.RoamingCompareFragment
import app.map.MapController
import app.map.MapRegion
import app.map.model.CameraUpdateFactory
import app.features.observe.DialogStoreObserver
import app.features.observe.SurveyAction
import app.launch.prepareSplashVideo
import app.telnorex.LifecycleHelper
import app.telnorex.ToStoreDetailsAction
import app.service.catalog.ServiceType
import app.services.ui.ActionServicePreferredNumbersFragmentToServicePreferredNumberDetailsFragment as PreferredNumberDetailsArgs
import app.services.ui.ServiceAliasNavigator
import app.numberselection.SelectNumberUseCase
import text.StringUtils as TextViewUtils
import app.dialogs.DialogFactory
import launcher.ActivityLauncher
import helpers.DialogHelper
import app.text.ClickableSpanHolder
import app.recharge.ui.PaymentErrorDialogRetryAction
import app.recharge.ui.CreditTransferToVerificationAction
import dataroaming.CarrierItem
import donate.give4life.DonateToPinVerificationAction
import altavia.AliasState
import altavia.applyIcon
import localization.LocalizationRepository
import usecase.UseCaseRunner
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.tracking.IntentFactory
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.data.entity.Give4LifeEntry
import com.selnenia.alfa.data.entity.Store
import com.selnenia.alfa.features.account.ManageAccountsFragment
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment
import com.selnenia.alfa.features.donation.Give4LifeDonateFragment
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.features.launch.SplashFragment
import com.selnenia.alfa.features.telnorex.TelnoRexDetailsFragment
import com.selnenia.alfa.features.plans.BundleDetailsFragment
import com.selnenia.alfa.features.plans.PlanSimulatorFragment
import com.selnenia.alfa.features.recharge.CreditTransferFragment
import com.selnenia.alfa.features.recharge.FromPostpaidPayRechargeVerificationFragment
import com.selnenia.alfa.features.recharge.PayADepositFragment
import com.selnenia.alfa.features.recharge.PayDownPaymentFragment
import com.selnenia.alfa.features.recharge.PayRechargePaymentAction
import com.selnenia.alfa.features.recharge.PaymentWebViewFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment
import com.selnenia.alfa.features.services.ServicePreferredNumberDetailsFragment
import com.selnenia.alfa.features.services.ServicePreferredNumbersFragment
import com.selnenia.alfa.features.shop.ShopServiceDetailsFragment
import com.selnenia.alfa.features.shop.ShopServicesActivity
import com.selnenia.alfa.features.sms.SendSMSFragment
import com.selnenia.alfa.features.support.SubmitSuggestionsFragment
import com.selnenia.alfa.features.vpnadmin.ManageMyFleetFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.Serializable
import java.math.BigDecimal

/**
 * Each instance stays bound to one case for its whole life, because `caseIndex` and `target` are
 * fixed at construction. A wrong pairing of index and target, or of index and argument type, fails
 * with a `ClassCastException` at the first cast inside `invoke`.
 */
class LambdaDispatcher(@JvmField val caseIndex: Int, @JvmField val target: Any?) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        // Shared fallback for nullable text in several cases, so a missing body, price or details
        // string becomes this value instead of null.
        val s = ""
        val owner = target
        // Every branch returns directly, so control never falls through to a later case. Any index
        // outside 0 to 28, including a negative one, reaches the final `else` branch.
        when (caseIndex) {
            0 -> {
                // This is an unchecked generic cast: only the `List` type is checked at runtime,
                // so a list holding other element types is passed on to `submitList` as is.
                val list = p as List<PlansBundlesCategory>
                (owner as ShopPlansFragment).categoriesAdapter.submitList(list)
                return Unit
            }
            1 -> {
                val service = p as ShopService
                val fragment = owner as ShopServiceDetailsFragment
                // The coroutine is tied to the view lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed rather than when the fragment itself goes away.
                fragment.viewLifecycleOwner.lifecycleScope.launch { openMyServicesWhenPermitted(fragment, service) }
                return Unit
            }
            2 -> {
                val resource = p as Resource<*>
                // The branches below test the position of the state constant, not its name.
                // Position 0 shows progress, 1 resets the form and runs the use case with one pair
                // of dispatchers, and 2 runs it with another pair. Any other position does
                // nothing.
                val ordinal = resource.state.ordinal
                val fragment = owner as SendSMSFragment
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            // Both dispatchers receive the same resource, so whatever handles the
                            // use case outcome can read the resource's fields.
                            UseCaseRunner.execute(fragment.getSurveyUseCase, fragment.inputHelper, ResultDispatcher(fragment, resource, 0), NavigationDispatcher(fragment, resource, 0))
                        }
                    } else {
                        // The view reset is skipped when the binding is null, for example after
                        // the view is destroyed. The use case below still runs even then.
                        val binding = fragment.binding
                        if (binding != null) {
                            val sendSms = binding as SendSmsBinding
                            TextViewUtils.setText(sendSms.messageLayout, "")
                            TextViewUtils.setText(sendSms.mobileNumberLayout, "")
                            sendSms.actionsLayout.removeAllViews()
                            val historyVm = fragment.viewModel
                            // Passing `true` asks the view model to reload the SMS list. If the
                            // view model is null, nothing is reloaded.
                            historyVm?.loadSms(true)
                        }
                        // The dispatcher pair here differs from the one used for state position 2,
                        // which lets the survey outcome react differently for each state.
                        UseCaseRunner.execute(fragment.getSurveyUseCase, fragment.inputHelper, CallbackDispatcher(fragment, 0, resource), InvokeDispatcher(fragment, resource, 0))
                    }
                } else {
                    // This is shown only for state position 0. The other branches do not dismiss
                    // it here; any dismissal is left to the dispatchers.
                    val string = fragment.getString(R.string.sms_validation_progress)
                    fragment.showProgressDialog(string)
                }
                return Unit
            }
            3 -> {
                val pair = p as Pair<*, *>
                val subject = pair.first as String
                // The subject must be a non-null `String`, or the cast fails. The body may be null
                // and falls back to `s`.
                val body = pair.second as String?
                val fragment = owner as SubmitSuggestionsFragment
                val string = fragment.getString(R.string.dialog_dismiss)
                // The dialog gets exactly one button label, the dismiss text, and an empty second
                // array.
                val dlg = DialogFactory.create(subject, body ?: s, arrayOf(string ?: ""), emptyArray<String>())
                ActivityLauncher.launch(fragment, dlg, true, "")
                return Unit
            }
            4 -> {
                val fragment = owner as ManageAccountsFragment
                val intent = Intent(fragment.activity, MainActivity::class.java)
                // The flag value is applied as given; it replaces every flag already set on the
                // intent rather than adding to them.
                intent.flags = 0x10008000
                fragment.startActivity(intent)
                return Unit
            }
            5 -> {
                val list = p as List<VPNFleet>
                val fragment = owner as ManageMyFleetFragment
                // `submitList` hands the new list to the adapter, which compares it with the
                // previous one; passing the same instance again may not refresh the rows.
                fragment.adapter.submitList(list)
                return Unit
            }
            6 -> {
                val view = p as View
                val holder = owner as ViewActionsHolder
                // Clicks are disabled before the actions start, so further taps on the view are
                // ignored while the chained actions run.
                view.isClickable = false
                try {
                    // The job is stored on the holder so that other code holding it can reach or
                    // cancel the running actions. The scope is created fresh on the main
                    // dispatcher, so the job is not tied to any lifecycle.
                    holder.job = CoroutineScope(Dispatchers.Main).launch(block = ConcatenatedActionCoroutine(holder, view, null))
                } catch (e: InterruptedException) {
                    // Make the view usable again when starting the actions was interrupted
                    view.isClickable = true
                }
                return Unit
            }
            7 -> {
                val list = p as List<*>
                val fragment = owner as RoamingCompareFragment
                val binding = fragment.binding
                if (binding != null) {
                    val compareBinding = binding as BundleDetailsBinding2
                    // Both options capture the same list and differ only in the listener type and
                    // its numeric argument. Each tap therefore works from the list passed to this
                    // callback, not from later data.
                    val firstListener = ViewClickListener(fragment, 1, list)
                    compareBinding.firstOption.setOnClickListener(firstListener)
                    val secondListener = ItemClickListener(fragment, 3, list)
                    compareBinding.secondOption.setOnClickListener(secondListener)
                }
                return Unit
            }
            8 -> {
                val buttonLayout = p as ButtonLayoutView
                buttonLayout.setImageVisible(true)
                // The drawable is both stored on the view and pushed to its image view, so the
                // field and the displayed image stay in step.
                val drawable = buttonLayout.getContext().getDrawable(R.drawable.forward_icon)
                buttonLayout.drawable = drawable
                buttonLayout.imageView.setImageDrawable(drawable)
                // The target must be a `DataRoamingFragment`. The button always shows the
                // coming-soon message, whatever its earlier text was.
                val message = (owner as DataRoamingFragment).getString(R.string.coming_soon)
                buttonLayout.setMessage(message)
                return Unit
            }
            9 -> {
                val carrier = p as CarrierItem
                val fragment = owner as DataRoamingSearchFragment
                val binding = fragment.binding
                if (binding != null) {
                    val carrierBinding = binding as CarrierBinding
                    val value = carrier.value
                    val title = carrierBinding.carrierTitle
                    // The chosen carrier's value replaces the title, and the back button switches
                    // to a list icon with a new click handler. The carriers list itself is then
                    // hidden.
                    title.setText(value)
                    title.setActivated(true)
                    val icon = carrierBinding.backButton
                    icon.setImageResource(R.drawable.ic_list)
                    icon.setOnClickListener(ClickHandler(7, fragment))
                    val carriers = carrierBinding.carriersLayout
                    carriers.setVisibility(8)
                }
                // This runs even when the binding is null, so the tariff is still selected without
                // a view. The `!!` requires the view model to be present, or it throws.
                fragment.viewModel!!.selectTariff(carrier)
                return Unit
            }
            10 -> {
                val pair = p as Pair<*, *>
                val entry = pair.first as Give4LifeEntry
                val amount = (pair.second as Number).toDouble()
                val fragment = owner as Give4LifeDonateFragment
                // The double is converted through its string form, so 5.0 becomes a `BigDecimal`
                // of "5.0" with scale 1. Building it directly from the double would keep its full
                // binary expansion, as with 0.1.
                val bigValue = BigDecimal(amount.toString())
                val action = DonateToPinVerificationAction(entry, bigValue)
                fragment.findNavController().navigate(action)
                return Unit
            }
            11 -> {
                // A null resource, or any state other than `SUCCESS`, makes this case do nothing.
                val resource = p as Resource<*>?
                if (resource?.state == ResourceStatus.SUCCESS) {
                    val fragment = owner as SplashFragment
                    val binding = fragment.binding
                    if (binding != null) {
                        val splashBinding: FragmentSplashBinding = binding
                        val theme = fragment.viewModel.getTheme()
                        // A theme with no match in this mapping, including null, falls back to the
                        // same video as "Default".
                        val id = when (theme) {
                            "Default" -> R.raw.video2
                            "Ramadan" -> R.raw.video3
                            "Christmas" -> R.raw.video1
                            else -> R.raw.video2
                        }
                        fragment.viewLifecycleOwner.lifecycleScope.launch { prepareSplashVideo(splashBinding, id, fragment) }
                    }
                    // The alias icon is applied even when the binding is null. The `!!` requires a
                    // successful resource to carry non-null data, which must be an `AliasState`.
                    val aliasManager = fragment.aliasManager
                    val data = resource.data!!
                    aliasManager.applyIcon(data as AliasState)
                }
                return Unit
            }
            12 -> {
                val map = p as MapController
                // Nothing happens until the map reports it has loaded; the listener then receives
                // the fragment and this map.
                map.setOnMapLoadedListener(NavigationDispatcher(owner as TelnoRexDetailsFragment, map, 1))
                return Unit
            }
            13 -> {
                val store = p as Store
                val fragment = owner as LifecycleHelper
                // The navigation action is wrapped in a lambda so that `navigateSafely` decides
                // whether it runs for the given dialog destination id. The location is read
                // through safe calls, so any missing level yields null.
                val dlgObserver: NavController.() -> Any? = { navigate(ToStoreDetailsAction(store, fragment.viewModel?.location?.value?.data)) }
                DialogHelper.navigateSafely(fragment.findNavController(), R.id.locate_us_dialog_fragment, dlgObserver)
                return Unit
            }
            14 -> {
                val update = p as CameraUpdateFactory
                // This is one of the cases that returns a value instead of `Unit`: a camera update
                // that fits the owner's map region.
                return update.newLatLngBounds(owner as MapRegion)
            }
            15 -> {
                val list = p as List<*>
                // Alias -> message lookup, missing values stored as empty strings
                @Suppress("UNCHECKED_CAST")
                val map = (list as Iterable<ServiceMessage>).associateBy({ it.alias ?: "" }, { it.message ?: "" })
                // The map is published to the repository and also returned, so the caller and
                // later repository readers see the same map instance.
                LocalizationRepository.messages = map
                return map
            }
            16 -> {
                val bundleEntity = p as PlanBundleEntity
                val fragment = owner as BundleDetailsFragment
                val binding = fragment.binding
                if (binding != null) {
                    val detailsBinding = binding as BundleDetailsBinding
                    val image = detailsBinding.bundleImage
                    val imageRes = bundleEntity.imageRes
                    // When a resource id exists, the URI is cleared first so that a previously set
                    // remote image does not replace the local resource.
                    if (imageRes != null) {
                        image.setImageURI(null as String?)
                        image.setActualImageResource(imageRes)
                    } else {
                        image.setImageURI(bundleEntity.image)
                    }
                    detailsBinding.bundleName.setText(bundleEntity.name)
                    val price = bundleEntity.price
                    // Missing price and details fall back to `s`, so the views are always given
                    // non-null text.
                    detailsBinding.bundlePrice.setText(price ?: s)
                    val webView = detailsBinding.detailsWebView
                    // File access is turned off before the client and HTML are set, so the loaded
                    // details cannot read local files through the web view.
                    webView.getSettings().setAllowFileAccess(false)
                    webView.setBackgroundColor(ContextCompat.getColor(fragment.requireActivity(), R.color.color_fafafa))
                    fragment.setupWebViewClient(webView)
                    val details = bundleEntity.details
                    webView.loadHtml(details ?: s)
                    val lineType = bundleEntity.lineType
                    // The line type view is toggled only on whether `lineType` is null; its value
                    // is not shown here.
                    val visibility = if (lineType == null) 8 else 0
                    val lineTypeView = detailsBinding.lineTypeView
                    lineTypeView.setVisibility(visibility)
                    // The button label reflects the current subscription flag. The click handler
                    // captures the same entity, so a toggle must refresh the binding to update the
                    // label.
                    val string = fragment.getString(if (bundleEntity.isSubscribed) R.string.unfollow else R.string.follow)
                    val followButton = detailsBinding.followButton
                    followButton.setText(string)
                    val clickListener = ClickHandler(fragment, 4, bundleEntity)
                    followButton.setOnClickListener(clickListener)
                    val builder = SpannableStringBuilder()
                    val span = ClickableSpanHolder(ClickCoroutine(fragment, bundleEntity, 1))
                    // `length` is taken before appending, so the span covers exactly the appended
                    // text. For a new builder and a 12-character label, the span runs from 0 to
                    // 12.
                    val length = builder.length
                    builder.append(fragment.getString(R.string.view_details))
                    builder.setSpan(span, length, builder.length, 17)
                    val text = SpannedString(builder)
                    val detailsLink = detailsBinding.viewDetailsText
                    detailsLink.setText(text)
                    // Without the link movement method, the clickable span would be drawn but taps
                    // on it would not be delivered.
                    detailsLink.setMovementMethod(LinkMovementMethod.getInstance())
                }
                return Unit
            }
            17 -> {
                // Any `Number` is accepted and truncated to a `Long`, so 7.9 becomes 7. Only the
                // id is meaningful; the title is `s`, and the link and line type are null.
                val longValue = (p as Number).toLong()
                val fragment = owner as PlanSimulatorFragment
                val intent = Intent(fragment.context, ShopServicesActivity::class.java)
                val bundle = Bundle()
                bundle.putLong("serviceId", longValue)
                bundle.putString("serviceTitle", s)
                bundle.putString("serviceLink", null)
                bundle.putString("lineType", null)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
                return Unit
            }
            18 -> {
                val pair = p as Pair<*, *>
                val receiver = pair.first as String
                val amount = pair.second as String
                // Both pair members must be non-null `String` values, and the amount is passed on
                // as text, not parsed.
                val action = CreditTransferToVerificationAction(receiver, amount)
                (owner as CreditTransferFragment).findNavController().navigate(action)
                return Unit
            }
            19 -> {
                val value = p as String
                val fragment = owner as FromPostpaidPayRechargeVerificationFragment
                // Any earlier progress dialog is dismissed first, so only the cancellable one
                // remains on screen.
                fragment.dismissProgressDialog()
                val string = fragment.getString(R.string.progress_payment)
                // The cancel action captures the fragment and the incoming value, and the separate
                // action dispatcher is handed over alongside it.
                val cancellable = DeferredAction(fragment, value, 1)
                val action = ActionDispatcher(4, fragment)
                fragment.showCancellableProgress(string, cancellable, action)
                return Unit
            }
            20 -> {
                val resource = p as Resource<*>
                val ordinal = resource.state.ordinal
                val fragment = owner as PayADepositFragment
                // This uses the same state positions as case 2: 0 shows progress, 1 dismisses it
                // and navigates with the data, and 2 dismisses it and shows an error or
                // confirmation.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            fragment.dismissProgressDialog()
                            val code = resource.code
                            // A code of exactly -200 shows the confirmation dialog; a null code or
                            // any other value takes the error path. On that path the message must
                            // be non-null, because of the `!!`.
                            if (code == null || code != -200) {
                                val message = resource.message
                                val retry = resource.retry
                                // With a retry action present, the dialog offers a retry button
                                // bound to it; otherwise a plain error dialog is shown.
                                if (retry == null) {
                                    fragment.showErrorDialog(message!!)
                                } else {
                                    val string = fragment.getString(R.string.purpose_retry)
                                    fragment.showActionDialog(message!!, string, retry)
                                }
                            } else {
                                fragment.showConfirmDialog()
                            }
                        }
                    } else {
                        fragment.dismissProgressDialog()
                        val rawData = resource.data
                        val data = rawData as PayRechargePaymentAction?
                        if (data != null) {
                            val bundle = Bundle()
                            bundle.putString("customUrl", null)
                            // The check is on the class, not the instance, so every call takes the
                            // same path. It throws only if the type is neither `Parcelable` nor
                            // `Serializable`.
                            if (Parcelable::class.java.isAssignableFrom(PayRechargePaymentAction::class.java)) {
                                bundle.putParcelable("action", data)
                            } else {
                                if (!Serializable::class.java.isAssignableFrom(PayRechargePaymentAction::class.java)) {
                                    throw UnsupportedOperationException(PayRechargePaymentAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                }
                                bundle.putSerializable("action", data as Serializable)
                            }
                            // The destination id is passed as a literal, and "customUrl" is stored
                            // as null alongside the action.
                            fragment.findNavController().navigate(2131362791, bundle, null)
                        }
                    }
                } else {
                    val string = fragment.getString(R.string.sms_validation_progress)
                    fragment.showProgressDialog(string)
                }
                return Unit
            }
            21 -> {
                val resource = p as Resource<*>
                // This repeats case 20 step for step for `PayDownPaymentFragment`, including the
                // -200 confirmation code and the same destination id, so a change to one case
                // usually needs the same change in the other.
                val ordinal = resource.state.ordinal
                val fragment = owner as PayDownPaymentFragment
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            fragment.dismissProgressDialog()
                            val code = resource.code
                            if (code == null || code != -200) {
                                val message = resource.message
                                val retry = resource.retry
                                if (retry == null) {
                                    fragment.showErrorDialog(message!!)
                                } else {
                                    val string = fragment.getString(R.string.purpose_retry)
                                    fragment.showActionDialog(message!!, string, retry)
                                }
                            } else {
                                fragment.showConfirmDialog()
                            }
                        }
                    } else {
                        fragment.dismissProgressDialog()
                        val rawData = resource.data
                        val data = rawData as PayRechargePaymentAction?
                        if (data != null) {
                            val bundle = Bundle()
                            bundle.putString("customUrl", null)
                            if (Parcelable::class.java.isAssignableFrom(PayRechargePaymentAction::class.java)) {
                                bundle.putParcelable("action", data)
                            } else {
                                if (!Serializable::class.java.isAssignableFrom(PayRechargePaymentAction::class.java)) {
                                    throw UnsupportedOperationException(PayRechargePaymentAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                }
                                bundle.putSerializable("action", data as Serializable)
                            }
                            fragment.findNavController().navigate(2131362791, bundle, null)
                        }
                    }
                } else {
                    val string = fragment.getString(R.string.sms_validation_progress)
                    fragment.showProgressDialog(string)
                }
                return Unit
            }
            22 -> {
                val message = p as String
                val fragment = owner as PaymentWebViewFragment
                // Only non-auto-pay actions go through the survey use case, with a retry action
                // that carries the message. Auto-pay shows a local dialog instead.
                if (fragment.action !is PayRechargePaymentAction.AutoPayAction) {
                    val surveyUseCase = fragment.getSurveyUseCase
                    val exceptionFactory = fragment.appExceptionFactory
                    UseCaseRunner.execute(surveyUseCase, exceptionFactory, SurveyAction(fragment, 2, message), PaymentErrorDialogRetryAction(fragment, message))
                } else {
                    val dialogBuilder = MaterialAlertDialogBuilder(fragment.requireActivity(), 0)
                    dialogBuilder.setMessage(message)
                    val builder = dialogBuilder.setPositiveButton(android.R.string.ok, AccountDialogClickListener(fragment, 2))
                    // The dialog cannot be cancelled, so the positive button is the only way to
                    // close it and run its click listener.
                    builder.setCancelable(false)
                    // The `!!` requires the shown dialog to contain the platform message view; the
                    // styling is applied after `show()` because the view exists only then.
                    val messageText = builder.show().findViewById<TextView>(android.R.id.message)!!
                    messageText.setLetterSpacing(-0.05f)
                    messageText.setTypeface(Typeface.DEFAULT_BOLD)
                }
                return Unit
            }
            23 -> {
                val fragment = owner as ServiceDetailsFragment
                val navigator = ServiceAliasNavigator(fragment, 1)
                // `navigateSafely` receives the alias dialog's id together with the navigator, so
                // navigation happens only through that helper's checks.
                DialogHelper.navigateSafely(fragment.findNavController(), R.id.services_alias_dialog, navigator)
                return Unit
            }
            24 -> {
                val viewModel = (owner as ServicePinConfirmationFragment).viewModel
                if (viewModel != null) {
                    // Nothing runs if the view model or the stored details are missing. A null
                    // error message is passed as an empty string.
                    val manager = viewModel.subscriptionManager
                    val value = manager.details
                    if (value != null) {
                        val first = value.first as AlfaServiceDetails
                        val second = value.second as ServiceType
                        viewModel.performAction(first, second, manager.errorMessage.orEmpty())
                    }
                }
                return Unit
            }
            25 -> {
                val viewModel = (owner as ServicePreferredNumberDetailsFragment).viewModel
                if (viewModel != null) {
                    val manager = viewModel.subscriptionManager
                    val value = manager.details
                    if (value != null) {
                        // The stored pair must hold an `AlfaServiceDetails` and a `ServiceType`,
                        // or the casts fail.
                        val first = value.first as AlfaServiceDetails
                        val second = value.second as ServiceType
                        // Services with hasEOC go to startAddEoc and never reach performAction here.
                        if (first.hasEOC) {
                            viewModel.startAddEoc(first)
                        } else {
                            viewModel.performAction(first, second, manager.errorMessage.orEmpty())
                        }
                    }
                }
                return Unit
            }
            26 -> {
                val number = p as String
                val fragment = owner as ServicePreferredNumbersFragment
                // A PIN is always required for this path, whatever number is chosen.
                val args = PreferredNumberDetailsArgs(preferredNumber = number, needPin = true)
                fragment.findNavController().navigate(args)
                return Unit
            }
            27 -> {
                // Destinations are compared by id only, so two entries for the same id count as
                // the same destination.
                val destination = p as NavDestination
                // True when the destination is not on the controller's back stack (its own
                // backStackMap is internal; the public back stack is read).
                return (owner as NavController).currentBackStack.value.none { it.destination.id == destination.id }
            }
            28 -> {
                // This returns a `Boolean`. The argument and the target must both be non-null
                // strings, or the cast fails before the comparison.
                return (p as String) == (owner as String)
            }
            else -> {
                // This catches every unmatched index, so an out-of-range `caseIndex` with a
                // non-`SelectNumberUseCase` target fails here with a cast error.
                val useCase = owner as SelectNumberUseCase
                IntentFactory.track(useCase.session, useCase.analyticsHandler)
                return Unit
            }
        }

    }
}
