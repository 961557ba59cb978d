package com.selnenia.alfa.features.telnorex

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

/** Navigation actions that leave TelnoRexFragment. */
object TelnoRexFragmentDirections {
    /** From the store pages to the filter view. */
    fun actionTelnoRexToView(): NavDirections = ActionOnlyNavDirections(R.id.action_telno_rex_to_view)
}
