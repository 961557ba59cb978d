/*
 * On click, passes the fragment's activity to b_2 with a title resource and a message formatted
 * with the item's number. It also passes a DialogActionListener holding the fragment, the value 3
 * and the item, plus the cancel string with a null listener.
 */
package app.dradatia

import android.view.View
import app.menu.DialogActionListener
import app.tellenex.TelleNexNumber
import com.selnenia.alfa.R
import com.selnenia.alfa.features.services.tellenex.TelleNexNumbersFragment
import m7.b_2

/**
 * Shows a confirmation dialog for the selected number.
 */
class ShareNumberConfirmDeleteListener(
    private val fragment: TelleNexNumbersFragment,
    private val item: TelleNexNumber
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A fragment with no activity makes the click do nothing.
        val activity = fragment.activity ?: return
        b_2(activity, 0).apply {
            n(R.string.tellenex_disable_title)
            a.f = fragment.getString(R.string.tellenex_disable_msg_2, item.number)
            k(
                2132017916, DialogActionListener(
                    fragment, 3, item
                )
            )
                .i(android.R.string.cancel, null)
                .f()
        }
    }
}
