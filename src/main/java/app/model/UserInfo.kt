/*
 * Profile data built around a number, with security, OTP, referral and token fields set after
 * construction. Those body fields are outside the data-class equals and copy, and msisdn always
 * returns number.
 */
package app.model

import app.model.AccountStatus

data class UserInfo(val number: String, val pass: String?, val hint: String?, val firstName: String?, val lastName: String?, val email: String?, val dob: String?, val gender: AccountStatus) {
    var securityQuestion: String? = null

    var securityAnswer: String? = null

    var otp: String? = null

    var referralCode: String? = null

    /** The mobile number the profile belongs to. */
    val msisdn: String get() = number

    var familyName: String? = null

    var refreshToken: String? = null

    var status: String? = null

    var preferredLanguage: String? = null
}
