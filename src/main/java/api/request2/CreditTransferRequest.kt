/*
 * Bundles a non-null access token with a nullable credit amount, PIN code and target MSISDN, all
 * typed as strings.
 */
package api.request2

import w8.a_2
import w8.c_2

class CreditTransferRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("CreditsTransfer")
    private val creditsTransfer: String?,

    @a_2
    @c_2("PinCode")
    private val pinCode: String?,

    @a_2
    @c_2("To_MSISDN")
    private val toMsisdn: String?
)
