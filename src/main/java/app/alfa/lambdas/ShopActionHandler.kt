/*
 * Routes many unrelated callbacks through one class. The actionId, fixed at construction, picks a
 * branch in invoke, and target is the object that branch acts on, cast to the type it expects. The
 * class is both a Function1 and a LiveData Observer, so a value arrives either through a direct
 * invoke or through onChanged, and becomes o. Most branches update a fragment's views, navigate or
 * call a method, then return Unit. A few return a value instead: a count, a list, a User, a Pair,
 * a fallback source or the result of the category pipeline. A target or value of the wrong type
 * for the chosen actionId fails with a ClassCastException.
 */
package app.alfa.lambdas

import app.format.formatAmount
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Observer
import app.state.ResourceStatus
import app.features.observe.loadHtml
import app.features.observe.setupWebViewClient
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.account.ui.ViewClickListener
import app.binding.FragmentPlanDetailsBinding
import app.binding.FragmentPlanMigrationBinding
import com.selnenia.alfa.databinding.FragmentHomeBinding as HomeBinding
import app.binding.ListSpinnerBinding
import com.selnenia.alfa.databinding.FragmentShopBinding as ShopItemBinding
import app.data.mapping.ValueHolder
import app.data.mapping.flattenBundles
import app.dataroaming.ui.DataRoamingMoreInfoFragment
import app.dataroaming.ui.DataRoamingSearchFragment
import app.dto.AccountDetailsDto
import app.dto.CycleDayDto
import app.dto.TypedId
import app.exception.AppExceptionFactory
import app.listeners.CallbackDispatcher
import app.listeners.NavigationDispatcher
import app.dto.PushLogResponse.Item as NotificationEntity
import app.model.PlanBundleEntity
import app.model.PlanDetailsItem
import app.model.User
import app.plan.ImagesUseCase
import app.plans.PlanTypeSpinnerListener
import app.plans.RenewalTypeAdapter
import app.plans.RenewalTypeSelectionListener
import app.plans2.RepositoryPlansUseCase
import app.session.SignOutUseCase as RechargeOptionsUseCase
import app.alfa.bindings.ItemRepository
import app.alfa.bindings.NotificationRepository
import app.state.Resource
import app.text.ClickableSpanHolder as ClickSpan
import app.util2.setBadgeCount
import app.validation.SpinnerValidator
import app.viewvalidation.ValidationMode
import app.viewvalidation.ValidationState
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.ServiceBundleInfo
import com.selnenia.alfa.exception.AppException
import com.selnenia.alfa.features.authentication.RegisterActivationFragment
import com.selnenia.alfa.features.home.HomeFragment
import com.selnenia.alfa.features.plans.BundlesListFragment
import com.selnenia.alfa.features.plans.PlanDetailsFragment
import com.selnenia.alfa.features.plans.PlanMigrationFragment
import com.selnenia.alfa.features.plans.PlansListFragment
import com.selnenia.alfa.features.recharge.PayADepositFragment
import com.selnenia.alfa.features.recharge.PayMyBillFragment
import com.selnenia.alfa.features.recharge.PayRechargePaymentAction
import com.selnenia.alfa.features.services.ServiceBundlesFragment
import com.selnenia.alfa.features.services.ServicePreferredNumberDetailsFragment
import com.selnenia.alfa.features.services.ServicePreferredNumbersFragment
import com.selnenia.alfa.features.shop.ShopFragment
import java.io.Serializable
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda

/**
 * ActionIds 0 through 23 select the explicit branches below. Every other value, negatives
 * included, falls to the final error-mapping branch.
 */
