/*
 * Adds a nullable PIN code to a required token, a non-null amount string and a nullable NGO name.
 */
package api.request2

import w8.a_2
import w8.c_2

class NgoPinRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("NgoAmount")
    private val ngoAmount: String,

    @a_2
    @c_2("NgoName")
    private val ngoName: String?,

    @a_2
    @c_2("PinCode")
    private val pinCode: String?
)
