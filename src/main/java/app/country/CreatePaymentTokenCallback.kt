package app.country

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

/**
 * androidx.appcompat.app.AppCompatDialogFragment under the name the country picker extends;
 * j() stands for onCreateDialog.
 */
abstract class CreatePaymentTokenCallback : AppCompatDialogFragment() {
    abstract fun j(): Dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = j()

    /** The country spinner's forms of dismiss and show; without the slide animation the window closes at once. */
    fun dismissDialog(refreshParent: Boolean, showSlideAnim: Boolean) {
        if (!showSlideAnim) dialog?.window?.setWindowAnimations(0)
        dismiss()
    }

    fun showDialog(manager: FragmentManager, tag: String?) = show(manager, tag)
}
