package core

import androidx.fragment.app.Fragment
import com.selnenia.alfa.R
import navigation.NavigationHelper

/** Opens the destinations that the support menu's cards lead to. */
class Navigator {

    /** The suggestion (complaint e-mail) form. */
    fun openSuggestions(fragment: Fragment) {
        NavigationHelper.findNavController(fragment).navigate(R.id.action_support_to_support_send_complaint_email, null, null)
    }

    /** The questions and videos details of the support menu. */
    fun openFAQs(fragment: Fragment) {
        NavigationHelper.findNavController(fragment).navigate(R.id.action_support_to_details, null, null)
    }
}
