package app.security

import app.crypto2.StringCipher

/** This text encrypted with the given cipher. */
fun String.encrypt(cipher: StringCipher): String = cipher.encrypt(this)

/** This text decrypted with the given cipher. */
fun String.decrypt(cipher: StringCipher): String = cipher.decrypt(this)
