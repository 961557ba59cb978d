package app.lambdas

import android.view.View
import app.viewvalidation.ValidationState
import com.selnenia.alfa.features.account.ManageProfileFragment

/**
 * The profile screen's save button (kind 1): the form is checked first, and only a form that
 * passes is saved. [extra] is the screen's binding.
 */
class ClickAction(val target: Any, val kind: Int, val extra: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = target as ManageProfileFragment
        val validator = fragment.formValidator ?: return
        validator.validate()
        if (validator.state == ValidationState.VALID) fragment.saveProfile()
    }
}
