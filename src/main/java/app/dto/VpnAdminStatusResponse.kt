/*
 * Reports a VPN admin status with a status code, a message and a nested list of line details. Only
 * vpnAdminStatus and lineDetails are public, yet the private status and message still take part in
 * equals, hashCode and toString. LineDetail defines value equality, so comparing lineDetails
 * checks the lines element by element and in order.
 */
package app.dto

import w8.a_2
import w8.c_2

class VpnAdminStatusResponse {
    @c_2("Status") @a_2 private val status: Int? = null

    @c_2("Message") @a_2 private val message: String? = null

    @c_2("VPNAdminStatus") @a_2 val vpnAdminStatus: String? = null

    /**
     * A null list and an empty list are unequal and hash differently: null contributes 0, while an
     * empty List hashes to 1.
     */
    @c_2("LineDetails") @a_2 val lineDetails: List<LineDetail>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VpnAdminStatusResponse) return false
        if (status != other.status) return false
        if (message != other.message) return false
        if (vpnAdminStatus != other.vpnAdminStatus) return false
        if (lineDetails != other.lineDetails) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (vpnAdminStatus?.hashCode() ?: 0)
        // The list hash folds in each LineDetail's hashCode in sequence, so reordering the same
        // lines changes the result.
        result = 31 * result + (lineDetails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PostpaidIsVPNAdminRequestResponseDTO(status=$status, message=$message, vPNAdminStatus=$vpnAdminStatus, lineDetails=$lineDetails)"
    }

    /**
     * Describes one line of the account. Credit limit, extension, number and rate plan are public,
     * while account number and auto-bar flag stay private but still count in equals and hashCode.
     */
    class LineDetail {
        @c_2("AccountNumber") @a_2 private val accountNumber: String? = null

        @c_2("AutoBarFlag") @a_2 private val autoBarFlag: String? = null

        /**
         * The credit limit is a String, so it must be parsed before any comparison by amount.
         */
        @c_2("CreditLimit") @a_2 val creditLimit: String? = null

        @c_2("Extension") @a_2 val extension: String? = null

        @c_2("MSISDNNumber") @a_2 val msisdnNumber: String? = null

        @c_2("ServiceRatePlan") @a_2 val serviceRatePlan: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LineDetail) return false
            if (accountNumber != other.accountNumber) return false
            if (autoBarFlag != other.autoBarFlag) return false
            if (creditLimit != other.creditLimit) return false
            if (extension != other.extension) return false
            if (msisdnNumber != other.msisdnNumber) return false
            if (serviceRatePlan != other.serviceRatePlan) return false
            return true
        }

        override fun hashCode(): Int {
            var result = accountNumber?.hashCode() ?: 0
            result = 31 * result + (autoBarFlag?.hashCode() ?: 0)
            result = 31 * result + (creditLimit?.hashCode() ?: 0)
            result = 31 * result + (extension?.hashCode() ?: 0)
            result = 31 * result + (msisdnNumber?.hashCode() ?: 0)
            result = 31 * result + (serviceRatePlan?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Line(accountNumber=$accountNumber, autoBarFlag=$autoBarFlag, creditLimit=$creditLimit, extension=$extension, mSISDNNumber=$msisdnNumber, serviceRatePlan=$serviceRatePlan)"
        }


    }
}
