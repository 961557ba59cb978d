package app.measurement

/** Reads a consent state from its one-character code: '+' policy, '0' denied, '1' granted. */
object ConsentCodes {
    @JvmStatic
    fun fromCode(code: Char): ConsentStatus = when (code) {
        '+' -> ConsentStatus.POLICY
        '0' -> ConsentStatus.DENIED
        '1' -> ConsentStatus.GRANTED
        else -> ConsentStatus.UNINITIALIZED
    }
}
