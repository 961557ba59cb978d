/*
 * Holds the fields of a profile update for JSON. Each constructor property is exposed under the
 * key shown beside it. Only the access token is non-null; the other six values may be null.
 */
package app.account

import json.Expose
import json.JsonKey

class ProfileUpdateRequest(
    @field:Expose @field:JsonKey("AccessToken") private val accessToken: String,
    @field:Expose @field:JsonKey("MSISDN") private val msisdn: String?,
    @field:Expose @field:JsonKey("PINCode") private val pinCode: String?,
    @field:Expose @field:JsonKey("FirstName") private val firstName: String?,
    @field:Expose @field:JsonKey("LastName") private val lastName: String?,
    @field:Expose @field:JsonKey("Email") private val email: String?,
    @field:Expose @field:JsonKey("MobileNumber") private val mobileNumber: String?
)
