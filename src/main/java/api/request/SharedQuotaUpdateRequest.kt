/*
 * Carries a new shared quota for a named shared product between a main and a secondary number,
 * with a sharing option. Every value except the token may be null.
 */
package api.request

import w8.a_2
import w8.c_2

class SharedQuotaUpdateRequest(
        @a_2 @c_2("AccessToken") private val accessToken: String,
        @a_2 @c_2("MainNumber") private val mainNumber: String?,
        @a_2 @c_2("SharedProductName") private val sharedProductName: String?,
        @a_2 @c_2("SecondaryNumber") private val secondaryNumber: String?,
        @a_2 @c_2("SharedProductSharingOption") private val sharedProductSharingOption: String?,
        @a_2 @c_2("NewSharedQuota") private val newSharedQuota: String?
)
