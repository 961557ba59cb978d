/*
 * Shows the eSIM request form: a FormValidator checks the name, email and phone fields, a
 * debounced submit button triggers validation, and the terms text gets a coloured link over its
 * underlined words. The fields are filled from the view model's profile result, which the
 * getProfile call at the end of onViewCreated loads after all observers are registered. The view
 * model comes from the activity's store, so this fragment shares one EsimRequestViewModel instance
 * with RequestESIMActivity, and every createViewModel call returns that same instance.
 */
package com.selnenia.alfa.features.account.esim

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentRequestESimFormBinding
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import esim.BaseEsimFragment
import app.esim.EsimOfferLinkSpan
import app.esim.EsimRequestViewModel
import app.util.text
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.loader.AppHelpers
import app.features.observe.StackTracePrinter
import app.features.observe.observeResource
import app.features.observe.observeUiState
import app.validation.phone.PhoneFormatValidator
import repository.SettingsStore
import rules.LengthRule
import app.validation.RequiredRule
import app.viewvalidation.FormValidator
import app.callbacks.CallbackDispatcher
import app.dispatch.ForwardingWrapper

@AndroidEntryPoint
class RequestESIMFormFragment :
    BaseEsimFragment<FragmentRequestESimFormBinding, EsimRequestViewModel>() {

    @Inject
    lateinit var session: SettingsStore

    /**
     * ViewModelProvider returns the instance already held in the activity's viewModelStore and
     * creates one only if none exists, so the many calls below share one view model with the
     * activity.
     */
    override fun createViewModel(): EsimRequestViewModel {
        val activity = requireActivity()
        return ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[EsimRequestViewModel::class]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(container, FragmentRequestESimFormBinding::inflate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup form validator
        binding?.apply {
            val requiredValidator = RequiredRule(getString(R.string.error_required_field))
            val alphaNumericValidator = AppHelpers.createMessage(this)
            val lengthValidator = LengthRule(getString(R.string.error_invalid_length))
            val phoneValidator = PhoneFormatValidator(getString(R.string.error_invalid_phone))

            // Each field gets the required rule plus one rule of its own: names the alphanumeric
            // one, email the length one, phone the phone-format one.
            val formValidator = FormValidator.FormValidatorBuilder()
                .addInput(firstNameLayout, requiredValidator, alphaNumericValidator)
                .addInput(lastNameLayout, requiredValidator, alphaNumericValidator)
                .addInput(emailLayout, requiredValidator, lengthValidator)
                .addInput(phoneLayout, requiredValidator, phoneValidator)
                .also {
                    // Each validity change is pushed into the shared view model.
                    it.addListener { isValid -> createViewModel().setFormData(isValid) }
                    // A passed form is sent (ForwardingWrapper.onValid): the server texts a code and answers the request's token.
                    it.callback = ForwardingWrapper(0, this@RequestESIMFormFragment)
                }.build()

            // observeFields runs in the view's lifecycle scope, so it is cancelled when the view
            // is destroyed and started again with a new view.
            viewLifecycleOwner.lifecycleScope.launch { formValidator.observeFields() }

            formValidator.enable()

            // Taps within 500 ms of each other are collapsed into one validation that fires after
            // 500 quiet ms; debounce emits on RxJava's computation scheduler, so observeOn moves
            // validate back to the main thread before it touches views.
            submitButton
                .clicks()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ formValidator.validate(submitButton) }, StackTracePrinter)
                .untilDestroyView()

            // The underlined part of the terms text becomes a colored link
            val spannableBuilder = SpannableStringBuilder()
            val offerText = SpannableString.valueOf(getText(R.string.terms_offer))
            // The terms_offer string must contain an UnderlineSpan: first() throws
            // NoSuchElementException otherwise, and only the first underline is linked when there
            // are several.
            val span = offerText.getSpans(0, offerText.length, UnderlineSpan::class.java).first()
            val startIndex = offerText.getSpanStart(span)
            val endIndex = offerText.getSpanEnd(span)
            // Taking the underline off before appending keeps it out of the builder's copy, so the
            // link's look comes from the colour and link spans alone.
            offerText.removeSpan(span)
            // The whole text is kept with its other spans, and the underlined words are linked in
            // place, e.g. "Accept the terms now" with "terms" underlined links "terms".
            spannableBuilder.append(offerText)
            val str = offerText.subSequence(startIndex, endIndex).toString()
            val linkSpan = EsimOfferLinkSpan(this@RequestESIMFormFragment)
            // Equals colorStart, so the colour and the link span cover exactly the underlined words.
            val length = startIndex
            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    root.context,
                    R.color.accent
                )
            )
            val colorStart = startIndex
            // INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span but not text
            // inserted at the end; an underline at 11..16 gives colour and link both on 11..16.
            spannableBuilder.setSpan(
                colorSpan,
                colorStart,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableBuilder.setSpan(
                linkSpan,
                length,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            termsText.apply {
                // SpannedString freezes a copy of the builder, and LinkMovementMethod is needed
                // for the TextView to pass taps to ClickableSpans in its text.
                val spannedString = SpannedString(spannableBuilder)
                text = spannedString
                movementMethod = LinkMovementMethod.getInstance()
            }
        }

        // Setup user details
        observeResource(createViewModel().profileResult) { (user, numbers) ->
            binding?.apply {
                firstNameLayout.text(user.firstName)
                lastNameLayout.text(user.lastName)
                emailLayout.text(user.email)

                // Tapping the phone field opens the number picker with this profile's numbers.
                phoneEditText.setOnClickListener { showDialog(numbers) }

                // With exactly one number there is no choice, so the dropdown icon goes and the
                // field is disabled; zero or several numbers take the else branch, where the icon
                // forwards to the field's click and opens the same picker.
                if (numbers.size == 1) {
                    phoneLayout.endIconDrawable = null
                    phoneLayout.setEndIconOnClickListener(null)
                    phoneLayout.endIconMode = TextInputLayout.END_ICON_NONE
                    phoneLayout.isEnabled = false
                    phoneEditText.isEnabled = false
                } else {
                    phoneLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    phoneLayout.endIconDrawable = phoneLayout.context.getDrawable(R.mipmap.ic_arrow_drop_down)
                    phoneLayout.setEndIconOnClickListener { phoneEditText.performClick() }
                    phoneLayout.isEnabled = true
                    phoneEditText.isEnabled = true
                }
                // The phone field is prefilled from the session's current number, not from the
                // numbers list, and is left empty if that is null.
                phoneLayout.text(session.getCurrentNumber() ?: "")
            }
        }

        // The sent form's token leads to the SMS-code step (CallbackDispatcher 3).
        observeResource(createViewModel().requests, CallbackDispatcher(3, this))

        // Delivery of the profile update result through observeResource closes the whole activity,
        // not just this fragment.
        observeResource(createViewModel().profileUpdateResult) { requireActivity().finish() }

        createViewModel().getProfile()
    }

    /** Lets the user pick the number the eSIM is for among the account's numbers; the pick fills the phone field. */
    private fun showDialog(numbers: List<String>) {
        // When the fragment is detached there is no host to build a dialog on, so nothing is
        // shown.
        val host = activity ?: return
        // The tapped index which picks numbers[which], since the items are the same list in the
        // same order.
        com.google.android.material.dialog.MaterialAlertDialogBuilder(host)
            .setTitle(R.string.subscriptions_select_number)
            .setItems(numbers.toTypedArray()) { _, which -> binding?.phoneLayout?.text(numbers[which]) }
            .show()
    }
}
