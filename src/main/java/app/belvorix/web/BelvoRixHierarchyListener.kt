/*
 * Keeps the activity's back-press callback enabled only while the web-view holder contains more
 * than one child. The flag is recomputed from the child count whenever a child is added or
 * removed.
 */
package app.belvorix.web

import android.view.View
import android.view.ViewGroup
import com.selnenia.alfa.features.e_auction.BelvoRixActivity

/* ────────────────────────── Hierarchy Listener ────────────────────────── */

class BelvoRixHierarchyListener(
    private val activity: BelvoRixActivity
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        // Until the binding exists, the flag is left unchanged.
        val binding = activity.binding
        if (binding != null) activity.backPressedCallback.isEnabled =
            binding.webViewsHolder.childCount > 1
    }
    override fun onChildViewRemoved(parent: View?, child: View?) {
        val binding = activity.binding
        if (binding != null) activity.backPressedCallback.isEnabled =
            binding.webViewsHolder.childCount > 1
    }
}
