package app.phone

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.navigation.IntentLauncher
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Lets the user pick one of several numbers; the chosen one opens in the dialer. */
object PhoneChooserDialog {

    fun show(fragment: Fragment, numbers: List<String>) {
        MaterialAlertDialogBuilder(fragment.requireActivity())
            .setItems(numbers.toTypedArray()) { _, which ->
                val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + numbers[which]))
                IntentLauncher.startActivitySafely(fragment, dial, false, "")
            }
            .show()
    }
}
