// Stand-in for com.huawei.hms.framework.network.grs.GrsClient (HMS GRS, not on Maven Central):
// looks a service's URL up by key in the routes it is given (point them at this machine).
package com.huawei.hms.framework.network.grs

class GrsClient(private val routes: Map<String, Map<String, String>>) {
    fun synGetGrsUrl(serviceName: String, key: String): String = routes[serviceName]?.get(key) ?: ""
}
