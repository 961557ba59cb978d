package app.country

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * androidx.appcompat.app.AppCompatDialogFragment under the name the country picker extends;
 * j() stands for onCreateDialog.
 */
abstract class CreatePaymentTokenCallback : AppCompatDialogFragment() {
    abstract fun j(): Dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = j()
}
