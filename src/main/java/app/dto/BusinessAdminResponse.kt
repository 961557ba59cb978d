/*
 * Holds a single nullable admin flag, and compares, hashes and prints instances by that flag
 * alone.
 */
package app.dto

import w8.a_2
import w8.c_2

class BusinessAdminResponse {
    @c_2("IsAdmin") @a_2
    val isAdmin: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusinessAdminResponse) return false
        if (isAdmin != other.isAdmin) return false
        return true
    }

    override fun hashCode(): Int {
        // A null flag hashes to 0, which agrees with equals treating two null flags as equal.
        return isAdmin?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PostpaidIsBusinessAdminResponseDTO(isAdmin=$isAdmin)"
    }


}
