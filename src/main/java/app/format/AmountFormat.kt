package app.format

import app.util2.formatBigDecimal

/**
 * An amount as shown in headers: a number is printed with at most two decimals and no trailing
 * zeros ("12.50" gives "12.5"); text that is not a number is shown as it is.
 */
fun String.formatAmount(): String = trim().toBigDecimalOrNull()?.formatBigDecimal() ?: this
