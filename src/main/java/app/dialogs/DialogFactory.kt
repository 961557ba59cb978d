package app.dialogs

import android.content.Intent
import android.net.Uri

/** Builds the intent that opens a mail app with the message filled in. */
object DialogFactory {

    fun create(subject: String, body: String, to: Array<String>, cc: Array<String>): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
            .putExtra(Intent.EXTRA_EMAIL, to)
            .putExtra(Intent.EXTRA_CC, cc)
}
