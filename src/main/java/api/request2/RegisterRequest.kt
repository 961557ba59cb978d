package api.request2

import w8.a_2
import w8.c_2

/**
 * A new account's details; the password and its confirmation are sent as given.
 */
class RegisterRequest(
    @a_2
    @c_2("MobileNumber")
    private val phoneNumber: String?,
    @a_2
    @c_2("Password")
    private val password: String?,
    @a_2
    @c_2("ConfirmPassword")
    private val confirmPassword: String?,
    @a_2
    @c_2("FirstName")
    private val firstName: String?,
    @a_2
    @c_2("LastName")
    private val lastName: String?,
    @a_2
    @c_2("Gender")
    private val gender: String?,
    @a_2
    @c_2("Birthday")
    private val birthday: String?,
    @a_2
    @c_2("Email")
    private val email: String?,
    @a_2
    @c_2("UserId")
    private val userId: String?
)
