/*
 * Collects a donation amount for one entry and submits it through the activity-scoped
 * DonateViewModel. onViewCreated fills the texts, builds a FormValidator that calls back onSubmit,
 * and observes donateResult, whose data moves the flow on. onSubmit parses the amount and calls
 * donate. The form lives only between onViewCreated and onDestroyView.
 */
package com.selnenia.alfa.features.donation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.alfa.lambdas.LambdaDispatcher
import app.callbacks.ClickDispatcher
import app.features.observe.ViewBindingMenuFragment
import app.state.ResourceStatus
import app.validation.NotBlankValidator
import app.viewvalidation.FormValidator
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.Give4LifeEntry
import com.selnenia.alfa.databinding.FragmentGive4LifeDonateBinding
import donate.give4life.DonateViewModel

/**
 * Amount for one NGO (argument "entry"); the donate button runs sheet.validate(), and a valid
 * amount is registered, after which LambdaDispatcher(10) opens the PIN step.
 */
class Give4LifeDonateFragment : ViewBindingMenuFragment<FragmentGive4LifeDonateBinding, DonateViewModel>(),
    FormValidator.ValidationListener {

    override fun getMenuRes(): Int = R.menu.activity_main_drawer

    override fun getAnalyticsScreenName(): String = "Give4LifeDonateScreen"

    /**
     * Read on first use; a missing "entry" argument throws at the !! rather than later.
     */
    private val entry: Give4LifeEntry by lazy { requireArguments().getParcelable<Give4LifeEntry>("entry")!! }

    /**
     * Scoped to the activity, so the list, this step and the PIN step share one DonateViewModel
     * and its results.
     */
    override val viewModel: DonateViewModel by lazy { ViewModelProvider(requireActivity())[DonateViewModel::class.java] }

    /** The amount form; built with the view and released with it. */
    var sheet: FormValidator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(container, FragmentGive4LifeDonateBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView?.text = entry.name
        binding?.let { b ->
            b.descriptionText.text = entry.description
            sheet = FormValidator.FormValidatorBuilder().apply {
                addInput(b.amountInput, NotBlankValidator(getString(R.string.give_4_life_amount_required)))
                validationListener = this@Give4LifeDonateFragment
            }.build().also { it.onStart() }
            b.donateButton.setOnClickListener(ClickDispatcher(8, this))
        }
        val toPin = LambdaDispatcher(10, this)
        viewModel.donateResult.observe(viewLifecycleOwner) { resource ->
            when (resource.state) {
                ResourceStatus.LOADING -> showProgressDialog(getString(R.string.loading))
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    showErrorDialog(resource.message.orEmpty())
                }
                else -> {
                    dismissProgressDialog()
                    resource.data?.let { toPin.invoke(it) }
                }
            }
        }
    }

    /** The amount is not blank here; a value that is not a number is marked on the field. */
    override fun onSubmit() {
        val input = binding?.amountInput ?: return
        // The input is trimmed before parsing: " 25 " gives 25.0 and donates, while "0", "-5" or
        // "abc" set the field error and submit nothing.
        val amount = input.text.toString().trim().toDoubleOrNull()
        if (amount == null || amount <= 0.0) {
            input.error = getString(R.string.give_4_life_amount_invalid)
            return
        }
        viewModel.donate(entry, amount)
    }

    override fun onDestroyView() {
        // Cleared and dropped before the base teardown; onViewCreated builds a new form for the
        // next view.
        sheet?.clear()
        sheet = null
        super.onDestroyView()
    }
}
