package app.roaming

import app.settings.SettingsReader
import app.settings.SettingsWriter

/** Joins how the settings are combined. */
class SourceCombiner

/** A settings reader and writer held together with the combiner that joins them. */
class CombinedSource(val reader: SettingsReader, val writer: SettingsWriter, val combiner: SourceCombiner)
