/*
 * Sends a required token with a nullable mobile number, send region and message text, all typed as
 * strings.
 */
package api.request2

import w8.a_2
import w8.c_2

class SmsRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("MobileNumber")
    private val mobileNumber: String?,

    @a_2
    @c_2("SendRegion")
    private val sendRegion: String?,

    @a_2
    @c_2("SendMessage")
    private val sendMessage: String?
)
