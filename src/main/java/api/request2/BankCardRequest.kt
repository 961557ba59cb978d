/*
 * Takes only a non-null access token from the caller, while the other seven properties are
 * declared in the body.
 */
package api.request2

import w8.a_2
import w8.c_2

class BankCardRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String
) {
    /**
     * These body properties are private vals set to null with no setter, so every instance carries
     * null for all of them.
     */
    @a_2
    @c_2("BankResponseCode")
    private val bankResponseCode: String? = null

    @a_2
    @c_2("Bank_Name")
    private val bankName: String? = null

    @a_2
    @c_2("BilledAmount")
    private val billedAmount: String? = null

    @a_2
    @c_2("Card_Number")
    private val cardNumber: String? = null

    @a_2
    @c_2("LastInvoice")
    private val lastInvoice: String? = null

    @a_2
    @c_2("ReasonCode")
    private val reasonCode: String? = null

    @a_2
    @c_2("ReferenceNb")
    private val referenceNb: String? = null
}
