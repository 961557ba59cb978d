/*
 * Keeps the last permission list from api.linePermissions() in cachedPermissions and returns it
 * directly unless force is true or nothing is stored, in which case it requests the list again and
 * stores it.
 */
package app.alfa.bindings

import app.dto.ServicePermissions
import app.network.AlfaApiService

class LinePermissionsRepository(val api: AlfaApiService) {

    var cachedPermissions: List<ServicePermissions>? = null

    fun fetchPermissions(force: Boolean): tb.d_2<List<ServicePermissions>> {
        if (!force) {
            val existing = cachedPermissions
            if (existing != null) return tb.d_2.g(existing)
        }
        val source = api.linePermissions()
        return Gb.f_2(source, { list: List<ServicePermissions> -> cachedPermissions = list }, Ab.a_2.d)
    }
}
