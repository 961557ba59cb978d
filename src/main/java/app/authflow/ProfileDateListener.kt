/*
 * Copies the date picked in a DatePickerDialog into the fragment's shared calendar, then writes
 * the formatted date into the fragment's date input field. The calendar is updated even when the
 * fragment has no binding; only the field write is skipped then.
 */
package app.authflow

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.selnenia.alfa.databinding.FragmentProfileInformationBinding as DateFieldHolder
import text.StringUtils as TextFieldUtils
import app.support.ActionRunnable
import com.selnenia.alfa.features.authentication.ProfileInformationFragment
import java.util.Calendar

class ProfileDateListener(val fragment: ProfileInformationFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val calendar = fragment.calendar
        // Month arrives zero-based from the picker, matching Calendar.MONTH, so it is stored
        // unchanged: 0 is January.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        fragment.binding?.run {
            val holder = this as DateFieldHolder
            val layout = holder.dateInputLayout
            try {
                TextFieldUtils.setText(layout, RegistrationViewModel.DATE_FORMAT.format(fragment.calendar.time))
            } catch (e: Exception) {
                // Formatting failed: let the runnable update the field later
                layout.post(ActionRunnable(holder, 3, fragment))
            }
        }
    }
}
