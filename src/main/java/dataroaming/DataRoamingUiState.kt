package dataroaming

internal class DataRoamingUiState(
    val voiceEntries: List<RoamingRow>,
    val dataEntries: List<RoamingRow>?,
    val smsEntries: List<RoamingRow>,
    val receivedCallsEntries: List<RoamingRow>
) : RoamingSummary {
    /**
     * Null dataEntries means no data section; an empty list still counts as present.
     */
    override fun hasDataEntries(): Boolean = dataEntries != null

    /**
     * Sealed, so every row is a value row or a placeholder and when-expressions over rows can be
     * exhaustive.
     */
    sealed class RoamingRow(val title: String?, val subtitle: String?) {
        class RoamingRowValue(
            title: String?, val value: String?, val highlighted: Boolean?, val extra: String?, val enabled: Boolean?, subtitle: String?
        ) :
            RoamingRow(title, subtitle)

        class RoamingRowPlaceholder protected constructor() : RoamingRow(null, null)
    }
}
