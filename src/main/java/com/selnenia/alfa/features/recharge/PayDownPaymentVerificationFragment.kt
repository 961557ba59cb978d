/*
 * Shows the confirmation step of the pay-down flow, reading the amount from the activity-scoped
 * PayDownPaymentViewModel that the payment screen also fills. When the activity is created, it
 * writes that amount into the title, wires the reply button and subscribes to the view model's fee
 * events.
 */
package com.selnenia.alfa.features.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selnenia.alfa.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LinearButtonTextBinding
import app.features.observe.observeResource
import app.account.ui.ViewClickListener2
import app.recharge.ui.HiltPayDownPaymentVerificationFragment
import app.recharge.ui.IgnoreStringAction
import app.recharge.ui.PayDownPaymentViewModel

@AndroidEntryPoint
class PayDownPaymentVerificationFragment :
    HiltPayDownPaymentVerificationFragment<LinearButtonTextBinding, PayDownPaymentViewModel>() {

    /**
     * Resolved through the activity, so this returns the same view model instance the payment
     * fragment used, or null before the fragment is attached.
     */
    override val viewModel: PayDownPaymentViewModel?
        get() {
            return activity?.let {
                ViewModelProvider(it)[PayDownPaymentViewModel::class.java]
            }

        }

    fun applyTheme() {
        supportActionBar?.setTitle(R.string.imf_recharge)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding?.apply {
            with(titleLayout) {
                // The amount is formatted as "$ " followed by its string form, e.g. an amount
                // printing as 25 gives "$ 25". A null amount or a missing view model yields "$
                // null".
                text = getString(R.string.pay_down_payment_verify_dialog_title, "$ ${viewModel?.amount}")
            }
            replyButton.setOnClickListener(ViewClickListener2(14, this@PayDownPaymentVerificationFragment))
        }

        observeResource(viewModel?.feeEvent, IgnoreStringAction.IGNORE_STRING)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(container, LinearButtonTextBinding::inflate)

}
