/*
 * Shows a payment page in a web view for the PayRechargePaymentAction passed in the navigation
 * arguments. onActivityCreated sets up the web view and then loads one of two things. If the
 * arguments give a custom URL, it loads that. Otherwise it sends request data built from the
 * action, the session and the user to wsiBaseUrl, and the way it does so depends on the action
 * subtype. onRedirected checks URLs for the status-check action: on success it hands the action
 * and message to the view model, whose paymentResult observer leaves the payment screens, and on
 * failure it shows a dialog. getSurveyUseCase, which onRedirected runs, is disposed in onDestroy,
 * and the web view is destroyed in onDestroyView.
 */
package com.selnenia.alfa.features.recharge

import android.content.DialogInterface
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentPaymentWebViewBinding
import com.selnenia.alfa.features.recharge.PayRechargePaymentAction.AutoPayAction
import com.selnenia.alfa.features.recharge.PayRechargePaymentAction.DepositAction
import com.selnenia.alfa.features.recharge.PayRechargePaymentAction.InvoiceSettlementAction
import com.selnenia.alfa.features.recharge.PayRechargePaymentAction.OnlinePayAction
import com.selnenia.alfa.features.recharge.PayRechargePaymentAction.PrepaidUrlPayAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import app.crypto2.StringCipher
import dagger.hilt.android.AndroidEntryPoint
import app.exception.AppExceptionFactory
import javax.inject.Inject
import app.data.mapping.isFragmentAppDebuggable
import app.network.ApiUrls.WebUrls
import app.network.ApiUrls.wsiBaseUrl
import app.features.observe.BaseViewModel
import app.features.observe.FragmentWebViewClient
import app.features.observe.observeResource
import app.features.observe.postLocalizedData
import app.request.buildRequestData as PayDataEncoder
import app.request.buildRequestData
import phone.toInternationalPhone
import repository.SettingsStore
import security.decrypted
import app.recharge.ui.HiltPaymentWebViewFragment
import usecase.FetchUseCase
import usecase.UseCaseRunner

@AndroidEntryPoint
class PaymentWebViewFragment : HiltPaymentWebViewFragment<FragmentPaymentWebViewBinding, BaseViewModel>() {

	/**
	 * Scoped to this fragment through viewModels(), and narrowed to PayRechargeViewModel even
	 * though the base class is typed with BaseViewModel.
	 */
	override val viewModel: PayRechargeViewModel by viewModels()

	@Inject
	lateinit var gson: Gson

	@Inject
	lateinit var session: SettingsStore

	@Inject
	lateinit var encryptor: StringCipher

	@Inject
	lateinit var getSurveyUseCase: FetchUseCase

	@Inject
	lateinit var appExceptionFactory: AppExceptionFactory

	/**
	 * requireArguments() throws if the fragment was created without arguments.
	 */
	private val args by lazy { PaymentWebViewFragmentArgs.fromBundle(requireArguments()) }

	/**
	 * When this is null, the page is built from action instead of loaded directly.
	 */
	private val url : String? by lazy { args.customUrl }

