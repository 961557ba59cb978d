/*
 * Request body carrying access token, MSISDN, line type, service alias, PIN and an admin flag.
 */
package app.request

import json.Expose
import json.JsonKey

/**
 * All six parameters are non-null, so every key holds a value. The admin flag goes out under the
 * camelCase key isAdmin, while the other keys are PascalCase or snake_case.
 */
class PinCodeRequest(
      @field:Expose
      @field:JsonKey("AccessToken")
      private val accessToken: String,
      @field:Expose
      @field:JsonKey("MSISDN")
      private val mSISDN: String,
      @field:Expose
      @field:JsonKey("LineType")
      private val lineType: String,
      @field:Expose
      @field:JsonKey("service_alias")
      private val serviceAlias: String,
      @field:Expose
      @field:JsonKey("pin_code")
      private val pinCode: String,
      @field:Expose
      @field:JsonKey("isAdmin")
      private val admin: Boolean) {
    
}
