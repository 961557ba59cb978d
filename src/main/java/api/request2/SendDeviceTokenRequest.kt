package api.request2

import w8.a_2
import w8.c_2

/**
 * Sign-in with number and password; the device token is the push id, null when there is none.
 */
class SendDeviceTokenRequest(
    @a_2
    @c_2("MobileNumber")
    private val mobileNumber: String?,

    @a_2
    @c_2("Password")
    private val otp: String?,

    @a_2
    @c_2("DeviceToken")
    private val deviceToken: String?
)
