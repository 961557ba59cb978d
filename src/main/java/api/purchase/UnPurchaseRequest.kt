package api.purchase

import json.Expose
import json.JsonKey

/** Unsubscribes a service from a line; both numbers arrive already encrypted. */
class UnPurchaseRequest(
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
      @field:JsonKey("confirmed")
      private val isOnly: Boolean
)
