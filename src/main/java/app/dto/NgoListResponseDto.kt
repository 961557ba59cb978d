/*
 * Reads a status string and a list of NGO entries, each with a name, description and logo, from
 * the NGOList key.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NgoListResponseDto {

    /**
     * A String here, unlike the numeric Status fields in other responses.
     */
    @Expose
    @SerializedName("Status")
    var status: String? = null

    @Expose
    @SerializedName("NGOList")
    var ngoList: List<NgoDto>? = null


    class NgoDto {

        @Expose
        @SerializedName("Description")
        var description: String? = null

        @Expose
        @SerializedName("Logo")
        var logo: String? = null

        @Expose
        @SerializedName("Name")
        var name: String? = null
    }

}
