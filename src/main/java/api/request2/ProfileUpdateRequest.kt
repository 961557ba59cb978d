package api.request2

import w8.a_2
import w8.c_2

/**
 * The profile fields to save; notificationKey carries the session key.
 */
class ProfileUpdateRequest(
    @a_2
    @c_2("AccessToken")
    private val notificationKey: String?,
    @a_2
    @c_2("UserId")
    private val userId: String?,
    @a_2
    @c_2("EmailValue")
    private val email: String?,
    @a_2
    @c_2("FamilyNameValue")
    private val familyName: String?,
    @a_2
    @c_2("FirstNameValue")
    private val firstName: String?,
    @a_2
    @c_2("LastNameValue")
    private val lastName: String?,
    @a_2
    @c_2("AlternativeMobileNumberValue")
    private val phoneNumber: String?,
    @a_2
    @c_2("CityValue")
    private val userCity: String?,
    @a_2
    @c_2("AddressValue")
    private val userCountry: String?,
    @a_2
    @c_2("PreferredLanguageValue")
    private val userLanguage: String?
)
