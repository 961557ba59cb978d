/*
 * Request body for choosing a volume option on a service, carrying access token, MSISDN, line
 * type, service alias, PIN, an optional attribute name and value, an optional volume option and an
 * admin flag.
 */
package app.request

import json.Expose
import json.JsonKey

/**
 * The first five values and the admin flag are required. The attribute pair and volume_option may
 * be null, and the serializer's null handling decides how they appear in the body.
 */
class VolumeOptionRequest(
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
      @field:JsonKey("attribute_name")
      private val attributeName: String?,
      @field:Expose
      @field:JsonKey("attribute_value")
      private val attributeValue: String?,
      @field:Expose
      @field:JsonKey("volume_option")
      private val volumeOption: String?,
      @field:Expose
      @field:JsonKey("isAdmin")
      private val admin: Boolean) {
    
}
