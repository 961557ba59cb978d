/*
 * Builds a MyServiceResponse.SecondaryDetails for Gson from a JSON object by reading nine named
 * members as strings. Each member is read on its own through readStringMember. One missing or
 * unreadable member therefore leaves only that field null instead of failing the whole object. Any
 * JSON that is not an object yields null.
 */
package com.selnenia.alfa.data.api.typeadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.dto.MyServiceResponse
import java.lang.reflect.Type

class SecondaryValueTypeAdapter : JsonDeserializer<MyServiceResponse.SecondaryDetails> {


    companion object {
        /** Returns the member [key] as a string, or null when it is missing or cannot be read. */
        @JvmStatic
        fun JsonObject.readStringMember(key: String): String? {
            // The catch takes any Exception, so a failure at either step of this chain gives null
            // and never reaches the caller.
            return try { j(key).asString } catch (e: Exception) { null }
        }
    }
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): MyServiceResponse.SecondaryDetails? {

        return when (json) {
            is JsonObject -> {
                // readStringMember runs on the receiver of run, which is the result of json.b()
                // and not json itself. Member names must match exactly, including their capitals.
                json.b().run {
                    MyServiceResponse.SecondaryDetails(
                        bundleNameValue = readStringMember("BundleNameValue"),
                        consumptionUnitValue = readStringMember("ConsumptionUnitValue"),
                        consumptionValue = readStringMember("ConsumptionValue"),
                        extraConsumptionAmountUSDValue = readStringMember("ExtraConsumptionAmountUSDValue"),
                        extraConsumptionUnitValue = readStringMember("ExtraConsumptionUnitValue"),
                        extraConsumptionValue = readStringMember("ExtraConsumptionValue"),
                        quotaUnitValue = readStringMember("QuotaUnitValue"),
                        quotaValue = readStringMember("QuotaValue"),
                        secondaryNumberValue = readStringMember("SecondaryNumberValue")
                    )
                }
            }
            else -> null
        }
    }
}
