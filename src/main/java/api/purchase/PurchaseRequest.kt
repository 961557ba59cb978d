package api.purchase

import json.Expose
import json.JsonKey

/**
 * Subscribes a service for a line. Both numbers arrive already encrypted; a prepaid line names
 * its bundle by name and value, a postpaid line by pack.
 */
class PurchaseRequest(
      @field:Expose
      @field:JsonKey("AccessToken")
      private val id: String,
      @field:Expose
      @field:JsonKey("MSISDN")
      private val fromMsisdn: String,
      @field:Expose
      @field:JsonKey("service_alias")
      private val code: String?,
      @field:Expose
      @field:JsonKey("to_MSISDN")
      private val toMsisdn: String,
      @field:Expose
      @field:JsonKey("LineType")
      private val action: String?,
      @field:Expose
      @field:JsonKey("bundle_name")
      private val monthlyCost: String?,
      @field:Expose
      @field:JsonKey("bundle_value")
      private val weeklyCost: String?,
      @field:Expose
      @field:JsonKey("pack")
      private val pack: String?,
      @field:Expose
      @field:JsonKey("confirmed")
      private val isOnly: Boolean
)
