/*
 * Describes a plan category by id, name, image and line type, and compares and hashes instances by
 * all four.
 */
package app.dto

import w8.a_2
import w8.c_2

class PlanCategory {
    @c_2("id") @a_2
    val id:Long = 0
    @c_2("name") @a_2
    val name:String? = null
    @c_2("image") @a_2
    val image:String? = null
    /**
     * This is a non-null Int defaulting to 0, so an unset line type cannot be told apart from an
     * explicit 0.
     */
    @c_2("lineType") @a_2
    val lineType:Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanCategory) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (image != other.image) return false
        if (lineType != other.lineType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        // An Int is its own hash, so lineType is added directly instead of through hashCode().
        result = 31 * result + lineType
        return result
    }

    override fun toString(): String {
        return "PlanCategoryDTO(id=$id, name=$name, image=$image, lineType=$lineType)"
    }
}
