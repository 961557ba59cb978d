/*
 * Request body with an access token, an MSISDN and an optional Service, each sent under its
 * JsonKey name.
 */
package app.request

import json.Expose
import json.JsonKey

class MsisdnServiceRequest(
      @field:Expose
      @field:JsonKey("AccessToken")
      private val accessToken: String,
      @field:Expose
      @field:JsonKey("MSISDN")
      private val mSISDN: String,
      @field:Expose
      @field:JsonKey("Service")
      private val service: String?) {
    
}
