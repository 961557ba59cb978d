/*
 * Shows a suggestion form whose two spinners are filled from options loaded by the view model, and
 * sends the validated form as a support request. onActivityCreated first subscribes to the view
 * model's result, request, loading, message and title events, then prefills the user's details,
 * builds the form helper with its rules, and starts loading the options. The loaded options arrive
 * through resultEvent and are passed to fillSpinners. A place picked on the map is stored in
 * location and address, which the validation listener passes on to submitSuggestion. The answer to
 * the request then comes back through requests.
 */
package com.selnenia.alfa.features.support

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import app.features.observe.observeEvent
import base.observeLoading
import observers.observeResult
import com.selnenia.alfa.R
import com.google.android.gms.maps.model.LatLng
import core.RequestRunner
import databinding.FragmentSubmitSuggestionsBinding
import emirates.EmirateSheet
import extensions.setText
import app.viewvalidation.FormValidator as FormHelper
import app.location.fetch.LocationFetcher
import phone.MobileNumberRule
import rules.EmailRule
import app.validation.NotBlankValidator as MandatoryRule
import support.BaseVmFragment
import support.FirstSpinnerRule
import app.callbacks.TextInputValidator as InputLayoutValidator
import support.SecondSpinnerRule
import android.widget.ArrayAdapter as SpinnerItemAdapter
import app.callbacks.BillViewModel as SubmitSuggestionsFragmentViewModel
import app.validation.SpinnerValidator
import app.support2.FormData
import app.support2.SupportRequestUseCase
import app.injection2.LiveDataUseCase as UseCaseRunner
import ui.inputText

