package com.selnenia.alfa.features.recharge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each subclass holds the values one payment flow sends to the payment page. Being Parcelable lets
 * it travel as a navigation argument.
 */
sealed class PayRechargePaymentAction : Parcelable {

	@Parcelize
	class OnlinePayAction(
			val currency: String,
			val amount: String,
			val reason: String,
			val transactionId: String) : PayRechargePaymentAction()

	@Parcelize
	class DepositAction(
			val currency: String,
			val amount: String,
			val transactionId: String) : PayRechargePaymentAction()

	@Parcelize
	class InvoiceSettlementAction(
			val currency: String,
			val amount: String,
			val transactionId: String) : PayRechargePaymentAction()

	@Parcelize
	class PrepaidUrlPayAction(
			val currency: String,
			val amount: String,
			val phoneNumber: String,
			val transactionId: String,
			val sessionId: String,
			val successIndicator: String) : PayRechargePaymentAction()

	/**
	 * token is nullable; a null token is sent as a null PaymentToken.
	 */
	@Parcelize
	class AutoPayAction(
			val type : String,
			val transactionId: String,
			val token: String?) : PayRechargePaymentAction()

}
