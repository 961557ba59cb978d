/*
 * Models an error body whose Error object holds a status code, a message and a list of error
 * strings.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorResponseDto {

    @Expose
    @SerializedName("Error")
    var error: ErrorDetailsDto? = null


    class ErrorDetailsDto {

        /**
         * Stays 0 when Status is absent, so 0 also stands for no code.
         */
        @Expose
        @SerializedName("Status")
        var status: Int = 0

        @Expose
        @SerializedName("Message")
        var message: String? = null

        @Expose
        @SerializedName("Errors")
        var errors: List<String>? = null

    }

}
