/*
 * Click listener with two modes chosen by constructor. Mode 0 always dismisses the dialog, logs a
 * cancel event, then runs onCancel; mode 1 does nothing unless the radio button is checked, then
 * runs the action before dismissing.
 */
package app.injection2

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.d_2
import com.google.android.material.radiobutton.MaterialRadioButton

class DismissClickListener private constructor(
    private val mode: Int,
    private val dialog: d_2,
    private val source: Any,
    private val action: () -> Any?
) :
    View.OnClickListener {

    constructor(dialog: d_2, fragment: BaseFragment<*>, onCancel: () -> Unit) :
            this(0, dialog, fragment, onCancel)

    constructor(button: MaterialRadioButton, action: () -> Any?, dialog: d_2) :
            this(1, dialog, button, action)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val fragment = source as BaseFragment<*>
                dialog.dismiss()
                // The event is logged only while the fragment is still attached to an activity.
                if (fragment.activity != null) {
                    fragment.analyticsHandler.logEvent("Android_survey_popup_canceled")
                }
                action.invoke()
            }
            else -> {
                val button = source as CompoundButton
                if (button.isChecked) {
                    action.invoke()
                    dialog.dismiss()
                }
            }
        }
    }
}
