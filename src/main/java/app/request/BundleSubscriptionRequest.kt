/*
 * Request body for subscribing to a bundle, carrying access token, MSISDN, line type, service
 * alias, PIN, the bundle name and value, an optional name and an admin flag.
 */
package app.request

import json.Expose
import json.JsonKey

/**
 * Unlike BundleChangeRequest, it sends one bundle_name and bundle_value pair plus only
 * old_bundle_name, with no old value and no new pair. The JsonKey strings, not the property names,
 * set the wire names.
 */
class BundleSubscriptionRequest(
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
      @field:JsonKey("bundle_name")
      private val bundleName: String?,
      @field:Expose
      @field:JsonKey("bundle_value")
      private val bundleValue: String?,
      @field:Expose
      @field:JsonKey("name")
      private val name: String?,
      @field:Expose
      @field:JsonKey("old_bundle_name")
      private val oldBundleName: String?,
      @field:Expose
      @field:JsonKey("isAdmin")
      private val admin: Boolean) {
    
}
