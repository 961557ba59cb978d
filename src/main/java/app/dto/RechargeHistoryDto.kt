/*
 * Reads a list of recharge entries whose key may be spelled MSISDRecharges or MSISDNRecharges;
 * null when neither is present.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RechargeHistoryDto(

        @Expose @SerializedName(value = "MSISDRecharges", alternate = ["MSISDNRecharges"]) var msisdnRecharges: List<Item>?

) {


    /**
     * One recharge entry: the amount is a raw string, while both balances are parsed as doubles.
     */
    data class Item(

            @Expose @SerializedName("TimeStamp") var timeStamp: String?,

            @Expose @SerializedName("Amount") var amount: String?,

            @Expose @SerializedName("BalanceB") var balanceB: Double?,

            @Expose @SerializedName("BalanceA") var balanceA: Double?,

            @Expose @SerializedName("AccountNumber") var accountNumber: String?

    )

}
