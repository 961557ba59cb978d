package app.features.observe

import app.injection2.BaseFragment
import app.recharge.ui.DialogDismissListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A message with an OK button; OK has no handler of its own, so [onDismiss] runs through the
 * dismiss listener however the dialog closes.
 */
fun BaseFragment<*>.showMessageDialog(message: String, onDismiss: () -> Any?) {
    MaterialAlertDialogBuilder(requireActivity(), 0)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener(DialogDismissListener { onDismiss() })
        .show()
}

/** A message whose confirm and cancel buttons each run their own action (the confirmation dialog). */
fun BaseFragment<*>.showMessageDialog(message: String, onConfirm: () -> Any?, onCancel: () -> Any?) =
    showCancellableProgress(message, onConfirm, onCancel)
