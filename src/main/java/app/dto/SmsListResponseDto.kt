/*
 * Holds SMS items under SMSList; Gson builds the list as an ArrayList, so callers can change it in
 * place.
 */
package app.dto

import com.selnenia.alfa.data.api.dto.SmsItemDTO
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmsListResponseDto {

    @Expose
    @SerializedName("SMSList")
    var smsList: MutableList<SmsItemDTO>? = null

}
