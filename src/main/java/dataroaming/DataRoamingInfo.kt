/*
 * Holds roaming tariff rows in four groups: voice, data, SMS and received calls. Only the data
 * group may be null, and hasDataEntries reports whether it exists.
 */
package dataroaming

class DataRoamingInfo(
    sections: List<DataRoamingInfoItem>,
    data: List<DataRoamingInfoItem>?,
    sms: List<DataRoamingInfoItem>,
    received: List<DataRoamingInfoItem>
) : RoamingSummary {
    val voiceItems = sections
    val dataItems = data
    val smsItems = sms
    val callItems = received
    fun hasDataItems(): Boolean = hasDataEntries()

    override fun hasDataEntries(): Boolean = dataItems != null

    class DataRoamingInfoItem(val title: String?, val details: String, val value: String?)
}
