package app.util2

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/** Amounts converted at a rate, rounded to whole units (LBP has no minor unit). */
object Money {

    /** amount × rate, rounded half up to a whole number. */
    fun multiplyAndRound(amount: BigDecimal, rate: BigDecimal): BigDecimal =
        amount.multiply(rate).setScale(0, RoundingMode.HALF_UP)

    /** The rounded product with thousands separators, e.g. 1.5 × 89500 gives "134,250". */
    fun formatRoundedProduct(amount: BigDecimal, rate: BigDecimal): String =
        NumberFormat.getIntegerInstance(Locale.ENGLISH).format(multiplyAndRound(amount, rate))
}
