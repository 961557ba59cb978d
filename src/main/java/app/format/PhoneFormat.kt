package app.format

import app.validation.PhoneNumbers

/** The line number for display: "+code national" when PhoneNumbers can parse it, else as given. */
fun formatPhoneNumber(number: String): String =
    PhoneNumbers.parseNumber(number)?.let { (code, national) -> "+${code.removePrefix("+")} $national" } ?: number
