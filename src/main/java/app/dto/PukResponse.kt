/*
 * Carries one nullable PUK value with value equality, so two responses with null values count as
 * equal and both hash to 0.
 */
package app.dto

import w8.a_2
import w8.c_2

class PukResponse {
    @c_2("PUKValue") @a_2
    val pukValue: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PukResponse) return false
        if (pukValue != other.pukValue) return false
        return true
    }

    override fun hashCode(): Int {
        return pukValue?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PUKResponseDTO(pukValue=$pukValue)"
    }
}
