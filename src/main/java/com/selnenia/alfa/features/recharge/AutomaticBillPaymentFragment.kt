/*
 * A screen for accepting automatic bill payment, built on ClickHandler with a
 * PayRechargeViewModel. When the view is created, it observes the view model's message, loading,
 * payment-action, text and token-status streams and maps them to error dialogs, the progress
 * dialog, the instructions text and the Accept handler. Unless isFragmentAppDebuggable is true, it
 * then requests the instructions text, calls payRecharge and wires the Accept, No and Skip
 * buttons. Accept first opens a confirmation dialog filled from currentRecharge's bank and IBAN. A
 * later tokenStatusEvent replaces that handler with a token create or change action.
 */
package com.selnenia.alfa.features.recharge

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentAutomaticBillPaymentBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.radiobutton.MaterialRadioButton
import app.injection2.DismissClickListener
import java.util.Locale
import mapping.alignForLanguage
import app.data.mapping.isFragmentAppDebuggable
import app.data.mapping.wrapTextForArabic
import app.network.ApiUrls
import app.features.observe.observeFragmentEvent
import app.features.observe.observeResource
import app.features.observe.observeUiState
import app.util.openUrl
import app.features.observe.setClickableLinkText
import payment.ClickHandler
import app.recharge.ui.PayRechargeViewModel
import state.FragmentUiState
import app.launch.usecases.SectionImagesUseCase
import app.account.ui.ViewClickListener2
import app.alfa.lambdas.FragmentActionLambda
import app.fleet.ClickActionListener

class AutomaticBillPaymentFragment : ClickHandler<FragmentAutomaticBillPaymentBinding, PayRechargeViewModel>() {
    override val layoutId: Int
        get() = 2131689473

    /**
     * Each access builds a new ViewModelProvider, but the provider returns the instance kept in
     * this fragment's store, so every call sees the same view model.
     */
    override val viewModel: PayRechargeViewModel
        get() = ViewModelProvider(this)[PayRechargeViewModel::class.java]

