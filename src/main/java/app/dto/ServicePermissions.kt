/*
 * Lists which app sections are enabled for one id, plus a planOrBundle text, read from camelCase
 * JSON keys.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every flag is a nullable Boolean, so a key missing from the reply leaves null, and callers must
 * decide whether null counts as enabled or disabled.
 */
class ServicePermissions(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("planOrBundle") val planOrBundle: String?,
    @Expose @SerializedName("billingInquiry") val billingInquiry: Boolean?,
    @Expose @SerializedName("manageServices") val manageServices: Boolean?,
    @Expose @SerializedName("dashboard") val dashboard: Boolean?,
    @Expose @SerializedName("myLine") val myLine: Boolean?,
    @Expose @SerializedName("donation") val donation: Boolean?,
    @Expose @SerializedName("sms") val sms: Boolean?,
    @Expose @SerializedName("movileTv") val movileTv: Boolean?,
    @Expose @SerializedName("payAndRecharge") val payAndRecharge: Boolean?,
    @Expose @SerializedName("devices") val devices: Boolean?,
    @Expose @SerializedName("shop") val shop: Boolean?,
    @Expose @SerializedName("sideMenu") val sideMenu: Boolean?,
    @Expose @SerializedName("payAndRechargeMobile") val payAndRechargeMobile: Boolean?,
    @Expose @SerializedName("creditTransferMobile") val creditTransferMobile: Boolean?
)
