/*
 * Holds a required access token, an optional MSISDN and account number, and a block number that is
 * 1 when omitted.
 */
package api.request2

import w8.a_2
import w8.c_2

class AccountBlockRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("MSISDN")
    private val msisdn: String?,

    @a_2
    @c_2("AccountNumber")
    private val accountNumber: String?,

    @a_2
    @c_2("BlockNumber")
    private val blockNumber: Int = 1
)
