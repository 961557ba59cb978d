/*
 * Holds one bill entry read by Gson, with the amount and all dates kept as raw strings.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BillDto {

    @Expose
    @SerializedName("Amount")
    var amount: String? = null

    @Expose
    @SerializedName("Description")
    var description: String? = null

    @Expose
    @SerializedName("TransactionType")
    var transactionType: String? = null

    @Expose
    @SerializedName("BillCycleDate")
    var billCycleDate: String? = null


    /**
     * Private with only the getter below, so Gson sets it by reflection and other code can read it
     * but not change it.
     */
    @Expose
    @SerializedName("BillNumber")
    private var billNumber: String? = null

    @Expose
    @SerializedName("BillDate")
    var billDate: String? = null

    fun getBillNumber(): String? = billNumber
}
