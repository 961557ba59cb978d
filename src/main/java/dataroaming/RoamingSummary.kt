package dataroaming

/** A country's roaming rates, split in sections; the data section may be absent. */
interface RoamingSummary {
    fun hasDataEntries(): Boolean
}
