package dataroaming

/** The roaming service details shown on the "more info" screen; activationCode only when one is issued. */
data class DataRoamingMoreInfo(
    val price: String?,
    val serviceId: String?,
    val networkOperator: String?,
    val status: String?,
    val activationCode: String?,
)
