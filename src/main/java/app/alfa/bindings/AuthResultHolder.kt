/*
 * Holds a network service and a mutable authentication result pair that starts as null.
 */
package app.alfa.bindings

import app.network.ServiceApi

class AuthResultHolder(
    val service: ServiceApi,
) {
    var authResult: Pair<Boolean, String>? = null
}