class SubmitSuggestionsFragment :
    BaseVmFragment<FragmentSubmitSuggestionsBinding, SubmitSuggestionsFragmentViewModel>() {

    /**
     * Built in onActivityCreated, so it is null before that. btnSubmit calls validate on it, and
     * the message observer clears its values.
     */
    var formHelper: FormHelper? = null
    /**
     * Set only by a successful map result (request 1021); both stay null if no place was picked
     * and are sent as they are.
     */
    var location: LatLng? = null
    var address: String? = null
    /**
     * Receives request 1022 results and 1020 permission results, and is stopped in onDetach.
     */
    var locationFetcher: LocationFetcher? = null

    companion object {
        /**
         * Puts the header at position 0 and the emirate names after it, so item i sits at position
         * i + 1; for example, header "Pick" with [A, B] gives ["Pick", "A", "B"].
         */
        fun setSpinnerValues(spinner: Spinner, header: String?, items: List<EmirateSheet.Emirate>) {
            val list = items.map { it.emirate }.toMutableList()
            // A null header still takes position 0 as an empty string, so the one-place shift
            // holds either way.
            list.add(0, header ?: "")
            val adapter: ArrayAdapter<String> = SpinnerItemAdapter(spinner.context, R.layout.item_large_spinner, list)
            // The same row layout is used for both the closed spinner and its drop-down list.
            adapter.setDropDownViewResource(R.layout.item_large_spinner)
            spinner.adapter = adapter
        }

        /** The same header-first filling for form options: option i shows its label at position i + 1. */
        fun populateSpinner(spinner: Spinner, header: String?, items: List<FormData.Option>) {
            val list = items.map { it.label }.toMutableList()
            // As above, a null header becomes an empty entry so that positions stay shifted by
            // one.
            list.add(0, header ?: "")
            val adapter: ArrayAdapter<String> = SpinnerItemAdapter(spinner.context, R.layout.item_large_spinner, list)
            adapter.setDropDownViewResource(R.layout.item_large_spinner)
            spinner.adapter = adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each observer calls createViewModel, which returns the activity-scoped instance, so all
        // of them observe the same view model.
        observeResult(createViewModel()?.resultEvent) { loaded ->
            // The form's options (the server's suggestion categories, the coverage types) fill the spinners.
            loaded.data?.let { fillSpinners(it) }
        }
        // The sent request: the success dialog, or the error's message.
        observeResult(createViewModel()?.requests) { sent ->
            if (sent.state == app.state.ResourceStatus.SUCCESS)
                // The canonical class name is used as the dialog's tag in the child fragment
                // manager.
                SubmitSuggestionsSuccessDialogFragment().show(childFragmentManager, SubmitSuggestionsSuccessDialogFragment::class.java.canonicalName)
            else if (sent.state == app.state.ResourceStatus.ERROR) handleMessage(sent)
        }
        observeLoading(createViewModel()?.loadingEvent) { loading_ ->
            handleLoading(loading_)
        }
        observeEvent(createViewModel()?.messageEvent) { message_ ->
            handleMessage(message_)
            // The message is shown first, and only after that are the cache and the form's values
            // cleared.
            resetCache()
            formHelper?.clearFilledValues()
        }
        observeEvent(createViewModel()?.titleEvent) { title_ ->
            activityHandler?.title = (title_ as app.state.Resource<*>?)?.data as CharSequence?
        }

        binding?.apply {
            // Fields are prefilled only when this session flag is true; the name becomes "first
            // last", and a null refreshToken leaves the card field empty.
            if (session.isNotificationsEnabled()) {
                session.getUser2()?.run {
                    etName.setText("$firstName $lastName")
                    etEmail.setText(email)
                    etMobileNumber.setText(phoneNumber)
                    etCardNumber.setText(refreshToken ?: "")
                }
            }
            // setup all the rules
            val mandatoryRule = MandatoryRule(getString(R.string.error_empty))
            val emailValidationRule = EmailRule(getString(R.string.error_incorrect_email))
            val mobileNumber9Rule = MobileNumberRule(getString(R.string.error_incorrect_mobile_number))
            // The card number field is checked by this second MobileNumberRule, which has the same
            // message as the first.
            val mobileNumber10Rule = MobileNumberRule(getString(R.string.error_incorrect_mobile_number))
            val builder = FormHelper.Builder()
            builder.add(etName, InputLayoutValidator(etName, mandatoryRule))
            builder.add(etEmail, InputLayoutValidator(etEmail, mandatoryRule, emailValidationRule))
            builder.add(etMobileNumber, InputLayoutValidator(etMobileNumber, mandatoryRule, mobileNumber9Rule))
            builder.add(etCardNumber, InputLayoutValidator(etCardNumber, mandatoryRule, mobileNumber10Rule))
            // Spinner checks go straight into builder.rules, while etSuggestions only gets the
            // mandatory rule.
            builder.rules.add(SpinnerValidator(spinnerEmirate1, FirstSpinnerRule))
            builder.rules.add(SpinnerValidator(spinnerEmirate2, SecondSpinnerRule))
            builder.addRule(etSuggestions, mandatoryRule)

            // This listener is the only caller of submitSuggestion, and btnSubmit reaches it
            // through validate().
            builder.onFormValidationListener = {
                createViewModel()?.submitSuggestion(location, address)
            }
            formHelper = builder.build()

            // hide the address views until a location is picked
            tvAddressLabel.visibility = View.GONE
            tvAddress.visibility = View.GONE
        }

        // Loads the form options with Unit as parameters into resultEvent, whose observer above
        // fills the spinners; nothing is loaded when there is no activity.
        createViewModel()?.let { viewModel ->
            RequestRunner(viewModel.loader, Unit, viewModel.resultEvent, viewModel.appExceptionFactory) {
                viewModel.getAttributes()
            }.execute()
        }

        binding?.apply {
            ivMap.setOnClickListener {
                // The map opens at the default coordinates, using request code 1021 to match
                // onActivityResult.
                MapActivity.openForResult(this@SubmitSuggestionsFragment, LatLng(LocationFetcher.DUBAI_LATITUDE_DEFAULT, LocationFetcher.DUBAI_LONGITUDE_DEFAULT), 1021)
            }
            btnSubmit.setOnClickListener {
                formHelper?.validate()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only RESULT_OK updates anything; a cancelled pick keeps the earlier location and
            // address.
            1021 -> if (resultCode == Activity.RESULT_OK) {
                binding?.apply {
                    location = MapActivity.extractLocationFrom(data)?.run { LatLng(latitude, longitude) }
                    address = MapActivity.extractAddressFrom(data)?.getAddressLine(0)
                    // When there is no address line, the manual-pick text is used, so address is
                    // never null after an OK result, even when location is null.
                    if (address == null) {
                        address = getString(R.string.location_pick_manually)
                    }
                    tvAddressLabel.visibility = View.VISIBLE
                    tvAddress.visibility = View.VISIBLE
                    tvAddress.text = address
                }
            }
            // Other request codes are passed to super again here, after the call at the start of
            // the method.
            1022 -> locationFetcher?.onActivityResult(requestCode, resultCode)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(container, FragmentSubmitSuggestionsBinding::inflate, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        formHelper?.clear()
    }

    override fun onDetach() {
        // The fetcher is stopped before the fragment detaches.
        locationFetcher?.stop()
        super.onDetach()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1020 -> locationFetcher?.onRequestPermissionsResult(requestCode, permissions, grantResults)
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun getMenuRes(): Int = R.menu.menu_logged_in

    override fun createViewModel(): SubmitSuggestionsFragmentViewModel? {
        // Returns null while the fragment is detached; otherwise every call inside the same
        // activity gets the same instance.
        val activity = activity ?: return null
        return ViewModelProvider(activity)[SubmitSuggestionsFragmentViewModel::class.java]
    }

    override fun isManageProfile(): Boolean = true

    override fun getAnalyticsScreenName(): String = "SubmitSuggestionsScreen"


    private fun fillSpinners(form: FormData) {
        // Nothing is filled when the view is already gone.
        val b = binding ?: return
        // LoadingLayout shows its content while its flag is set (hideLoading leaves only its loading view)
        showLoading()
        // Categories go to the first spinner and coverage types to the second, each with its
        // placeholder at position 0.
        populateSpinner(b.spinnerEmirate1, getString(R.string.selectCategoryPlaceholder), form.categories)
        populateSpinner(b.spinnerEmirate2, getString(R.string.selectCoverageTypePlaceholder), form.coverageTypes)
    }

    /**
     * Sends the validated form as a support request; the first spinner's choice is its subject, and
     * the "other" subject carries the picked place. The answer reaches the view model's requests.
     */
    private fun SubmitSuggestionsFragmentViewModel.submitSuggestion(location: LatLng?, address: String?) {
        val form = binding ?: return
        // This is the raw text of the first spinner's selection, which may be its placeholder; it
        // becomes an empty string when nothing is selected.
        val subject = form.spinnerEmirate1.selectedItem?.toString().orEmpty()
        // Null while the placeholder is selected; for example, position 2 gives the label of
        // option 1.
        val second = form.spinnerEmirate2.takeIf { it.selectedItemPosition > 0 }?.selectedItem?.toString()
        val params = SupportRequestUseCase.SupportRequestParams(
            subject, form.etName.inputText(), form.etEmail.inputText(), form.etMobileNumber.inputText(),
            form.etCardNumber.inputText().takeUnless { it.isBlank() }, second, null,
            subject == otherSubject, form.etSuggestions.text.toString(), location, address
        )
        // The result is posted to requests, whose observer shows the success dialog or the error
        // message.
        UseCaseRunner(refreshHelper, params, requests, appExceptionFactory, appNavigator, null).execute()
    }
}
