package zc

import java.math.BigDecimal

/** kotlin.text's number parsing; k is String.toBigDecimalOrNull. */
object l_2 {
    @JvmStatic
    fun k(text: String): BigDecimal? = text.toBigDecimalOrNull()
}
