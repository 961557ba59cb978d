/*
 * Carries a contact lookup result of six nullable fields, and only primaryAccountNumber is
 * readable from outside. equals, hashCode and toString still use all six, so two instances that
 * differ only in a private field are unequal.
 */
package app.dto

import w8.a_2
import w8.c_2

class ContactFetchDetails {
    @c_2("Status") @a_2 private val status: Int? = null

    @c_2("Message") @a_2 private val message: String? = null

    /**
     * This is the only public field, and no constructor takes it, so an instance built in code
     * keeps it null.
     */
    @c_2("PrimaryAccountNumber") @a_2 val primaryAccountNumber: String? = null

    @c_2("ContactStatus") @a_2 private val contactStatus: String? = null

    @c_2("ContactType") @a_2 private val contactType: String? = null

    @c_2("VIP") @a_2 private val vip: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactFetchDetails) return false
        if (status != other.status) return false
        if (message != other.message) return false
        if (primaryAccountNumber != other.primaryAccountNumber) return false
        if (contactStatus != other.contactStatus) return false
        if (contactType != other.contactType) return false
        if (vip != other.vip) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0, so
        // field order changes the result and overflow wraps silently.
        var result = status?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (primaryAccountNumber?.hashCode() ?: 0)
        result = 31 * result + (contactStatus?.hashCode() ?: 0)
        result = 31 * result + (contactType?.hashCode() ?: 0)
        result = 31 * result + (vip?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PostpaidGetContactFetchDetailsDTO(status=$status, message=$message, primaryAccountNumber=$primaryAccountNumber, contactStatus=$contactStatus, contactType=$contactType, vip=$vip)"
    }
}