	val action: PayRechargePaymentAction by lazy { args.action }

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)


		// Popping with inclusive set to true removes recharge_credit_card_fragment and every
		// destination above it, this one included.
		observeResource(viewModel.paymentResult) {
			findNavController().popBackStack(R.id.recharge_credit_card_fragment, true)
		}

		// When this check is true, no page is loaded: the dialog cannot be dismissed except by OK,
		// OK finishes the activity, and the return skips all setup below.
		if (isFragmentAppDebuggable(this)) {
			MaterialAlertDialogBuilder(requireActivity())
					.setTitle(R.string.error_unsupported_operation)
					.setPositiveButton(android.R.string.ok) { _, _ ->
						requireActivity().finish()
					}
					.setCancelable(false)
					.show()
					.getButton(DialogInterface.BUTTON_POSITIVE)
					.apply {
						letterSpacing = -0.05f
						typeface = Typeface.DEFAULT_BOLD
					}
			return
		}

		// If the view is already gone, nothing is loaded.
		val binding = binding ?: return

		val webView = binding.secondWebView
		webView.apply {
			settings.apply {
				// JavaScript is on for the payment page, while file access, zoom and extra windows
				// are turned off.
				javaScriptEnabled = true
				allowFileAccess = false
				builtInZoomControls = false
				setSupportZoom(false)
				setSupportMultipleWindows(false)
			}
			webViewClient = FragmentWebViewClient(this@PaymentWebViewFragment, 2)
		}

		// lang goes into every request below. The prepaid branch also sends it as a "lang" header.
		val lang = session.getAppLanguage()
		val customUrl = url
		// A custom URL takes precedence, and action is not read here. onRedirected still relies on
		// action to decide how to handle the result.
		if (customUrl != null) {
			webView.loadUrl(customUrl)
		} else {
			// The user may be null, in which case the email and name fields are sent as null.
			val user = session.getUser2()
			// The local copy lets each branch use smart casts, which a lazy-delegated property
			// does not allow. The first three branches post "OnlinePay" with the same fields and
			// differ only in PaymentType: the action's reason, "DEPOSIT" or "Invoice_Settlement".
			// The prepaid branch sends no access token and builds its data from the action's phone
			// number, converted to international form, plus session data. It puts this in the data
			// query parameter of a PrepaidPaymentv2/OnlinePay URL. The auto-pay branch posts
			// "AutoOnlinePay" without currency or amount and decrypts the stored token first.
			when (val action = action) {
				is OnlinePayAction ->
					webView.postLocalizedData(wsiBaseUrl,
							"OnlinePay", gson, encryptor, lang,
							"Currency" to action.currency,
							"Amount" to action.amount,
							"MobileNumber" to session.getCurrentNumber(),
							"AccessToken" to session.getSessionKey(),
							"email" to user?.email,
							"FirstName" to user?.firstName,
							"LastName" to user?.lastName,
							"PaymentType" to action.reason,
							"TransactionId" to action.transactionId)

				is DepositAction ->
					webView.postLocalizedData(wsiBaseUrl,
							"OnlinePay", gson, encryptor, lang,
							"Currency" to action.currency,
							"Amount" to action.amount,
							"MobileNumber" to session.getCurrentNumber(),
							"AccessToken" to session.getSessionKey(),
							"email" to user?.email,
							"FirstName" to user?.firstName,
							"LastName" to user?.lastName,
							"PaymentType" to "DEPOSIT",
							"TransactionId" to action.transactionId)

				is InvoiceSettlementAction ->
					webView.postLocalizedData(wsiBaseUrl,
							"OnlinePay", gson, encryptor, lang,
							"Currency" to action.currency,
							"Amount" to action.amount,
							"MobileNumber" to session.getCurrentNumber(),
							"AccessToken" to session.getSessionKey(),
							"email" to user?.email,
							"FirstName" to user?.firstName,
							"LastName" to user?.lastName,
							"PaymentType" to "Invoice_Settlement",
							"TransactionId" to action.transactionId)

				is PrepaidUrlPayAction ->
					webView.loadUrl(wsiBaseUrl.toUri()
							.buildUpon()
							.appendPath("PrepaidPaymentv2")
							.appendPath("OnlinePay")
							.appendQueryParameter("data",
									buildRequestData("OnlinePay", listOf(
											"Currency" to action.currency,
											"Amount" to action.amount,
											"MobileNumber" to action.phoneNumber.toInternationalPhone(),
											"TransactionId" to action.transactionId,
											"SessionId" to action.sessionId,
											"SuccessIndicator" to action.successIndicator,
											"Language" to session.getAppLanguage()
									), gson, encryptor))
							.build()
							.toString(), mapOf("lang" to lang))

				is AutoPayAction ->
					webView.postLocalizedData(wsiBaseUrl,
							"AutoOnlinePay", gson, encryptor, lang,
							"MobileNumber" to session.getCurrentNumber(),
							"AccessToken" to session.getSessionKey(),
							"email" to user?.email,
							"FirstName" to user?.firstName,
							"LastName" to user?.lastName,
							"PaymentType" to action.type,
							"PaymentToken" to action.token?.decrypted(encryptor),
							"TransactionId" to action.transactionId)
			}
		}
	}

	/**
	 * Inflates the view through the base class's inflateBinding helper.
	 */
	override fun onCreateView(inflater: LayoutInflater,
	                          container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? =
			inflateBinding(container, FragmentPaymentWebViewBinding::inflate)

	override fun onDestroy() {
		super.onDestroy()
		// Disposed in onDestroy rather than onDestroyView, so a survey fetch started from
		// onRedirected lasts until the fragment itself is destroyed.
		getSurveyUseCase.dispose()
	}

	override fun onDestroyView() {
		(binding as? FragmentPaymentWebViewBinding)?.apply {
			// The web view is destroyed before super.onDestroyView() so that it is still reachable
			// through the binding.
			secondWebView.destroy()
		}
		super.onDestroyView()
	}

	// Called by the web view client; reacts once the payment page reaches the status-check URL.
	fun onRedirected(url: String?) {
		// A null URL or any URL without the status action is ignored, because `null == true` is
		// false.
		if (url?.contains(WebUrls.checkStatusAction) == true) {
			// A prepaid payment takes every status redirect as a result, whatever the result code,
			// and uses an empty message when the "message" parameter is missing.
			when (action) {
				is PrepaidUrlPayAction ->
					viewModel.postPaymentResult(action,
							Uri.parse(url).getQueryParameter("message").orEmpty())

				else -> {
					val uri = Uri.parse(url)
					val resultCode = uri.getQueryParameter("result")
					val message = uri.getQueryParameter("message")
					// The comparison ignores case, so "result=accept" counts as success. A missing
					// result parameter gives null and takes the failure path.
					if (resultCode.equals("SUCCESS", true) || resultCode.equals("ACCEPT", true)) {
						viewModel.postPaymentResult(action,
								message.orEmpty())
					} else {
						// A failed auto-pay shows the page's message at once and pops back to
						// recharge_fragment, keeping that screen.
						if (action is AutoPayAction) {
							MaterialAlertDialogBuilder(requireActivity())
									.setMessage(message)
									.setPositiveButton(android.R.string.ok) { _, _ ->
										findNavController().popBackStack(R.id.recharge_fragment, false)
									}.setCancelable(false).show()
									.getButton(DialogInterface.BUTTON_POSITIVE)
									.apply {
										letterSpacing = -0.05f
										typeface = Typeface.DEFAULT_BOLD
									}
						} else {
							// Other actions fetch a survey first. Both callbacks end in
							// onErrorPayment, and the error callback passes a null survey.
							UseCaseRunner.execute(getSurveyUseCase, appExceptionFactory,
									{ survey -> onErrorPayment(message, survey) },
									{ onErrorPayment(message, null) })
						}
					}
				}
			}
		}

	}

	/**
	 * A failed payment: the message in a dialog that cannot be cancelled; OK goes back to the
	 * recharge screen. survey is the survey fetched for the failure, or null when none came.
	 */
	fun onErrorPayment(message: String?, @Suppress("UNUSED_PARAMETER") survey: Any?) {
		// Because this can run after an asynchronous survey fetch, the fragment may already be
		// detached; in that case no dialog is shown.
		val host = activity ?: return
		MaterialAlertDialogBuilder(host)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok) { _, _ ->
					findNavController().popBackStack(R.id.recharge_fragment, false)
				}
				.setCancelable(false)
				.show()
	}
}
