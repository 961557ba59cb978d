package phone

import app.validation.PhoneNumbers

fun String?.toLocalPhone(): String {
    // If formatting yields null, the result is an empty string.
    return PhoneNumbers.formatNumber("961", this.orEmpty(), 0)?.let { phone ->
            // Strip the country prefix and restore the leading zero of short local numbers
            phone.removePrefix("+961").run { if (length < 8) "0$this" else this }
        } ?: ""
}

/**
 * Up to 8 characters count as local: "03123456" becomes "9613123456". Longer strings pass through
 * unchanged.
 */
fun String.toInternationalPhone() = when (length) {
    in 0..8 -> "961${removePrefix("0")}"
    else -> this
}
