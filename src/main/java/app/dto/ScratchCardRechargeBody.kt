package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Either value may be null; Gson then leaves its key out.
 */
data class ScratchCardRechargeBody(

        @Expose @SerializedName("MSISDN") val mSISDN: String?,

        @Expose @SerializedName("ScratchCardNb") val scratchCardNb: String?

)
