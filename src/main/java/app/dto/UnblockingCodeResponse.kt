/*
 * Holds a public unblocking code string alongside a private Int field that has no accessor.
 */
package app.dto

import w8.a_2
import w8.c_2

class UnblockingCodeResponse {
    @c_2("UnblockingCodeFor") @a_2
    private val unblockingCodeFor: Int? = null
    @c_2("UnblockingCodeValue") @a_2
    val unblockingCodeValue: String? = null
}
