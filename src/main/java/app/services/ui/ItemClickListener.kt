package app.services.ui

import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.selnenia.alfa.R

/**
 * kind decides which adapter type owner is cast to, and a mismatch throws. position must be a
 * valid index into that adapter's list.
 */
class ItemClickListener(private val owner: RecyclerView.Adapter<*>, private val position: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The number is read at click time and handed to the menu listener, so the menu
                // acts on that value.
                val adapter = owner as PreferredNumbersAdapter
                val number = adapter.numbers[position]
                val popupMenu = PopupMenu(view.context, view)
                popupMenu.inflate(R.menu.menu_service)
                popupMenu.setOnMenuItemClickListener(ServiceMenuItemClickListener(adapter, number))
                popupMenu.show()
            }

            else -> {
                // A row of media3 PlayerControlView's private playback-speed list: only the library
                // reaches it, through its own adapter (as ClickHandler's text-track row).
                owner as RecyclerView.Adapter<*>
            }
        }
    }
}
