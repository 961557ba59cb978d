/*
 * Supplies a lazy initializer that returns a Calendar at the current time in the default zone and
 * locale.
 */
package com.selnenia.alfa.features.account

import java.util.Calendar

object ManageProfileCalendarFactory : Function0<Calendar> {
    override fun invoke(): Calendar {
        return Calendar.getInstance()
    }
}
