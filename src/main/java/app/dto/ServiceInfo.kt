/*
 * Holds one service's catalog details as read from JSON, as a data class that is compared and
 * copied by value.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only id and lineType are non-null primitives, while the category, collection, renewal-type and
 * related-service ids are nullable, so an absent key leaves null rather than zero. Keys ending in
 * _Id map to camelCase properties, and price stays a string.
 */
data class ServiceInfo(
    @Expose
    @SerializedName("id")
    val id: Long,

    @Expose
    @SerializedName("name")
    val name: String?,

    @Expose
    @SerializedName("lineType")
    val lineType: Int,

    @Expose
    @SerializedName("mobileShortDescription")
    val mobileShortDescription: String?,

    @Expose
    @SerializedName("mobileCategory_Id")
    val mobileCategoryId: Int?,

    @Expose
    @SerializedName("mobileCollection_Id")
    val mobileCollectionId: Int?,

    @Expose
    @SerializedName("renewalType_Id")
    val renewalTypeId: Long?,

    @Expose
    @SerializedName("thumbnail")
    val thumbnail: String?,

    @Expose
    @SerializedName("price")
    val price: String?,

    @Expose
    @SerializedName("mobileDescription")
    val mobileDescription: String?,

    @Expose
    @SerializedName("image")
    val image: String?,

    @Expose
    @SerializedName("termsAndConditions")
    val termsAndConditions: String?,

    @Expose
    @SerializedName("relatedService_Id")
    val relatedServiceId: Long?,

    @Expose
    @SerializedName("canSubscribeOnline")
    val canSubscribeOnline: Boolean?
)
