/*
 * User record of access token, names, contact numbers and plan details. Only these constructor
 * properties count in the data-class equals, hashCode, toString and copy. The flags, login
 * counter, tokens and ids in the body are left out and start as false, zero or null.
 */
package app.model

data class User(var accessToken: String, var firstName: String?, var lastName: String?,
                var email: String?, var phoneNumber: String, var msisdn: String,
                var lineType: String?, var mobilePlan: String?, var mobileBundle: String?) {

    var isVerified = false
    var isActive = false
    var isNewUser = false
    var isPhoneVerified = false
    var loginAttempts = 0

    var sessionId: String? = null
    var refreshToken: String? = null
    var deviceId: String? = null
    var countryCode: String? = null
    var language: String? = null
    var avatarUrl: String? = null
    var familyName: String? = null
    var preferredLanguage: String? = null
    var displayName: String? = null
    var status: String? = null
}
