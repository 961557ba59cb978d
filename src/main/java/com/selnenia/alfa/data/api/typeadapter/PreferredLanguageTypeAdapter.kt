/*
 * Converts a JSON primitive into a PreferredLanguage for Gson, using the number map for numeric
 * values and the code map for strings. JSON that is not a primitive, and primitives of any other
 * kind, yield null. An unknown number or code yields ENGLISH, so a caller can tell an absent or
 * malformed field from an unrecognised one.
 */
package com.selnenia.alfa.data.api.typeadapter

import app.model.PreferredLanguage
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

/**
 * Reads a preferred language sent either as a number (1, 2, 3) or as a language code (en, fr, ar).
 * Unknown values fall back to ENGLISH.
 */
class PreferredLanguageTypeAdapter : JsonDeserializer<PreferredLanguage> {

    companion object {
        @JvmField
        val languageByNumber = mapOf(
            1 to PreferredLanguage.ENGLISH,
            2 to PreferredLanguage.FRENCH,
            3 to PreferredLanguage.ARABIC
        )

        @JvmField
        val languageByCode = mapOf(
            "en" to PreferredLanguage.ENGLISH,
            "fr" to PreferredLanguage.FRENCH,
            "ar" to PreferredLanguage.ARABIC
        )
    }
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): PreferredLanguage? {

        return when (json) {
            is JsonPrimitive -> {
                when {
                    json.a is Number -> {
                        languageByNumber[json.h()] ?: PreferredLanguage.ENGLISH
                    }
                    json.a is String -> {
                        // Codes must match exactly, so "EN" or "en-US" fall back to ENGLISH.
                        languageByCode[json.asString] ?: PreferredLanguage.ENGLISH
                    }
                    else -> null
                }
            }
            else -> null
        }
    }
}
