/*
 * Describes navigation from the plans list to plan details and carries the plan id, title, line
 * type and link. b() gives the action resource id, and a() builds the argument Bundle with keys
 * that match the field names. The two nullable strings are written even when they are null.
 * equals, hashCode and toString use all four fields, so two actions with equal values can stand in
 * for each other.
 */
package app.plans

import android.os.Bundle
import com.selnenia.alfa.R
import z1.B_2

/**
 * lineType and link may be null; title and id are always required.
 */
class PlanDetailsAction(
private val title: String,
private val lineType: String?,
private val id: Long,
private val link: String?) :
    B_2 {
    override fun b(): Int {
        return R.id.action_plans_list_fragment_to_plan_details_fragment
    }

    override fun a(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putString("title", this.title)
        result.putString("lineType", this.lineType)
        result.putString("link", this.link)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlanDetailsAction) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (lineType != other.lineType) {
            return false
        }
        if (link != other.link) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = this.id
        var hash = (i xor (i ushr 32)).toInt()
        hash = hash * 31 + title.hashCode()
        // A null lineType or link adds 0, which keeps the hash in step with equals, where two
        // nulls count as equal. Example: id 7 with lineType and link both null gives (7 * 31 +
        // title hash) * 31 * 31.
        hash = hash * 31 + (lineType?.hashCode() ?: 0)
        hash = hash * 31 + (link?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        val result = StringBuilder()
        result.append("ActionPlansListFragmentToPlanDetailsFragment(")
        result.append("id=")
        result.append(this.id)
        result.append(", ")
        result.append("title=")
        result.append(title)
        result.append(", ")
        result.append("lineType=")
        result.append(lineType)
        result.append(", ")
        result.append("link=")
        result.append(link)
        result.append(")")
        return result.toString()
    }

}
