/*
 * Submits the donation PIN and reports the result, sharing DonateViewModel with the earlier steps
 * through the activity. The navigation arguments supply the entry and amount. pinResult drives the
 * progress dialog, an error dialog, or FragmentCallback(7) with the result data.
 */
package com.selnenia.alfa.features.donation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.alfa.lambdas.ClickActionListener
import app.alfa.lambdas.FragmentCallback
import app.binding.Give4LifePinVerificationBinding
import app.features.observe.ViewBindingMenuFragment
import app.state.ResourceStatus
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.Give4LifeEntry
import donate.give4life.DonateViewModel
import donate.give4life.PinVerificationFragmentArgs
import java.math.BigDecimal

/**
 * Last Give4Life step: the PIN sent for the donation (entry, amount) is submitted by
 * ClickActionListener(7); success shows FragmentCallback(7)'s message and goes back to the list.
 */
class Give4LifePinVerificationFragment :
    ViewBindingMenuFragment<Give4LifePinVerificationBinding, DonateViewModel>() {

    override fun getMenuRes(): Int = R.menu.activity_main_drawer

    override fun getAnalyticsScreenName(): String = "Give4LifePinVerificationScreen"

    /**
     * Parsed from the arguments on first use. entry and amount below read through it, so both need
     * the arguments present.
     */
    private val args: PinVerificationFragmentArgs by lazy { PinVerificationFragmentArgs.fromBundle(requireArguments()) }
    val entry: Give4LifeEntry get() = args.entry
    val amount: BigDecimal get() = args.amount

    override val viewModel: DonateViewModel by lazy { ViewModelProvider(requireActivity())[DonateViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(container, Give4LifePinVerificationBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding, no click listener is set and the PIN cannot be submitted from this
        // view.
        binding?.submitButton?.setOnClickListener(ClickActionListener(7, this))
        val done = FragmentCallback(7, this)
        // Handled the same way as the donate step: LOADING shows the progress dialog, other states
        // dismiss it, and only non-null data reaches done.
        viewModel.pinResult.observe(viewLifecycleOwner) { resource ->
            when (resource.state) {
                ResourceStatus.LOADING -> showProgressDialog(getString(R.string.loading))
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    showErrorDialog(resource.message.orEmpty())
                }
                else -> {
                    dismissProgressDialog()
                    resource.data?.let { done.invoke(it) }
                }
            }
        }
    }
}
