package api.request2

import w8.a_2
import w8.c_2

/**
 * Deletes the account of username: the token stored for it, with the password and device id.
 */
class LoginRequest(
    @a_2
    @c_2("AccessToken")
    private val locale: String?,
    @a_2
    @c_2("MobileNumber")
    private val username: String?,
    @a_2
    @c_2("Password")
    private val password: String?,
    @a_2
    @c_2("DeviceId")
    private val deviceId: String?
)
