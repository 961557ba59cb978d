package security

import app.crypto2.StringCipher

/** This text decrypted with [cipher]; the counterpart of encrypting a value before it is sent. */
fun String.decrypted(cipher: StringCipher): String = cipher.decrypt(this)
