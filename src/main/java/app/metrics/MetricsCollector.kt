package app.metrics

/** The link targets that the app opens in its own screens instead of the web view. */
class MetricsCollector {
    val targets = setOf("plans", "services")
}
