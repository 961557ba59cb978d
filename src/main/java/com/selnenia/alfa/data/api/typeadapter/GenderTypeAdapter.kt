/*
 * Converts a JSON primitive into an AccountStatus for Gson, looking numbers up in one fixed map
 * and strings in another. Any JSON that is not a primitive, and any primitive that is neither a
 * number nor a string, yields null rather than a default value.
 */
package com.selnenia.alfa.data.api.typeadapter

import app.model.AccountStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

/**
 * Reads a gender sent either as a number (1, 2, 3) or as a letter code (M, F, N).
 * Unknown values fall back to NA.
 */
class GenderTypeAdapter : JsonDeserializer<AccountStatus> {

    companion object {
        @JvmField
        val genderByNumber = mapOf(
            1 to AccountStatus.MALE,
            2 to AccountStatus.FEMALE,
            3 to AccountStatus.NA
        )

        @JvmField
        val genderByCode = mapOf(
            "M" to AccountStatus.MALE,
            "F" to AccountStatus.FEMALE,
            "N" to AccountStatus.NA
        )
    }
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): AccountStatus? {

        return when (json) {
            is JsonPrimitive -> {
                when {
                    json.a is Number -> {
                        // Only the keys 1, 2 and 3 are in the map; any other key, such as 7, falls
                        // back to NA.
                        genderByNumber[json.h()] ?: AccountStatus.NA
                    }
                    json.a is String -> {
                        // Matching is case sensitive, so "m" gives NA rather than MALE.
                        genderByCode[json.asString] ?: AccountStatus.NA
                    }
                    else -> null
                }
            }
            else -> null
        }
    }
}
