/*
 * Carries one eligibility flag; null means the lowercase eligible key was missing.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EligibilityResponseDto {

    @Expose
    @SerializedName("eligible")
    var eligible: Boolean? = null

}
