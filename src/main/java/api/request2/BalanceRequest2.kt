/*
 * Carries nothing but a non-null access token, labelled "AccessToken" by its c_2 annotation.
 */
package api.request2

import w8.a_2
import w8.c_2

class BalanceRequest2(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String
)
