/*
 * Holds the Gson-read Count value, which is null when the key is absent or null.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CountResponse {
    @Expose
    @SerializedName("Count")
    var count: Int? = null
}
