/*
 * Groups the kaza, type and area option lists into one value.
 */
package app.telnorex

import app.dto.NamedChoice
import app.dto.NamedItem
import app.dto.NamedOption

internal class FilterOptions(val kazas: List<NamedOption>, val types: List<NamedItem>, val areas: List<NamedChoice>)
