package dataroaming

/** A country's contact numbers for travellers, shown on the data roaming "more info" page. */
data class CountryContactInfo(
    val countryName: String,
    val countryCode: String,
    val emergencyNumber: String,
    val lebaneseEmbassyNumber: String,
    val customerServiceHelpLine: String?,
)
