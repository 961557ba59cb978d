package com.selnenia.alfa.data.api.typeadapter

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/** Gson short names: JsonPrimitive a is the held value and h getAsInt; JsonElement b getAsJsonObject; JsonObject j get. */
internal val JsonPrimitive.a: Any
    get() = when {
        isNumber -> asNumber
        isBoolean -> asBoolean
        else -> asString
    }

internal fun JsonPrimitive.h(): Int = asInt

/** JsonElement.getAsJsonObject. */
internal fun JsonElement.b(): JsonObject = asJsonObject

/** JsonObject.get: the member under key; a missing member throws NullPointerException. */
internal fun JsonObject.j(key: String): JsonElement = get(key)
