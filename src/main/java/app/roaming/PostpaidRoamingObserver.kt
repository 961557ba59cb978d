package app.roaming

import app.crypto2.StringCipher
import app.preferences.PreferenceEntry
import com.google.gson.JsonObject

/**
 * The stored user: its preference entry and the cipher its JSON is encrypted with.
 */
class PostpaidRoamingObserver(val pref: PreferenceEntry, val encryptor: StringCipher) {
    companion object {
        /** The key's text; throws when the key is absent or null. */
        fun getString(json: JsonObject, key: String): String = json.get(key).asString

        fun getStringOrNull(json: JsonObject, key: String): String? =
            json.get(key)?.takeUnless { it.isJsonNull }?.asString
    }
}
