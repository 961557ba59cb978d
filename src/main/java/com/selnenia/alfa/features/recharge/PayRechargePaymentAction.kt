/*
 * Defines the payment actions a recharge flow can hand over, each a class that can be written to
 * and rebuilt from an Android Parcel. Every subclass lists its fields through fields(), and the
 * shared writeToParcel writes them as strings in that order. Each subclass's CREATOR reads the
 * same number of strings back, in the same order, into its constructor. The parcel carries no
 * field names, so the two sides stay compatible only while their order and count match.
 */
package com.selnenia.alfa.features.recharge

import android.os.Parcel
import android.os.Parcelable

sealed class PayRechargePaymentAction : Parcelable {

	/** The fields, in constructor order, as written to and read from a Parcel. */
	protected abstract fun fields(): Array<String?>

	/**
	 * Returns 0 because the fields are plain strings and hold no file descriptors.
	 */
	override fun describeContents() = 0

	/**
	 * A null entry is written as a null string, so a nullable field can be read back as null.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = fields().forEach(dest::writeString)

	class OnlinePayAction(
			val currency: String,
			val amount: String,
			val reason: String,
			val transactionId: String) : PayRechargePaymentAction() {
		// The order here is currency, amount, reason, transactionId, the same order in which
		// createFromParcel below reads the four strings.
		override fun fields() = arrayOf<String?>(currency, amount, reason, transactionId)

		// Naming the companion CREATOR puts the static CREATOR field on the class, which is the
		// field Android looks for when it rebuilds the object from a Parcel.
		companion object CREATOR : Parcelable.Creator<OnlinePayAction> {
			// Each `!!` throws a NullPointerException if the string read at that position is null,
			// so all four fields must be present.
			override fun createFromParcel(p: Parcel) = OnlinePayAction(p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!)
			override fun newArray(size: Int) = arrayOfNulls<OnlinePayAction>(size)
		}
	}

	class DepositAction(
			val currency: String,
			val amount: String,
			val transactionId: String) : PayRechargePaymentAction() {
		/**
		 * Holds three fields. DepositAction and InvoiceSettlementAction write the same layout but
		 * rebuild through separate CREATORs.
		 */
		override fun fields() = arrayOf<String?>(currency, amount, transactionId)

		companion object CREATOR : Parcelable.Creator<DepositAction> {
			override fun createFromParcel(p: Parcel) = DepositAction(p.readString()!!, p.readString()!!, p.readString()!!)
			override fun newArray(size: Int) = arrayOfNulls<DepositAction>(size)
		}
	}

	class InvoiceSettlementAction(
			val currency: String,
			val amount: String,
			val transactionId: String) : PayRechargePaymentAction() {
		override fun fields() = arrayOf<String?>(currency, amount, transactionId)

		companion object CREATOR : Parcelable.Creator<InvoiceSettlementAction> {
			override fun createFromParcel(p: Parcel) = InvoiceSettlementAction(p.readString()!!, p.readString()!!, p.readString()!!)
			override fun newArray(size: Int) = arrayOfNulls<InvoiceSettlementAction>(size)
		}
	}

	class PrepaidUrlPayAction(
			val currency: String,
			val amount: String,
			val phoneNumber: String,
			val transactionId: String,
			val sessionId: String,
			val successIndicator: String) : PayRechargePaymentAction() {
		/**
		 * Six strings in this order. The reads in createFromParcel below must keep it.
		 */
		override fun fields() = arrayOf<String?>(currency, amount, phoneNumber, transactionId, sessionId, successIndicator)

		companion object CREATOR : Parcelable.Creator<PrepaidUrlPayAction> {
			override fun createFromParcel(p: Parcel) = PrepaidUrlPayAction(p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!)
			override fun newArray(size: Int) = arrayOfNulls<PrepaidUrlPayAction>(size)
		}
	}

	class AutoPayAction(
			val type : String,
			val transactionId: String?,
			val token: String?) : PayRechargePaymentAction() {
		override fun fields() = arrayOf<String?>(type, transactionId, token)

		companion object CREATOR : Parcelable.Creator<AutoPayAction> {
			// Only type must be present. transactionId and token are read without `!!`, so
			// AutoPayAction("x", null, null) is rebuilt with both still null.
			override fun createFromParcel(p: Parcel) = AutoPayAction(p.readString()!!, p.readString(), p.readString())
			override fun newArray(size: Int) = arrayOfNulls<AutoPayAction>(size)
		}
	}

}
