package app.async

/**
 * Implementations report through the Boolean whether the value was accepted.
 */
interface ResumeTarget<R> {
    /**
     * Tries to resume with the given value.
     */
    fun tryResume(value: Any?, placedCo: Any?): Boolean
}
