/*
 * Holds fixed bundle names and service codes; MCRBWG, ANGHAM, ANGMBB and PPMMBB are in both code
 * lists, while FIXMBB is only in the broadband list.
 */
package app.service.catalog

object ServiceCatalog {

    val bundleNames = listOf("Base 90", "B45", "B185", "Alfa Prime")

    val mobileBroadbandCodes = listOf("ANGHAM", "ANGMBB", "MCRBWG", "PPMMBB", "FIXMBB")

    val knownServiceCodes = listOf(
        "CLIPP1", "CLIRPA", "CALLSC", "FAFSRV", "NONGHT", "MCRBWG",
        "ANGHAM", "NEWTSP", "FAHUCH", "ANGMBB", "PPMMBB",
        "MBNGHT", "ALFAGO", "ALFAGP", "ALFAGM"
    )
}
