/*
 * A dialog confirming a sent suggestion, with one OK button that only closes it.
 */
package com.selnenia.alfa.features.support

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selnenia.alfa.R

/** Tells the user that the suggestion was sent. */
class SubmitSuggestionsSuccessDialogFragment : DialogFragment() {
    /**
     * The dialog is built anew on each call, so recreation restores the same message.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.suggestion_sent_successfully)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
