/*
 * Wraps the bill list that arrives under the MSISDNBills key; null when the key is absent.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BillsResponseDto {

    @Expose
    @SerializedName("MSISDNBills")
    var msisdnBills: List<BillDto>? = null

}
