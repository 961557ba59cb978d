package scheduling

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore

/**
 * datatransport's Uploader (its fields are private) as its reset-metrics step reads it: healthMetrics
 * is its client health metrics store. Only datatransport runs that step.
 */
class TransportUploader(@JvmField val healthMetrics: HealthMetrics) {
    class HealthMetrics(private val store: ClientHealthMetricsStore) {
        fun reset() = store.resetClientMetrics()
    }
}
