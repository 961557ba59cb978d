package app.connection

import app.concurrent.TaskScheduler
import app.network.ConnectionEvents
import app.network.ConnectionSettings
import java.util.concurrent.TimeUnit

/** The pool of idle connections: how many are kept and for how long. */
class ConnectionStore(
    val taskRunner: TaskScheduler,
    val maxIdleConnections: Int,
    keepAliveDuration: Long,
    timeUnit: TimeUnit,
    val connectionListener: ConnectionEvents,
    val settings: ConnectionSettings,
) {
    val keepAliveDurationNs: Long = timeUnit.toNanos(keepAliveDuration)
}
