package api.request2

import w8.a_2
import w8.c_2

/**
 * The eSIM request form's fields, sent with the session's access token.
 */
class EsimRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("Email")
    private val email: String?,

    @a_2
    @c_2("MobileNumber")
    private val mobileNumber: String?,

    @a_2
    @c_2("SecondEmail")
    private val secondEmail: String?,

    @a_2
    @c_2("CountryCode")
    private val countryCode: String?
)
