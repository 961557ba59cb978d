/*
 * Holds the rows for the roaming screen in four groups: voice, data, SMS and incoming calls. Only
 * the data group can be null, and isDataVisible reports whether it exists. Each row is either a
 * value row or an empty placeholder, and title and subtitle sit on the sealed base.
 */
package dataroaming

class DataRoamingUiState(
    calls: List<RoamingRow>,
    data: List<RoamingRow>?,
    sms: List<RoamingRow>,
    incomings: List<RoamingRow>
) : RoamingSummary {
    val voiceEntries = calls
    val dataEntries = data
    val smsEntries = sms
    val receivedCallsEntries = incomings
    val isDataVisible: Boolean get() = hasDataEntries()

    override fun hasDataEntries(): Boolean = dataEntries != null

    sealed class RoamingRow(val title: String?, val subtitle: String?) {
        /**
         * In comparison use, highlighted, extra and enabled hold the first-better flag, the second
         * price and the second-better flag.
         */
        class RoamingRowValue(
            title: String?, val value: String?, val highlighted: Boolean?, val extra: String?, val enabled: Boolean?, subtitle: String?
        ) :
            RoamingRow(title, subtitle) {
            /** The compare screen's row: rule and both carriers' prices, the better one flagged. */
            constructor(rule: String?, value1: String?, isPrimaryBetter: Boolean, value2: String?, isSecondaryBetter: Boolean, comparisonText: String? = null) :
                this(title = rule, value = value1, highlighted = isPrimaryBetter, extra = value2, enabled = isSecondaryBetter, subtitle = comparisonText)
        }

        /**
         * The protected constructor limits who can create a placeholder directly.
         */
        class RoamingRowPlaceholder protected constructor() : RoamingRow(null, null)
    }
}
