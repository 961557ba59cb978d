/*
 * Holds one catalog entry read by Gson, and the alternate names let each key arrive in either
 * PascalCase or camelCase. Writing the object back out uses the PascalCase names only. If a
 * payload carries both spellings of one key, Gson keeps whichever it reads last.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CatalogItemDto {

    /**
     * Stays 0 when neither Id nor id is present, since the no-argument constructor runs this
     * initializer before Gson fills fields.
     */
    @Expose
    @SerializedName(value = "Id", alternate = ["id"])
    var id: Long = 0

    @Expose
    @SerializedName(value = "Logo", alternate = ["logo"])
    var logo: String? = null

    @Expose
    @SerializedName(value = "Title", alternate = ["title"])
    var title: String? = null

    @Expose
    @SerializedName(value = "ShortDescription", alternate = ["shortDescription"])
    var shortDescription: String? = null

    @Expose
    @SerializedName(value = "Slug", alternate = ["slug"])
    var slug: String? = null

    @Expose
    @SerializedName(value = "Price", alternate = ["price"])
    var price: String? = null

    @Expose
    @SerializedName(value = "MobileContent", alternate = ["mobileContent"])
    var mobileContent: String? = null

    @Expose
    @SerializedName(value = "Huawei", alternate = ["huawei"])
    var huawei: String? = null

    @Expose
    @SerializedName(value = "Android", alternate = ["android"])
    var android: String? = null

    @Expose
    @SerializedName(value = "Ipad", alternate = ["ipad"])
    var ipad: String? = null

    @Expose
    @SerializedName(value = "Nokia", alternate = ["nokia"])
    var nokia: String? = null

    @Expose
    @SerializedName(value = "BlackBerry", alternate = ["blackBerry"])
    var blackBerry: String? = null

    @Expose
    @SerializedName(value = "BlackBerryZ10", alternate = ["blackBerryZ10"])
    var blackBerryZ10: String? = null

    /**
     * Gson builds this as an ArrayList of strings; null when the key is missing.
     */
    @Expose
    @SerializedName(value = "Gallery", alternate = ["gallery"])
    var gallery: List<String>? = null

    @Expose
    @SerializedName(value = "Image", alternate = ["image"])
    var image: String? = null

    /**
     * Nullable unlike id, so an absent service link reads as null rather than 0.
     */
    @Expose
    @SerializedName(value = "Service_Id", alternate = ["service_Id"])
    var serviceId: Long? = null

}
