package app.extractor

/** A binary-search seeker's parts. */
object Seeker {
    /** Turns a seek time in microseconds into the seeker's target value (e.g. a sample index). */
    fun interface TimeConverter {
        fun toTargetTime(timeUs: Long): Long
    }
}
