package api.request2

import w8.a_2
import w8.c_2

/**
 * A token-only request; without a token (exchange rate) the body is empty.
 */
class BalanceRequest(
    @a_2
    @c_2("AccessToken")
    private val sessionKey: String? = null
)
