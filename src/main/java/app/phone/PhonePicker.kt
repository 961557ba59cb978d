package app.phone

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import launcher.ActivityLauncher

/**
 * Lets the user pick one of a store's numbers; the dialer then opens with it filled in. With no
 * numbers the list is empty and only closing the dialog is possible.
 */
object PhonePicker {

    fun show(fragment: Fragment, phones: List<String>) {
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setItems(phones.toTypedArray()) { _, which ->
                ActivityLauncher.launch(fragment, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones[which])), false, "")
            }
            .show()
    }
}
