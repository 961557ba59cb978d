package app.home.ui

import android.view.View

/**
 * Click listener for an item of [ItemPickerFragment.ItemAdapter] that reports the item's url.
 */
class OfferClickListener(
    private val url: String,
    private val owner: ItemPickerFragment.ItemAdapter
) : View.OnClickListener {

    /**
     * selected is read at click time, so the check follows selection changes made after this
     * listener was created.
     */
    override fun onClick(v: View?) {
        // Clicking the already selected item does nothing.
        if (url == owner.selected) return

        owner.onItemClick(url)
    }
}
