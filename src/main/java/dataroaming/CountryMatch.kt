/*
 * Matches a response country entry to a roaming country by code and ISO number.
 */
package dataroaming

import app.roaming.model.CountriesResponse

internal fun DataRoamingCountry.matchesContent(content: CountriesResponse.CountryInfo): Boolean {
    return content.countryCode == code && content.countryIsoNumber == iso
}
