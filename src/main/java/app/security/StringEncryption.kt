package app.security

import app.crypto2.StringCipher

/** This text encrypted with the given cipher. */
fun String.encrypt(cipher: StringCipher): String = cipher.encrypt(this)

/** This text decrypted with the given cipher. */
fun String.decrypt(cipher: StringCipher): String = cipher.decrypt(this)

/** A null text is encrypted as "". */
@JvmName("encryptOrEmpty")
fun String?.encrypt(cipher: StringCipher): String = cipher.encrypt(this.orEmpty())
