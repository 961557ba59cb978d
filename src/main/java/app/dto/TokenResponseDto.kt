/*
 * Reads an access token from the camelCase accessToken key, matched case-sensitively.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TokenResponseDto {

    @Expose
    @SerializedName("accessToken")
    var accessToken: String? = null

}
