/*
 * Request body for setting a preferred number against a main number, with optional action, bundle
 * name, PIN, old preferred number and service.
 */
package app.request

import json.Expose
import json.JsonKey

/**
 * Unlike the other requests, the line number goes under MainNumber and not MSISDN. Only
 * AccessToken and MainNumber are required, and every key is PascalCase.
 */
class PreferredNumberRequest(
      @field:Expose
      @field:JsonKey("AccessToken")
      private val accessToken: String,
      @field:Expose
      @field:JsonKey("Action")
      private val action: String?,
      @field:Expose
      @field:JsonKey("BundleName")
      private val bundleName: String?,
      @field:Expose
      @field:JsonKey("MainNumber")
      private val mainNumber: String,
      @field:Expose
      @field:JsonKey("PinCode")
      private val pinCode: String?,
      @field:Expose
      @field:JsonKey("PreferredNumber")
      private val preferredNumber: String?,
      @field:Expose
      @field:JsonKey("OldPreferredNumber")
      private val oldPreferredNumber: String?,
      @field:Expose
      @field:JsonKey("Service")
      private val service: String?) {
    
}
