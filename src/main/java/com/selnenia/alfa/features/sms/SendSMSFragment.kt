/*
 * Builds the send-SMS screen from a country spinner limited to +961 entries, a phone field, a
 * 130-character message box and a send button, all backed by an activity-scoped
 * SmsHistoryViewModel. In onActivityCreated the spinner and its picker dialog receive the same
 * filtered country list. Observers on smsLiveData and smsState are then attached to the view
 * lifecycle, and loadSms(false) is called. The same method sets click listeners for the phone
 * field's end icon and for the send button. handleResult writes a chosen phone number back into
 * the field and selects the matching country.
 */
package com.selnenia.alfa.features.sms

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentSendSmsBinding
import com.selnenia.alfa.ui.blocks.HorizontalLoadingLayout

import app.country.Country
import app.country.CountryRepository
import app.country.CountrySpinnerAdapter

import app.exception.AppExceptionFactory

import extensions.setText

import javax.inject.Inject

import app.alfa.lambdas.LambdaDispatcher

import listeners.BaseViewModelFragment
import app.listeners.FragmentClickListener
import app.listeners.FragmentUpdateLambda
import app.listeners.ScreenClickListener
import app.listeners.SmsHistoryViewModel

import app.features.observe.SendSmsStateLambda
import app.features.observe.ViewBindingViewModelFragment

import usecase.FetchUseCase

class SendSMSFragment : BaseViewModelFragment<FragmentSendSmsBinding, SmsHistoryViewModel>() {
  @Inject
  lateinit var repo: CountryRepository

  @Inject
  lateinit var getSurveyUseCase: FetchUseCase

  @Inject
  lateinit var inputHelper: AppExceptionFactory

  /**
   * Scoped to the host activity, so other fragments of that activity get the same instance;
   * returns null while detached.
   */
  public override fun createViewModel(): SmsHistoryViewModel? {
    val hostActivity = activity ?: return null
    return ViewModelProvider(hostActivity).get(SmsHistoryViewModel::class.java)
  }

  public override fun onViewReady() {
    actionBar?.setTitle(R.string.send_text_message)
  }

  public override fun getAnalyticsScreenName(): String = "SendSMSScreen"

  public override fun hasBackButton(): Boolean = true

  public override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val binding: FragmentSendSmsBinding? = this.binding
    if (binding != null) {
      applyInsets(binding.contentLayout)
      // Only Lebanese numbers can be chosen here
      val countries = repo.countries.value.filter { it.code == "+961" }
      val countrySpinner = binding.countrySpinner
      countrySpinner.countries = countries
      val dialogArguments = Bundle()
      // Hands the dialog the same filtered list under this key.
      dialogArguments.putParcelableArrayList("PhoneCountryDialogFragment__new_list", ArrayList(countries))
      countrySpinner.dialogFragment.arguments = dialogArguments
      countrySpinner.adapter = CountrySpinnerAdapter(countrySpinner.context, countrySpinner.countries, repo)
      // Because the list is already filtered, this gives 0 when any +961 country exists and -1
      // when none does.
      countrySpinner.setSelection(countrySpinner.countries.indexOfFirst { it.code == "+961" })
    }
    val smsLiveData = viewModel?.smsLiveData
    val onSuccess = FragmentUpdateLambda(0, this)
    val loadingLayout = view?.findViewById<HorizontalLoadingLayout>(R.id.smsLoadingLayout)
    if (smsLiveData != null) {
      // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed and
      // are not stacked when it is recreated.
      smsLiveData.observe(viewLifecycleOwner, Observer(SendSmsStateLambda(loadingLayout, this, onSuccess)::invoke))
    }
    viewModel?.smsState?.observe(viewLifecycleOwner, Observer(LambdaDispatcher(2, this)::invoke))
    val currentBinding: FragmentSendSmsBinding? = this.binding
    if (currentBinding != null) {
      currentBinding.actionsLayout.removeAllViews()
      currentBinding.mobileNumberLayout.setEndIconOnClickListener(FragmentClickListener(0, this))
      currentBinding.titleView.text = getString(R.string.send_message_header,
          "\u200E${session.getCurrentNumber().orEmpty()}")
      val maxLength: Int = 130
      currentBinding.messageLayout.setCounterMaxLength(maxLength)
      val filters: Array<InputFilter> = currentBinding.messageLayout.editText?.filters ?: arrayOf()
      // The length filter is appended to the existing filters, so input beyond 130 characters is
      // rejected and the counter maximum matches that limit.
      currentBinding.messageLayout.editText?.filters = filters.plus(InputFilter.LengthFilter(maxLength))
      if (session.getAppLanguage() == "ar") {
        // Keep the character counter left-to-right in the Arabic layout
        currentBinding.messageLayout.setCounterTextAppearance(R.style.LatoNumbersTextRegularStyle)
        // This is the Material counter view id; the lookup may return null, hence the null-safe
        // calls.
        val counterView: TextView? = currentBinding.messageLayout.findViewById<TextView>(R.id.textinput_counter)
        counterView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        counterView?.textDirection = View.TEXT_DIRECTION_LTR
        counterView?.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
      }
      // Called only after both observers are registered.
      viewModel?.loadSms(false)
      currentBinding.sendButton.setOnClickListener(ScreenClickListener(0, this))
    }
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = ViewBindingViewModelFragment.inflateBinding(this, container, FragmentSendSmsBinding::inflate,
      false)

  public override fun onDestroy() {
    super.onDestroy()
    // Clears the injected use case when the fragment itself is destroyed.
    getSurveyUseCase.clear()
  }

  public override fun handleResult(phone: String, countryIso: String) {
    val binding: FragmentSendSmsBinding? = this.binding
    if (binding == null) return
    // The phone text is set before the country lookup, so it stays even if the selection below
    // fails.
    binding.mobileNumberLayout.setText(phone.orEmpty())
    if (countryIso == null) return
    try {
      val targetIso: String? = countryIso
      val countries: List<Country> = binding.countrySpinner.countries
      var index: Int = -1
      var idx: Int = 0
      // Linear search for the first country whose code equals countryIso. For example, a list of
      // [+961] searched with "+961" gives 0, while no match leaves -1.
      for (obj: Country in countries) {
        val country: Country = obj
        if (country.code == targetIso) {
          index = idx
          break
        }
        idx = idx + 1
      }
      // Any exception from the lookup or from setSelection is caught and ignored.
      binding.countrySpinner.setSelection(index)
    } catch (e: Exception) {
    }

  }
}
