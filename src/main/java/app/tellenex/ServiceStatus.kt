/*
 * Pairs an optional status label with an active-service flag.
 */
package app.tellenex

class ServiceStatus(
    val statusLabel: String?, val isActive: Boolean)
