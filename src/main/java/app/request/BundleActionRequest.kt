/*
 * Request body for a named action on a service, carrying access token, MSISDN, optional action
 * name, service and optional display name. Every annotation targets the backing field through
 * @field:, so each value goes out under its JsonKey name.
 */
package app.request

import json.Expose
import json.JsonKey

class BundleActionRequest(
      @field:Expose
      @field:JsonKey("AccessToken")
      private val accessToken: String,
      @field:Expose
      @field:JsonKey("MSISDN")
      private val msisdn: String,
      @field:Expose
      @field:JsonKey("ActionName")
      private val actionName: String?,
      @field:Expose
      @field:JsonKey("Service")
      private val service: String,
      @field:Expose
      @field:JsonKey("ServiceDisplayName")
      private val serviceDisplayName: String?) {

    /**
     * BundleName and BundleValue have no constructor parameter and are always null, so the
     * serializer's null handling decides how they appear.
     */
    @field:Expose
    @field:JsonKey("BundleName")
    private val bundleName: String? = null

    @field:Expose
    @field:JsonKey("BundleValue")
    private val bundleValue: String? = null
}