class ShopActionHandler(
    val actionId: Int,
    val target: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?>, Observer<Any?> {
    // Screens also observe LiveData with it directly.
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(o: Any?): Any? {
        return when (actionId) {
            0 -> {
                // Branch 0 passes the held value, which may be null, to the shop image as a URI.
                // Nothing happens while the fragment's binding is null.
                val holder = o as ValueHolder<*>

                val binding = (target as ShopFragment).binding
                if (binding != null) {
                    (binding as ShopItemBinding).image.setImageURI(holder.value as String?)
                }
                Unit
            }

            // Branch 1 takes the image repository, the session's app language and the application
            // from the use case. It feeds the fixed ShopCategories.CATEGORIES, the received items
            // and the language into the mapping and loading chain below.
            1 -> {
                val items = o as List<*>
                val useCase = target as ImagesUseCase
                val imagesRepository = useCase.imagesRepository
                val languageCode = useCase.session.getAppLanguage()
                val application = useCase.application
                val categories = ShopCategories.CATEGORIES
                Z4.d_2.m(categories, "source is null")
                // Map every category, load its images and collect all results into one list
                val mapped = Gb.u_2(Gb.p_2(categories), ShopCategoryMapper(items, languageCode))
                // The loader receives the repository and the application, and Int.MAX_VALUE is
                // passed as the second argument. The value of the last expression in this branch
                // is its result.
                val loaded = mapped.f(ShopCategoryImageLoader(imagesRepository, application), Int.MAX_VALUE)
                Z4.d_2.p(16, "capacityHint")
                Gb.M_2(loaded).a()
            }

            2 -> {
                (target as kotlinx.coroutines.Job).cancel()
                Unit
            }

            3 -> {
                // Branch 3 stores the received Int as the repository's count and returns the same
                // number to the caller.
                val count = o as Int
                (target as ItemRepository).count = count
                count
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val items = o as List<NotificationEntity>
                (target as NotificationRepository).items = items
                items
            }

            5 -> {
                // Branch 5 passes the fragment's firstValue under isFromAddAccount. Navigation is
                // issued before the host activity is finished. The finish call is skipped if the
                // fragment has no activity.
                val fragment = target as RegisterActivationFragment
                val bundle = Bundle().apply {
                    putBoolean("isFromAddAccount", fragment.firstValue)
                }

                NavHostFragment.findNavController(fragment).navigate(R.id.registration_complete, bundle, null)
                fragment.activity?.finish()
                Unit
            }

            // Branch 6 ignores o and returns the target cast to User.
            6 -> target as User

            7 -> {
                val cycleDay = o as CycleDayDto
                val account = target as AccountDetailsDto
                // Branch 7 formats the balance only when it is present and keeps null otherwise.
                // The cycle day is turned into text, with null staying null. The flattened bundles
                // become the second part of the Pair.
                val usage = account.currentBalance
                val usageText = if (usage != null) usage.formatAmount() else null
                Pair(
                    PlanDetailsItem(
                        usageText,
                        cycleDay.cycleDay?.toString()
                    ), account.flattenBundles()
                )
            }

            8 -> {
                (target as com.google.android.material.bottomsheet.b_2).dismiss()
                Unit
            }

            9 -> {
                val holder = o as ValueHolder<*>
                val fragment = target as DataRoamingMoreInfoFragment
                // Branch 9 shows the placeholder when the held value is null. Any non-null value
                // hides the more-info view and calls getMoreInfo on the view model.
                if (null == holder.value) {
                    fragment.showPlaceholder()
                } else {
                    fragment.hideMoreInfo()
                    fragment.viewModel.getMoreInfo()
                }
                Unit
            }

            10 -> {
                val fragment = target as DataRoamingSearchFragment
                // Branch 10 reapplies the currently selected carrier through selectTariff and
                // ignores o. If no carrier is selected, nothing happens.
                val carrier = fragment.viewModel.selectedCarrier
                if (carrier != null) {
                    fragment.viewModel.selectTariff(carrier)
                }
                Unit
            }

            11 -> {
                // Any Number is accepted and truncated to Int, so 2.9 becomes 2. A count of zero
                // or less hides the badge with INVISIBLE, which keeps its layout space. A count of
                // 3 shows the badge and sets its number to 3.
                val count = (o as Number).toInt()
                val binding = (target as HomeFragment).binding
                if (binding != null) {
                    val badge = (binding as HomeBinding).badge
                    if (count <= 0) {
                        badge.visibility = View.INVISIBLE
                    } else {
                        badge.visibility = View.VISIBLE
                        setBadgeCount(badge, count)
                    }
                }
                Unit
            }

            12 -> {
                // Branch 12 expects o to be the back gesture's progress event.
                val backEvent = o as BackEventCompat
                val dispatcher = target as OnBackPressedDispatcher
                // The in-flight callback, else the last enabled one, gets the progress; the
                // dispatcher's public entry point makes that choice (its callback list is internal).
                dispatcher.dispatchOnBackProgressed(backEvent)
                Unit
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val items = o as List<TypedId>
                val fragment = target as BundlesListFragment
                val binding = fragment.binding
                if (binding != null) {
                    // Branch 13 fills the renewal-type spinner with the received TypedId list
                    // through RenewalTypeAdapter, which also receives the fragment. It then
                    // attaches a selection listener tied to the same fragment. The whole step is
                    // skipped when the binding is null.
                    val spinner = (binding as ListSpinnerBinding).spinner
                    val context = spinner.context
                    val adapter: ArrayAdapter<TypedId> = RenewalTypeAdapter(items, fragment, context)
                    adapter.setDropDownViewResource(
                        R.layout.support_simple_spinner_dropdown_item
                    )
                    spinner.adapter = adapter
                    spinner.onItemSelectedListener = RenewalTypeSelectionListener(fragment)
                }
                Unit
            }

            14 -> {
                // Branch 14 renders one plan bundle on the details screen, and only while the
                // binding is non-null.
                val item = o as PlanBundleEntity
                val fragment = target as PlanDetailsFragment
                val binding = fragment.binding
                if (binding != null) {
                    (binding as FragmentPlanDetailsBinding).apply {
                        val imageRes = item.imageRes
                        // When imageRes is present, the URI is cleared and the drawable resource
                        // is shown. Otherwise item.image is loaded as a URI.
                        if (imageRes != null) {
                            image.setImageURI(null as String?)
                            image.setActualImageResource(imageRes)
                        } else {
                            image.setImageURI(item.image)
                        }
                        // The loaded plan reveals the screen's content (LoadingLayout shows its children on showLoading).
                        fragment.showLoading()
                        title.text = item.name
                        price.text = item.price.orEmpty()

                        // File access is disabled before any HTML is loaded. The WebView client is
                        // installed before loadHtml, so it is already in place for this load. Null
                        // details load as an empty page.
                        webView.settings.allowFileAccess = false
                        webView.setBackgroundColor(
                            ContextCompat.getColor(
                                fragment.requireActivity(), R.color.main_background_color
                            )
                        )
                        fragment.setupWebViewClient(webView)
                        webView.loadHtml(item.details.orEmpty())

                        // The subscribe section shows only when both renewalTypeId and lineType
                        // are non-null. For example, a bundle with a line type but no renewal type
                        // hides it.
                        subscribeContainer.visibility =
                            if (null == item.renewalTypeId || null == item.lineType) View.GONE else View.VISIBLE

                        // The label follows isSubscribed. The click listener receives the
                        // fragment, action 4 and this item.
                        subscribeButton.text =
                            fragment.getString(if (item.isSubscribed) R.string.unsubscribe else R.string.subscribe)
                        subscribeButton.setOnClickListener(ViewClickListener(fragment, 4, item))

                        // The whole p_apply_on text becomes one clickable span, running from 0
                        // (the builder starts empty) to its length. The span is handled by
                        // NavigationDispatcher with action 2 for this item. LinkMovementMethod is
                        // what lets the TextView deliver taps to the span.
                        val builder = SpannableStringBuilder()
                        val span = ClickSpan(NavigationDispatcher(fragment, item, 2))
                        val start = builder.length
                        builder.append(fragment.getString(R.string.p_apply_on))
                        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        terms.text = SpannedString(builder)
                        terms.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
                Unit
            }

            15 -> {
                val values = o as List<*>
                val fragment = target as PlanMigrationFragment
                val binding = fragment.binding
                if (binding != null) {
                    // Branch 15 puts the received plan types into a plain ArrayAdapter that uses
                    // the same layout for closed and dropdown rows. It then attaches
                    // PlanTypeSpinnerListener.
                    val spinner = (binding as FragmentPlanMigrationBinding).planTypeSpinner
                    val context = spinner.context
                    val adapter = ArrayAdapter<Any?>(context, R.layout.support_simple_spinner_dropdown_item, values)
                    adapter.setDropDownViewResource(
                        R.layout.support_simple_spinner_dropdown_item
                    )
                    spinner.adapter = adapter
                    spinner.onItemSelectedListener = PlanTypeSpinnerListener(fragment)
                    // The loaded plan types reveal the screen's content.
                    fragment.showLoading()
                }
                Unit
            }

            16 -> {
                (target as PlansListFragment).adapter.refreshItemById(((o as Pair<*, *>).first as Number).toLong())
                Unit
            }

            // Branch 17 returns the repository's fallback source and does not use o.
            17 -> (target as RepositoryPlansUseCase).repository.getFallbackSource()

            18 -> {
                // Branch 18 requests the text for key pay_and_recharge_exchange_rate_in_lbp
                // through the fragment's localizationsFetcher, together with "___". The callback
                // is a CallbackDispatcher carrying action 5 and the received amount, which may be
                // null.
                val value = o as BigDecimal?
                val fragment = target as PayADepositFragment
                fragment.observeString(
                    fragment.localizationsFetcher,
                    "pay_and_recharge_exchange_rate_in_lbp",
                    "___",
                    CallbackDispatcher(fragment, 5, value)
                )
                Unit
            }

            19 -> {
                @Suppress("UNCHECKED_CAST")
                val resource = o as Resource<PayRechargePaymentAction?>
                val fragment = target as PayMyBillFragment
                // LOADING shows a progress dialog. SUCCESS and ERROR both dismiss it first. Any
                // other state does nothing.
                when (resource.state) {
                    ResourceStatus.LOADING -> {
                        fragment.showProgressDialog(fragment.getString(R.string.retrieving_details))
                    }

                    ResourceStatus.SUCCESS -> {
                        fragment.dismissProgressDialog()

                        // A success with null data only closes the dialog and does not navigate.
                        // Otherwise the action is stored as Parcelable or as Serializable, or an
                        // UnsupportedOperationException is thrown if it is neither. customUrl is
                        // always null on this path.
                        val action = resource.data
                        if (action != null) {
                            val bundle = Bundle()
                            bundle.putString("customUrl", null)
                            if (Parcelable::class.java.isAssignableFrom(PayRechargePaymentAction::class.java)) {
                                bundle.putParcelable("action", action as Parcelable)
                            } else {
                                if (!Serializable::class.java.isAssignableFrom(PayRechargePaymentAction::class.java)) {
                                    throw UnsupportedOperationException(
                                        PayRechargePaymentAction::class.java.name +
                                            " must implement Parcelable or Serializable or must be an Enum."
                                    )
                                }
                                bundle.putSerializable("action", action as Serializable)
                            }
                            NavHostFragment.findNavController(fragment).navigate(R.id.dest_pay_mobile, bundle, null)
                        }
                    }

                    ResourceStatus.ERROR -> {
                        fragment.dismissProgressDialog()
                        val message = resource.message
                        val retry = resource.retry
                        // Code -200 is checked first, so it shows the confirm dialog even when a
                        // retry exists. With no retry, an error dialog shows the message. With a
                        // retry, an action dialog offers a retry button. Both of those paths
                        // require a non-null message.
                        if (resource.code == -200) {
                            fragment.showConfirmDialog()
                        } else if (retry == null) {
                            fragment.showErrorDialog(message!!)
                        } else {
                            fragment.showActionDialog(
                                message!!,
                                fragment.getString(R.string.retry), retry
                            )
                        }
                    }

                    else -> {}
                }
                Unit
            }

            20 -> {
                val validator = target as SpinnerValidator
                // Branch 20 re-validates the spinner immediately in LIVE mode. In any other mode
                // it only resets the state to NOT_VALIDATED.
                if (validator.mode == ValidationMode.LIVE) {
                    validator.validate()
                } else {
                    validator.update(ValidationState.NOT_VALIDATED)
                }
                Unit
            }

            21 -> {
                val message = (o as ValueHolder<*>).value as String?
                val bundle = Bundle()
                // bundleInfo is always stored as null. The type check only picks the put method,
                // and throws if ServiceBundleInfo is neither Parcelable nor Serializable.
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
                // The held string, possibly null, is shown as messageToShow on the action_recharge
                // destination.
                bundle.putString("messageToShow", message)
                NavHostFragment.findNavController(target as ServiceBundlesFragment)
                    .navigate(R.id.action_recharge, bundle, null)
                Unit
            }

            22 -> {
                val fragment = target as ServicePreferredNumberDetailsFragment
                val bundle = Bundle()
                // Branch 22 handles bundleInfo as null in the same way as branch 21 and adds
                // needPin=true before moving to the purchase step.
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
                bundle.putBoolean("needPin", true)
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_preferred_details_to_purchase, bundle, null)
                Unit
            }

            23 -> {
                val fragment = target as ServicePreferredNumbersFragment
                // Branch 23 asks the view model to modify the fragment's service. The call is
                // skipped when the view model is null.
                fragment.viewModel?.modifyService(fragment.service)
                Unit
            }

            else -> {
                // In the fallback branch, o must be a Throwable. It is converted to an
                // AppException by the factory held in the use case's extra field.
                val appException: AppException =
                    ((target as RechargeOptionsUseCase).extra as AppExceptionFactory).create(o as Throwable)
                // Error code 103 completes normally instead of failing
                if (appException.code == 103) {
                    tb.d_2.g(Unit)
                } else {
                    tb.d_2.e(appException)
                }
            }
        }
    }
}
