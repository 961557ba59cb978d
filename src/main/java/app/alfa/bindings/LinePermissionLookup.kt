/*
 * Finds the permissions entry whose plan-or-bundle name matches the cached profile's plan or
 * bundle, turns it into feature flags, and caches their JSON on the owner.
 */
package app.alfa.bindings

import app.dto.ServicePermissions
import app.model.FeatureFlags
import com.selnenia.alfa.exception.AppException
import com.google.gson.JsonIOException
import java.io.IOException
import java.io.StringWriter

internal class LinePermissionLookup(val owner: ProfileRepository) : (List<ServicePermissions>) -> FeatureFlags {

    override fun invoke(list: List<ServicePermissions>): FeatureFlags {
        var sp: ServicePermissions? = null
        for (servicePermissions in list) {
            // The first match wins; with no cached profile, both sides compare against null, so
            // only entries with a null planOrBundle match.
            if (servicePermissions.planOrBundle == owner.getCachedProfile()?.planName || servicePermissions.planOrBundle == owner.getCachedProfile()?.bundleName) {
                sp = servicePermissions
                break
            }
        }

        // An empty list or no match throws instead of falling back to default flags.
        val perm = sp ?: throw AppException("Line permissions not found for your line.")

        val featureFlags = FeatureFlags(
            perm.billingInquiry, perm.manageServices, perm.dashboard, perm.myLine,
            perm.donation, perm.sms, perm.movileTv, perm.payAndRecharge,
            perm.devices, perm.sideMenu, perm.payAndRechargeMobile, perm.creditTransferMobile
        )

        val gson = owner.gson
        val sw = StringWriter()
        try {
            gson.toJson(featureFlags, FeatureFlags::class.java, gson.newJsonWriter(sw))
        } catch (e: IOException) {
            throw JsonIOException(e)
        }
        // The JSON is cached before the flags are returned.
        owner.cachedProfileJson = sw.toString()
        return featureFlags
    }
}
