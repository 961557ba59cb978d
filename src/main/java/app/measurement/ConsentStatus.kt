package app.measurement

/** A consent setting's state. */
enum class ConsentStatus {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
