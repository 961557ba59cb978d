/*
 * Holds an access token and an optional MSISDN, each exposed to JSON under its listed key.
 */
package app.account

import json.Expose
import json.JsonKey

class TokenRequest(
    @field:Expose @field:JsonKey("AccessToken") private val accessToken: String,
    @field:Expose @field:JsonKey("MSISDN") private val msisdn: String?
)
