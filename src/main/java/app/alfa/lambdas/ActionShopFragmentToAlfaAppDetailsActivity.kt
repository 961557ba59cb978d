/*
 * Describes one navigation step to the go_alfa_details destination. Each read of arguments builds
 * a new Bundle from title, id and the optional link. Two instances are equal, and hash alike, when
 * all three values match.
 */
package app.alfa.lambdas

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

class ActionShopFragmentToAlfaAppDetailsActivity(
    val title: String,
    val id: Long,
    val link: String?
) : NavDirections {
    override val actionId: Int get() = R.id.go_alfa_details

    override val arguments: Bundle get() {
        return Bundle().apply {
            putLong("id", id)
            putString("title", title)
            putString("link", link)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionShopFragmentToAlfaAppDetailsActivity) {
            return false
        }
        // Compares the same three values that hashCode mixes, so equal directions always give
        // equal hash codes.
        return id == other.id && title == other.title && link == other.link
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionShopFragmentToAlfaAppDetailsActivity(id=$id, title=$title, link=$link)"
    }
}
