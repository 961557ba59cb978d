/*
 * Receives the date picked on the manage profile screen and stores it in the fragment's calendar.
 * It then writes the date to the birth date field as month-day-year with dashes. If formatting or
 * setting the text throws, an ActionRunnable with code 2 is posted to that field's message queue
 * instead.
 */
package app.account.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.binding.FragmentManageProfileBinding
import app.support.ActionRunnable
import text.StringUtils
import com.selnenia.alfa.features.account.ManageProfileFragment
import java.util.Calendar

class ProfileDateSetListener(val owner: ManageProfileFragment,
                             val binding: FragmentManageProfileBinding) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val fragment = owner;
        val viewBinding = binding
        val editText = viewBinding.birthDateLayout;
        val newCalendar = fragment.calendar;
        newCalendar.set(Calendar.YEAR, year)
        // DatePicker months are zero-based like Calendar.MONTH, so index 2 is March and prints as
        // 03.
        newCalendar.set(Calendar.MONTH, monthOfYear)
        newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        try {
            val date : String = ServiceDateViewModel.dateFormatDashed.format(fragment.calendar.getTime())
            StringUtils.setText(editText, date)
        } catch (ex: Exception) {
            editText.post(ActionRunnable(viewBinding, 2, fragment))
        }
    }
}
