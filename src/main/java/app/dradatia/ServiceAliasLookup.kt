package app.dradatia

import app.tellenex.ServiceStatus
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO

/**
 * True when the service found for the alias has the bundle's value.
 */
fun Map<String, ServiceStatus>.matchesAlias(
    alias: String,
    bundle: AlfaServiceDTO.Bundle?,
    lineOption: String
): Boolean {
    val serviceStatus = findServiceByAlias(alias, lineOption)
    if (serviceStatus != null) {
        // With a null bundle, only a null statusLabel matches.
        return serviceStatus.statusLabel == bundle?.bundleValue
    }
    // No service for the alias counts as no match.
    return false
}

/**
 * True when the service found for the alias has the bundle's value and is active.
 */
fun Map<String, ServiceStatus>.matchesAliasAndEnabled(
    alias: String,
    bundle: AlfaServiceDTO.Bundle?,
    lineOption: String
): Boolean {
    val serviceStatus = findServiceByAlias(alias, lineOption)
    if (serviceStatus != null) {
        // A matching value still fails while the service is inactive.
        return serviceStatus.statusLabel == bundle?.bundleValue && serviceStatus.isActive
    }
    return false
}

/**
 * Finds the service status by alias; prepaid lines always use the "SHABUN" entry.
 */
fun Map<String, ServiceStatus>.findServiceByAlias(
    alias: String,
    lineOption: String
): ServiceStatus? {
    // Comparison is exact and case-sensitive. For prepaid lines the alias argument is ignored.
    return if (lineOption == "Prepaid") this["SHABUN"] else this[alias]
}
