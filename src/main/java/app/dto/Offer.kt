/*
 * Describes one offer with display images, mobile content and an optional plan link. equals and
 * hashCode cover all seven fields, and each c_2 annotation lists a capitalised name with a
 * lower-case alternate.
 */
package app.dto

import w8.a_2
import w8.c_2

class Offer {
   @c_2(value = "Id", alternate = ["id"]) @a_2
    val id:Long= 0
    @c_2(value = "Title", alternate = ["title"]) @a_2
    val title:String?=null
    @c_2(value = "Thumbnail", alternate = ["thumbnail"]) @a_2
    private val thumbnail:String?=null
    @c_2(value = "Icon", alternate = ["icon"]) @a_2
    private val icon:String?=null
    @c_2(value = "Image", alternate = ["image"]) @a_2
    val image:String?=null
    @c_2(value = "MobileContent", alternate = ["mobileContent"]) @a_2
    var mobileContent:String?=null
    @c_2(value = "PlanInfo_Id", alternate = ["planInfo_Id"]) @a_2
    private val planInfoId:Long?=null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Offer) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (thumbnail != other.thumbnail) return false
        if (icon != other.icon) return false
        if (image != other.image) return false
        if (mobileContent != other.mobileContent) return false
        if (planInfoId != other.planInfoId) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from id's Long hash, which XORs its high and low 32 bits, then mixes each later
        // field in with a 31 multiplier.
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (mobileContent?.hashCode() ?: 0)
        result = 31 * result + (planInfoId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OfferDTO(id=$id, title=$title, thumbnail=$thumbnail, icon=$icon, image=$image, mobileContent=$mobileContent, planInfoId=$planInfoId)"
    }


}
