/*
 * Drives the service details screen through one callback class whose kind picks the job: opening
 * the PIN setup screen, choosing the back-stack target for navigation options, rendering a loaded
 * Resource, or syncing the toggle switch. The argument is cast per kind (ignored for kind 0, a
 * NavOptionsBuilder for 1, a Resource for 2, a Boolean for every other kind), so a mismatched
 * argument throws ClassCastException. Rendering stores the received details in fragment.details
 * and reads every view value back from that field, and the view model's popToDetails flag steers
 * both the back-stack target and the error handling.
 */
package app.services.ui

import app.features.observe.loadHtml
import app.features.observe.setupWebViewClient
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptionsBuilder
import app.services.ui.LanguageDefinition
import app.listeners.FragmentClickListener as SecondaryClickListener
import app.alfa.lambdas.ClickHandler as ClickDispatcher
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import com.onesignal.h1_2
import kotlin.jvm.internal.Lambda
import app.callbacks.ClickDispatcher as FragmentClickListener
import fonts.LanguageFonts as TextViewLocaleKt
import navigation.NavigationHelper
import app.state.Resource
import toggles.ServiceToggleListener

class ServiceDetailsBinder(

    private val fragment: ServiceDetailsFragment,
    private val kind: Int,

) : Lambda<Any>(1), Function1<Any?, Any>
{
    override fun invoke(p1: Any?): Any
    {
        when (kind)
        {
            0 ->
            {
                // The needPin flag goes in the same bundle on both branches below; only the
                // navigation options differ.
                val bundle = Bundle().apply { putBoolean("needPin", true) }

                val navController = NavigationHelper.findNavController(fragment)
                // A null view model counts as false, so navigation then uses no options.
                if (fragment.viewModel?.usePinNavOptions == true)
                {
                    navController.navigate(R.id.nav_setVerisolPinFragment, bundle, h1_2.w(PinNavOptionsFactory.NAV_OPTIONS))
                }
                else
                {
                    navController.navigate(R.id.nav_setVerisolPinFragment, bundle, null)
                }
                return Unit
            }

            1 ->
            {
                val builder = p1 as NavOptionsBuilder

                // popToDetails true pops back to the details destination and keeps it on the stack
                // (NOT_INCLUSIVE sets inclusive false); false or a null view model pops to the
                // login destination with ServiceNavOptionsFactory.POP_UP_TO.
                if (fragment.viewModel?.popToDetails == true)
                {
                    builder.popUpTo(R.id.nav_service_details, PopUpToNotInclusive.NOT_INCLUSIVE)
                }
                else
                {
                    builder.popUpTo(R.id.nav_login, ServiceNavOptionsFactory.POP_UP_TO)
                }
                return Unit
            }

            2 ->
            {
                val resource = p1 as Resource<*>
                // Branches on the declaration order of the Resource state: ordinal 0 hides the
                // loading indicator, 1 shows it and binds the data, 2 reports the error, and any
                // other ordinal does nothing.
                when (resource.state.ordinal)
                {
                    0 -> fragment.hideLoading()
                    1 ->
                    {
                        fragment.showLoading()
                        // Null data leaves the earlier details and every view as they were.
                        val details = resource.data as AlfaServiceDetails?
                        if (details != null)
                        {
                            fragment.details = details
                            val binding = fragment.binding
                            // Without a binding the details are still stored in the fragment, but
                            // no view is touched.
                            if (binding != null)
                            {
                                // toolbar title
                                fragment.actionBar?.setTitle(fragment.details?.name)

                                val actionRes = fragment.details?.manageActionNameRes
                                // A string resource id, when present, takes precedence over the
                                // plain manageActionName text.
                                val label = if (actionRes != null) fragment.getString(actionRes.toInt()) else fragment.details?.manageActionName
                                binding.actionButton.text = label
                                binding.secondaryButton.text = fragment.details?.subUnsubActionName

                                fragment.screenTitle = fragment.getString(R.string.service)

                                // The button shows only for a manageable or renewable service that
                                // has some label; for example, a renewable service with both
                                // manageActionName and manageActionNameRes null stays GONE.
                                val actionVisible = (fragment.details?.isManagable == true || fragment.details?.isRenewable == true) &&
                                        (fragment.details?.manageActionName != null || fragment.details?.manageActionNameRes != null)
                                binding.actionButton.visibility = if (actionVisible) View.VISIBLE else View.GONE
                                binding.actionButton.setOnClickListener(FragmentClickListener(14,fragment))

                                binding.secondaryButton.visibility = if (fragment.details?.subUnsubActionName != null) View.VISIBLE else View.GONE
                                binding.secondaryButton.setOnClickListener(SecondaryClickListener(12,fragment))

                                // These two lines read the button visibilities set just above, so
                                // they must stay after them: both buttons GONE hides the
                                // container, and the divider shows only when both are VISIBLE.
                                binding.buttonsContainer.visibility =
                                    if (binding.actionButton.visibility == View.GONE && binding.secondaryButton.visibility == View.GONE) View.GONE
                                    else View.VISIBLE

                                binding.buttonsDivider.visibility =
                                    if (binding.actionButton.visibility == View.VISIBLE && binding.secondaryButton.visibility == View.VISIBLE) View.VISIBLE
                                    else View.GONE

                                val details2 = fragment.details
                                // A null canHaveTelleNex hides the toggle row just as false does.
                                if (details2?.canHaveTelleNex == true)
                                {
                                    binding.toggleRow.visibility = View.VISIBLE
                                    // detach the listener so restoring the state does not fire it
                                    binding.toggleSwitch.setOnCheckedChangeListener(null)
                                    binding.toggleSwitch.isChecked = details2.hasTelleNexAndSecondaries
                                    binding.toggleSwitch.setOnCheckedChangeListener(ServiceToggleListener(1,fragment))
                                    binding.toggleRow.setOnClickListener(ClickDispatcher(17,binding))
                                    TextViewLocaleKt.applyLanguage(binding.toggleLabel,fragment.localeHelper().language())
                                }
                                else
                                {
                                    binding.toggleRow.visibility = View.GONE
                                }

                                val webView = binding.webView
                                // File access is switched off before the WebView client is set and
                                // any HTML is loaded.
                                webView.settings.allowFileAccess = false
                                webView.setBackgroundColor(ContextCompat.getColor(fragment.requireActivity(),R.color.content_color))
                                fragment.setupWebViewClient(binding.webView)

                                val details3 = fragment.details
                                val body = if (details3 != null)
                                {
                                    // The RTL wrapper applies only in Arabic and only for the two
                                    // listed alias values; for example, alias ATORNW with language
                                    // ar loads <body dir="rtl"><p>description</p></body>, while
                                    // the same alias in any other language loads the description
                                    // unchanged.
                                    val isArabicLang = fragment.localeHelper().language() == "ar"

                                    var html = details3.description
                                    val serviceType = details3.alias
                                    if (isArabicLang && (serviceType == "ATORNW" || serviceType == "Automated Renewal"))
                                    {
                                        html = "<body dir=\"rtl\"><p>${html}</p></body>"
                                    }
                                    html
                                }
                                else
                                {
                                    null
                                }
                                // When details are null, an empty string is loaded.
                                binding.webView.loadHtml(body?: "")

                                // The rating prompt appears only for a view-only service that has
                                // neither a subscribe/unsubscribe label nor an action resource id.
                                if (fragment.details?.subUnsubActionName == null && fragment.details?.viewOnly == true && fragment.details?.manageActionNameRes == null)
                                {
                                    val survey = fragment.getString(R.string.servicesRatingQ)
                                    fragment.showRating(survey)
                                }
                            }
                            fragment.viewModel
                        }
                    }
                    2 ->
                    {
                        // A retry offer appears only when the Resource carries a retry callback
                        // and popToDetails is not true; otherwise the message goes to a plain
                        // error dialog.
                        val forceLogin = (fragment.viewModel?.popToDetails == true)
                        val msg = resource.message
                        val retry = resource.retry
                        // msg!! throws NullPointerException for an error Resource without a
                        // message, in either branch.
                        if (retry != null && !forceLogin)
                        {
                            val retryLabel = fragment.getString(R.string.retry)
                            fragment.showLoadingRetry(msg!!, retryLabel, retry)
                        }
                        else
                        {
                            fragment.showErrorDialog(msg!!)
                        }
                    }
                }
                return Unit
            }

            else ->
            {
                // Every kind other than 0, 1 and 2 lands here and expects a Boolean switch value.
                val enabled = p1 as Boolean
                // The value is written into the details first; with no details loaded, that write
                // is skipped and only the switch is updated.
                fragment.details?.hasTelleNexAndSecondaries = enabled
                val binding = fragment.binding
                if (binding != null)
                {
                    // keep the switch listener from reacting to this change
                    fragment.resuming = true
                    binding.toggleSwitch.isChecked = enabled
                    // resuming is cleared right after, so only this one programmatic change is
                    // masked.
                    fragment.resuming = false
                }
                return Unit
            }
        }
    }
}
