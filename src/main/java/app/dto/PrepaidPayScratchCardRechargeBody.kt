package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both values are non-null, so both keys are always written when the body is serialized.
 */
data class PrepaidPayScratchCardRechargeBody(

        @Expose @SerializedName("MSISDN") val mSISDN: String,

        @Expose @SerializedName("ScratchCardNb") val scratchCardNb: String

)
