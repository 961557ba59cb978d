package n8

/**
 * firebase-messaging's TopicsSubscriber (package-private) as the step FirebaseMessaging runs on it
 * reads it: h is its topics store (a = the next pending topic operation, null when none), g tells
 * whether a sync is scheduled or running, h(delaySeconds) schedules one. Only firebase-messaging runs
 * that step.
 */
class H_2 {
    @JvmField
    val h = TopicsStore()

    @JvmField
    var g = false

    fun h(delaySeconds: Long) {
        g = true
    }

    class TopicsStore {
        private val operations = ArrayDeque<String>()

        fun a(): String? = operations.firstOrNull()
    }
}
