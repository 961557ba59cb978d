package app.secure

import app.crypto2.StringCipher
import app.preferences.PreferenceEntry
import app.security.decrypt
import app.security.encrypt
import kotlin.reflect.KProperty

/**
 * A String property stored in a preference entry, encrypted with the cipher.
 */
class EncryptedString(private val pref: PreferenceEntry, private val encryptor: StringCipher) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String =
        (pref.get() as String).decrypt(encryptor)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        pref.set(value.encrypt(encryptor))
    }
}
