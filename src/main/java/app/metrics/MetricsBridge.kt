package app.metrics

/** Hands the plan simulator page its link matcher. */
class MetricsBridge(val matcher: MetricsReporter)
