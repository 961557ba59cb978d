package measurement

/** Names of the trigger flags a TriggerContext can have on. */
object TriggerFlags {
    const val HANDLE_TRIGGER_ERRORS = "handle_trigger_errors"
    const val CLASSIFY_TRIGGER_ERRORS = "classify_trigger_errors"
}
