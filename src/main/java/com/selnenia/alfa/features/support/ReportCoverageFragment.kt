/*
 * Shows one text input that must not be empty. Once the activity exists, a ChatSession validator
 * is built on the binding's input layout, with a RequiredRule and this fragment as its listener.
 * The fragment then observes its activity-scoped view model and hides the loading layout at once.
 * The validator is cleared when the view is destroyed.
 */
package com.selnenia.alfa.features.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.ScrollInputBinding
import app.callbacks.BasicAppViewModel as AppViewModel
import app.callbacks.ReportCoverageHiltFragment
import app.features.observe.BaseViewModel
import com.selnenia.alfa.R
import app.validation.RequiredRule
import app.viewvalidation.FormValidator as ChatSession

class ReportCoverageFragment : ReportCoverageHiltFragment<ScrollInputBinding, AppViewModel>(), ChatSession.ValidationListener {

	/**
	 * Set in onActivityCreated and cleared in onDestroyView; it stays null if the binding was
	 * missing at creation.
	 */
	private var presenter: ChatSession? = null

	override fun getMenuRes(): Int =
		R.menu.menu_home

	override fun createViewModel(): AppViewModel? = activity?.let {
		ViewModelProvider(
			it.viewModelStore,
			it.defaultViewModelProviderFactory,
			it.defaultViewModelCreationExtras
		)[AppViewModel::class]
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// With no binding, no validator is built and presenter remains null.
		binding?.let {
			presenter = ChatSession.FormValidatorBuilder().apply {
				addInput(
					it.inputLayout,
					RequiredRule(getString(R.string.sd_validation_str_body))
				)
				// Validation results are reported back to this fragment through
				// ChatSession.ValidationListener.
				validationListener = this@ReportCoverageFragment
			}.build()
		}
		observeViewModel()
		// The form loads nothing: it leaves its loading layout at once.
		hideLoadingLayout()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? = inflateBinding(container, ScrollInputBinding::inflate, true)

	fun initViews() {
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The validator is cleared along with the views it was built on.
		presenter?.clear()
	}
}
