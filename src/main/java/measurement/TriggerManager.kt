package measurement

/** Registers measurement triggers and keeps those that must be retried. */
class TriggerManager
