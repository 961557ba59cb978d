package dataroaming

internal class DataRoamingInfo(
    val voiceItems: ArrayList<DataRoamingInfoItem>,
    val dataItems: ArrayList<DataRoamingInfoItem>?,
    val smsItems: ArrayList<DataRoamingInfoItem>,
    val callItems: List<DataRoamingInfoItem>
) : RoamingSummary {
    /**
     * Null dataItems means no data section; an empty list still counts as present.
     */
    override fun hasDataEntries(): Boolean = dataItems != null

    class DataRoamingInfoItem(val title: String?, val details: String, val value: String?)
}
