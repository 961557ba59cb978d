/*
 * A navigation direction from the service details screen to the service web view that carries a
 * single url argument under the key "url".
 */
package app.services.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

class ServiceWebViewAction(val url:String): NavDirections
{
    override val actionId: Int
        get() = R.id.action_serviceDetailsFragment_to_serviceWebViewFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("url", this@ServiceWebViewAction.url)
        }

    // Equality and hashing both depend only on url, so two directions with the same url count as
    // equal keys.
    override fun equals(other: Any?):Boolean
    {
        if(this===(other as? ServiceWebViewAction)) return true
        if(other !is ServiceWebViewAction) return false
        if(url!=other.url) return false
        return true
    }

    override fun hashCode(): Int
    {
        return url.hashCode()
    }

    override fun toString(): String
    {
        return "ActionServiceDetailsFragmentToServiceWebViewFragment(url=$url)"
    }

}
