/*
 * Subclasses a_2 with CountriesResponse as its type argument and adds no members.
 */
package app.alfa.bindings

import app.roaming.model.CountriesResponse
import z8.a_2

class SettingsProvider2 : a_2<CountriesResponse>()
