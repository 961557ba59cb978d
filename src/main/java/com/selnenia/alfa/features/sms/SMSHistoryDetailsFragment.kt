/*
 * Shows one SMS history entry that arrives as navigation arguments: a sender header, the send time
 * and the message body, beneath a toolbar labeled from the session's account type.
 */
package com.selnenia.alfa.features.sms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.base.AppDependencies

import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.SmsItemDTO
import com.selnenia.alfa.databinding.FragmentSmsHistoryDetailsBinding


import altavia.getLabelResId

import listeners.BaseBindingFragment

import app.features.observe.BaseViewModel

class SMSHistoryDetailsFragment : BaseBindingFragment<FragmentSmsHistoryDetailsBinding, BaseViewModel>() {
  /**
   * Parsed on first access only; requireArguments throws if the fragment was created without
   * arguments.
   */
  private val args: SmsItemDTO by lazy {
    SmsHistoryDetailsFragmentArgs.fromBundle(requireArguments()).sms
  }

  public override fun onViewReady() {
    toolbarController()?.x()
    toolbarController()?.q()
    toolbarController()?.n(true)
    toolbarController()?.o(AppDependencies.dataHolder.session.get().accountType.getLabelResId())
    toolbarController()?.v(getString(R.string.sms_history))
  }

  public override fun getAnalyticsScreenName(): String = "SMSHistory"

  public override fun hasBackButton(): Boolean = true

  public override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val binding: FragmentSmsHistoryDetailsBinding? = this.binding
    // With no binding, the text fields are left unset.
    if (binding == null) return
    applyInsets(binding.contentLayout)
    // A null number, destination or send time becomes an empty string, so the formatted text does
    // not read a literal "null".
    val number = args.messageNumber ?: ""
    val destination = args.destination ?: ""
    // Formats the number and the destination into the sender string resource as its two arguments.
    val sender = getString(R.string.sender_with_number, number, destination)
    binding.headerView.text = sender
    val sentAt = args.timeSent ?: ""
    val time = getString(R.string.time_sent, sentAt)
    binding.timeView.text = time
    binding.messageView.text = args.message
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflateBinding(container, FragmentSmsHistoryDetailsBinding::inflate, false)
}
