/*
 * Request body for replacing a bundle: access token, MSISDN, line type, service alias and PIN,
 * plus the old and new bundle names and values, an optional name and an admin flag.
 */
package app.request

import json.Expose
import json.JsonKey

/**
 * Key styles are mixed: AccessToken, MSISDN and LineType are PascalCase, most others are
 * snake_case and isAdmin is camelCase, and each key must be written exactly as the JsonKey gives
 * it. Only the bundle fields and name may be null.
 */
class BundleChangeRequest(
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
      @field:JsonKey("old_bundle_name")
      private val oldBundleName: String?,
      @field:Expose
      @field:JsonKey("old_bundle_value")
      private val oldBundleValue: String?,
      @field:Expose
      @field:JsonKey("new_bundle_name")
      private val newBundleName: String?,
      @field:Expose
      @field:JsonKey("new_bundle_value")
      private val newBundleValue: String?,
      @field:Expose
      @field:JsonKey("name")
      private val name: String?,
      @field:Expose
      @field:JsonKey("isAdmin")
      private val admin: Boolean) {
    
}
