package listeners

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * Dialog button that closes the screen: the fragment's activity is finished. kind 2 (the splash
 * update dialog's cancel) is the only kind used.
 */
class FragmentCloseListener(
    private val kind: Int,
    private val target: Any
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        (target as Fragment).activity?.finish()
    }
}
