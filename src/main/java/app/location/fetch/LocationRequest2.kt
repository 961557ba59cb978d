package app.location.fetch

/**
 * Platform-neutral location request settings. Each platform fetcher turns it into its own
 * request in buildRequest; the defaults are those of the fused location provider.
 */
class LocationRequest2 {
    var interval: Long = 60 * 60 * 1000L
    var fastestInterval: Long = 10 * 60 * 1000L
    var priority: Priority = Priority.BALANCED_POWER_ACCURACY

    /**
     * Absolute time in milliseconds when updates stop; never by default.
     */
    var expiration: Long = Long.MAX_VALUE
    var numberOfUpdates: Int = Int.MAX_VALUE
    var smallestDisplacement: Float = 0f
    var waitForAccurateLocation: Boolean = false

    /**
     * In the order of the fused provider's priority values 100, 102, 104 and 105.
     */
    enum class Priority {
        HIGH_ACCURACY,
        BALANCED_POWER_ACCURACY,
        LOW_POWER,
        NO_POWER,
    }
}
