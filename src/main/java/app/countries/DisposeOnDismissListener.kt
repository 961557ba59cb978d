package app.countries

import android.content.DialogInterface
import io.reactivex.disposables.Disposable

/** Ends the sheet's subscription when the sheet is dismissed. */
class DisposeOnDismissListener(private val disposable: Disposable) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        disposable.dispose()
    }
}
