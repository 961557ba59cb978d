/*
 * Pairs a SharedPreferences instance with a StringCipher and adds no behaviour of its own.
 */
package app.storage

import android.content.SharedPreferences
import app.crypto2.StringCipher

class EncryptedPreferences(
    val preferences: SharedPreferences,
    val encryptor: StringCipher
)
