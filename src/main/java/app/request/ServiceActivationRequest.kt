/*
 * Request body for activating a service, carrying access token, MSISDN, line type, optional action
 * name, service alias, active account type and an admin flag.
 */
package app.request

import json.Expose
import json.JsonKey

/**
 * Only action_name may be null. The snake_case keys must match the JsonKey strings exactly,
 * whatever the property names are.
 */
class ServiceActivationRequest(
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
      @field:JsonKey("action_name")
      private val actionName: String?,
      @field:Expose
      @field:JsonKey("service_alias")
      private val serviceAlias: String,
      @field:Expose
      @field:JsonKey("active_account_type")
      private val activeAccountType: String,
      @field:Expose
      @field:JsonKey("isAdmin")
      private val admin: Boolean) {
    
}
