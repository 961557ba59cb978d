// Stand-in for com.google.firebase.encoders.EncodingException (firebase-encoders, not served here):
// thrown when a value cannot be encoded.
package com.google.firebase.encoders

class EncodingException(message: String, cause: Exception? = null) : RuntimeException(message, cause)
