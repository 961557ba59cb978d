/*
 * Kotlin property delegate that stores only what encrypt returns for each assigned string and runs
 * decrypt with the same cipher on every read. Null passes through both ways without reaching the
 * cipher.
 */
package app.crypto

import app.crypto2.StringCipher
import util.ContextUtils.decrypt
import util.ContextUtils.encrypt
import kotlin.reflect.KProperty

class EncryptedStringProperty(
    var encryptor: StringCipher
) {
    // encrypted string primitive
    var encryptedValue: String? = null


    operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return encryptedValue?.let { decrypt(it, encryptor) }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        encryptedValue = value?.let { encrypt(it, encryptor) }
    }


    /**
     * Read-only variant: it has no setValue, so encryptedValue must be set directly before the
     * delegated property is read.
     */
    class EncryptedStringHolder(val encryptor: StringCipher) {

        // encrypted string primitive
        var encryptedValue: String? = null

        operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            return encryptedValue?.let { decrypt(it, encryptor) }
        }

    }

}
