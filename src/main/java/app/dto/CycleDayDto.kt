/*
 * Carries a single cycle day number, left null when CycleDay is absent.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CycleDayDto {

    @Expose
    @SerializedName("CycleDay")
    var cycleDay: Int? = null

}
