/*
 * Gathers a required access token with seven values for a shared product: main and secondary
 * numbers, product name, charging option, quota, and MLASCP with its own charging option. Any of
 * the seven may be null.
 */
package api.request

import w8.a_2
import w8.c_2

class SharedProductPurchaseRequest(
        @a_2 @c_2("AccessToken") private val accessToken: String,
        @a_2 @c_2("MainNumber") private val mainNumber: String?,
        @a_2 @c_2("SharedProductName") private val sharedProductName: String?,
        @a_2 @c_2("SecondaryNumber") private val secondaryNumber: String?,
        @a_2 @c_2("SharedProductChargingOption") private val sharedProductChargingOption: String?,
        @a_2 @c_2("SharedQuota") private val sharedQuota: String?,
        @a_2 @c_2("MLASCP") private val mlascp: String?,
        @a_2 @c_2("MLASCPChargingOption") private val mlascpChargingOption: String?
)
