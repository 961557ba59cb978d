package app.dradatia

import app.tellenex.ServiceStatus
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO

/**
 * True when the line's TelleNex service for [alias] is active and its status label is the value of
 * [bundle] (with a null bundle, only a null label matches).
 */
fun isAliasAvailable(
    services: Map<String, ServiceStatus>,
    alias: String,
    bundle: AlfaServiceDTO.Bundle?,
    lineOption: String
): Boolean {
    val status = services.findServiceByAlias(alias, lineOption) ?: return false
    return status.isActive && status.statusLabel == bundle?.bundleValue
}

/** The alias picked on the services list with its TelleNex service, set by [registerAlias]. */
var registeredAlias: Pair<String, ServiceStatus>? = null

fun registerAlias(alias: String, lineOption: String, services: Map<String, ServiceStatus>) {
    registeredAlias = services.findServiceByAlias(alias, lineOption)?.let { alias to it }
}
