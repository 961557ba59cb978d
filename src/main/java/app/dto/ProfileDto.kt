/*
 * Holds a user's profile fields read by Gson from keys ending in Value, with every field nullable.
 * Only gender is typed as an enum; the birthday stays a raw string.
 */
package app.dto

import app.model.AccountStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfileDto {

    @Expose
    @SerializedName("MobileNumberValue")
    var mobileNumber: String? = null

    @Expose
    @SerializedName("FirstNameValue")
    var firstName: String? = null

    @Expose
    @SerializedName("LastNameValue")
    var lastName: String? = null

    @Expose
    @SerializedName("HintValue")
    var hint: String? = null

    @Expose
    @SerializedName("GenderValue")
    var gender: AccountStatus? = null

    @Expose
    @SerializedName("BirthdayValue")
    var birthday: String? = null

    @Expose
    @SerializedName("EmailValue")
    var email: String? = null

    @Expose
    @SerializedName("AlternativeMobileNumberValue")
    var alternativeMobileNumber: String? = null

    @Expose
    @SerializedName("AddressValue")
    var address: String? = null

    @Expose
    @SerializedName("OccupationValue")
    var occupation: String? = null

    @Expose
    @SerializedName("PreferredLanguageValue")
    var preferredLanguage: String? = null

}
