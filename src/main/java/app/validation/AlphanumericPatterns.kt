/*
 * Holds one shared regex that accepts one or more ASCII letters, digits or spaces.
 */
package app.validation

object AlphanumericPatterns {
    val pattern = "[A-Za-z0-9 ]+".toRegex()
}
