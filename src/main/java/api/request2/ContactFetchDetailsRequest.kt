package api.request2

import w8.a_2
import w8.c_2

/**
 * Asks for the contact record (primary account number) of a line.
 */
class ContactFetchDetailsRequest(
    @a_2
    @c_2("AccessToken")
    private val sessionKey: String?,
    @a_2
    @c_2("MSISDN")
    private val msisdn: String?
)
