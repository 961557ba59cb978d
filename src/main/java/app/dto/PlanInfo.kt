/*
 * Describes one plan with its price text, category, images, description, terms and optional links
 * to a related service, a line type and a renewal type. equals compares fields one by one, and
 * hashCode mixes the same fields in the same order with a 31 multiplier. hashCode must never take
 * in a field that equals ignores, or equal plans could land in different hash buckets.
 */
package app.dto

import w8.a_2
import w8.c_2

class PlanInfo {
    @c_2("id") @a_2
    val id:Long= 0
    @c_2("title") @a_2
    val title:String? = null
    /**
     * The price is text, not a number, so sorting or summing plans by price needs parsing first.
     */
    @c_2("price") @a_2
    val price:String? = null
    @c_2("priceDetail") @a_2
    private val priceDetail:String? = null
    @c_2("subscription") @a_2
    private val subscription:String? = null
    /**
     * This is a non-null Int defaulting to 0, so a plan with no category reads as category 0.
     */
    @c_2("category_Id") @a_2
    val categoryId:Int = 0
    @c_2("thumbnail") @a_2
    val thumbnail:String? = null
    @c_2("image") @a_2
    val image:String? = null
    @c_2("mobileDescription") @a_2
    val mobileDescription:String? = null
    @c_2("termsAndConditions") @a_2
    val termsAndConditions:String? = null
    /**
     * This is a nullable Long, so absence shows as null rather than as the 0 default used by id
     * and categoryId.
     */
    @c_2("relatedService_Id") @a_2
    val relatedServiceId:Long? = null
    /**
     * This is nullable here, while PlanCategory.lineType is a non-null Int, so matching the two
     * must handle null first.
     */
    @c_2("lineType") @a_2
    val lineType:Int? = null
    /** The CMS's renewal type of the plan (as a service info's); a plan without one can't be subscribed to online. */
    @c_2("renewalType_Id") @a_2
    val renewalTypeId:Long? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanInfo) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (price != other.price) return false
        if (priceDetail != other.priceDetail) return false
        if (subscription != other.subscription) return false
        if (categoryId != other.categoryId) return false
        if (thumbnail != other.thumbnail) return false
        if (image != other.image) return false
        if (mobileDescription != other.mobileDescription) return false
        if (termsAndConditions != other.termsAndConditions) return false
        if (relatedServiceId != other.relatedServiceId) return false
        if (lineType != other.lineType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (priceDetail?.hashCode() ?: 0)
        result = 31 * result + (subscription?.hashCode() ?: 0)
        // categoryId is a non-null Int and is its own hash, so it is added without a null check.
        result = 31 * result + categoryId
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (mobileDescription?.hashCode() ?: 0)
        result = 31 * result + (termsAndConditions?.hashCode() ?: 0)
        result = 31 * result + (relatedServiceId?.hashCode() ?: 0)
        result = 31 * result + (lineType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlanInfoDTO(id=$id, title=$title, price=$price, priceDetail=$priceDetail, subscription=$subscription, categoryId=$categoryId, thumbnail=$thumbnail, image=$image, mobileDescription=$mobileDescription, termsAndConditions=$termsAndConditions, relatedServiceId=$relatedServiceId, lineType=$lineType)"
    }

}
