package app.network

import app.concurrent.TaskScheduler
import app.support.MultiAdapter

/** Timeouts (ms) and policies of new connections. */
class ConnectionSettings(
    val taskRunner: TaskScheduler,
    val connectTimeout: Int,
    val readTimeout: Int,
    val writeTimeout: Int,
    val pingInterval: Int,
    val callTimeout: Int,
    val retryOnConnectionFailure: Boolean,
    val followRedirects: Boolean,
    val routeDatabase: MultiAdapter,
)
