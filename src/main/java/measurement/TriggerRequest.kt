package measurement

/** A trigger registration waiting to be sent to the measurement service. */
class TriggerRequest(val id: String, val timestamp: Long)
