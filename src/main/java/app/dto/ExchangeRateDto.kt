/*
 * Reads ExchangeRate as a BigDecimal, so a value like 1507.5 keeps its exact decimal digits.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class ExchangeRateDto {

    @Expose
    @SerializedName("ExchangeRate")
    var exchangeRate: BigDecimal? = null

}
