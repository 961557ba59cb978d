/*
 * Holds one product read by Gson from camelCase keys, with links to related records as nullable
 * numeric ids and a nested service object. Matching is case-sensitive, so these keys differ from
 * the PascalCase ones used by most other responses.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductDto {

    @Expose
    @SerializedName("id")
    var id: Long = 0

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("thumbnail")
    var thumbnail: String? = null

    @Expose
    @SerializedName("background")
    var background: String? = null

    /**
     * The _Id fields stay null when their key is absent, so an absent link and an id of 0 remain
     * distinguishable.
     */
    @Expose
    @SerializedName("serviceInfo_Id")
    var serviceInfoId: Long? = null

    @Expose
    @SerializedName("planInfo_Id")
    var planInfoId: Long? = null

    @Expose
    @SerializedName("offerAndPromo_Id")
    var offerAndPromoId: Long? = null

    @Expose
    @SerializedName("alfaApp_Id")
    var alfaAppId: Long? = null

    @Expose
    @SerializedName("device_Id")
    var deviceId: Long? = null

    @Expose
    @SerializedName("externalLink")
    var externalLink: String? = null

    /**
     * Nested object carrying its own id, name and a numeric lineType, whereas the top-level
     * lineType is a string.
     */
    @Expose
    @SerializedName("serviceInfo")
    var serviceInfo: ServiceInfoDto? = null

    @Expose
    @SerializedName("lineType")
    var lineType: String? = null

    @Expose @SerializedName("category") var category: String? = null
    @Expose @SerializedName("imagePath") var imagePath: String? = null
    @Expose @SerializedName("iconPath") var iconPath: String? = null
    @Expose @SerializedName("price") var price: String? = null
    @Expose @SerializedName("validity") var validity: String? = null
    /**
     * These Long fields are read from JSON whole numbers, and each stays null when its key is
     * missing.
     */
    @Expose @SerializedName("volume") var volume: Long? = null
    @Expose @SerializedName("bonusVolume") var bonusVolume: Long? = null
    @Expose @SerializedName("duration") var duration: Long? = null
    @Expose @SerializedName("activationDate") var activationDate: Long? = null
    @Expose @SerializedName("expiryDate") var expiryDate: Long? = null


    class ServiceInfoDto {

        /**
         * Stays 0 when the nested id is absent.
         */
        @Expose
        @SerializedName("id")
        var id: Long = 0

        @Expose
        @SerializedName("name")
        var name: String? = null

        @Expose
        @SerializedName("lineType")
        var lineType: Int? = null

    }
}