    fun showConfirmationDialog(
        bankStr: String, ibanStr: String, onOkClick: () -> Any?
    ) {
        // The throwaway FrameLayout parent only resolves the root's layout params; with
        // attachToRoot false, the view stays detached until the dialog takes it.
        val view = layoutInflater.inflate(
            2131558481,
            FrameLayout(layoutInflater.context),
            false
        )
        // Every child view is required; a missing one throws NullPointerException naming the
        // resource, before any dialog is shown.
        val rbTerms = ViewBindings.findChildViewById<MaterialRadioButton>(view, 2131361812)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361812))
        val btnConfirm = ViewBindings.findChildViewById<MaterialButton>(view, 2131362133)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362133))
        val bankTv = ViewBindings.findChildViewById<TextView>(view, 2131362428)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362428))
        val ibanTv = ViewBindings.findChildViewById<TextView>(view, 2131362597)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362597))
        // The dialog uses the inflated root directly, so this cast throws ClassCastException if
        // the layout's root is not a LinearLayout.
        val linearLayout = view as LinearLayout

        rbTerms.setClickableLinkText {
            // Locale.ENGLISH keeps the formatting of the terms URL independent of the device
            // locale; only session.lang varies it.
            val url: String = String.format(
                Locale.ENGLISH,
                ApiUrls.WebUrls.TermsUrls.automaticPaymentTermsUrl, session.lang
            )
            openUrl(url)
        }

        val builder = MaterialAlertDialogBuilder(requireActivity(), 0).setView(linearLayout)
        builder.setBackgroundInsetStart(0)
        builder.setBackgroundInsetEnd(0)

        // The texts are filled after show(), which still works because these views are the ones
        // inside the displayed dialog.
        val alertDialog = builder.show()

        ibanTv.text = ibanStr
        bankTv.text = bankStr
        // The confirm button passes the terms radio button, the caller's callback and this dialog
        // together to DismissClickListener.
        btnConfirm.setOnClickListener(
            DismissClickListener(
                rbTerms, onOkClick, alertDialog
            )
        )
    }

    fun setupActionBar() {
        supportActionBar?.setTitle(2132017735)
    }

    override fun getAnalyticsScreenName(): String {
        return "AutoBillPaymentScreen"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(
            container,
            FragmentAutomaticBillPaymentBinding::inflate,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Messages are cast to String, so any other payload on messageLiveData throws
        // ClassCastException.
        observeFragmentEvent(viewModel.messageLiveData) {
            showErrorDialog(it as String)
        }
        observeUiState(viewModel.loadingEvent) {
            when (it) {
                // Both loading states show the progress dialog, and both Error and Content dismiss
                // it, so an error also clears the spinner.
                FragmentUiState.Loading,
                FragmentUiState.LoadingNoTouchNoChild -> showProgressDialog()

                FragmentUiState.Error,
                FragmentUiState.Content -> dismissProgressDialog()
            }
        }
        observeResource(viewModel.paymentActionEvent) {
            showFailureAlert(it)
        }

        observeResource(viewModel.textEvent) {
            // The binding is force-unwrapped here, so text that arrives after the view is
            // destroyed throws NullPointerException.
            it.execute { data ->
                binding!!.tvBillPayInstructions.text = data.replaceDoubleSpaceAndNewLineByBR()
                    .wrapTextForArabic(session.lang)
            }
        }

        binding?.let {
            // Alignment is applied once from session.lang at view creation; a language change
            // afterwards does not realign the text.
            alignForLanguage(it.tvBillPayInstructions, session.lang)
        }

        // When this is true, the screen shows only a non-cancelable dialog whose OK finishes the
        // activity, and the return skips fetchText, payRecharge and all button wiring.
        if (isFragmentAppDebuggable(this)) {
            val alert = MaterialAlertDialogBuilder(requireActivity(), 0)
            alert.setTitle(2132017509)
            val alertWithButton = alert.setPositiveButton(android.R.string.ok) { _, _ ->
                requireActivity().finish()
            }
            alertWithButton.setCancelable(false)
            val dialog = alertWithButton.show()
            // The standard message view exists only after show(), which is why this lookup follows
            // it.
            val messageView = dialog.findViewById<TextView>(android.R.id.message)!!
            messageView.letterSpacing = -0.05f
            messageView.typeface = Typeface.DEFAULT_BOLD
            return
        } else {
            // This request is what later fills the instructions through textEvent.
            viewModel.fetchText(SectionImagesUseCase.SectionParams("PRABP"))
        }
        viewModel.payRecharge()
        binding?.apply {
            // This is Accept's first handler; it stays in place only until tokenStatusEvent sets
            // another one.
            btnAccept.setOnClickListener {
                showConfirmationDialog(
                    viewModel.currentRecharge!!.recharge_bank,
                    viewModel.currentRecharge!!.recharge_iban,
                    onOkClick = {
                        showProgressDialog()
                        val completePayAlertDialog: AlertDialog =
                            MaterialAlertDialogBuilder(requireActivity()).create()
                        completePayAlertDialog.setTitle(getString(R.string.payment_completed_success) + " ? ")
                        completePayAlertDialog.setButton(
                            AlertDialog.BUTTON_POSITIVE,
                            getString(R.string.thanks)
                        ) { _, _ ->
                            requireActivity().onBackPressed()
                        }
                        completePayAlertDialog.setCancelable(false)
                        completePayAlertDialog.show()
                    })
            }
            // The No option opens the same terms URL as the radio button's link.
            bankAutoPayNo.setOnClickListener {
                openUrl(
                    String.format(
                        Locale.ENGLISH,
                        ApiUrls.WebUrls.TermsUrls.automaticPaymentTermsUrl, session.lang
                    )
                )
            }
            // Skip leaves through the activity's back handling and starts no payment action.
            btnSkip.setOnClickListener { requireActivity().onBackPressed() }
        }
        // The content shows once the line's card token state is known, and the state picks Accept's confirmation:
        // without an active token it creates one (ViewClickListener2 11), with one it changes it (ClickActionListener 10).
        observeUiState(viewModel.tokenStatusEvent) {
            // Only a first element equal to true counts as active; false, null or any other value
            // selects the create path.
            val active = (it as Pair<*, *>).first == true
            binding?.btnAccept?.setOnClickListener(if (active) ClickActionListener(10, this) else ViewClickListener2(11, this))
        }
    }

    /**
     * true asks the base class to show a back button for this screen.
     */
    override fun hasBackButton(): Boolean = true

    /** The card token's answer: its AutoPayAction opens the gateway's page (FragmentActionLambda 22); errors show in observeResource's dialog. */
    fun showFailureAlert(result: Any?) = FragmentActionLambda(22, this)(result)
}
