/*
 * Wraps one private, nullable pin code that has no accessor or constructor parameter.
 */
package app.dto

import w8.a_2
import w8.c_2

class PinCodeRequest {
    @c_2("PinCode") @a_2
    private val pinCode: String? = null
}
