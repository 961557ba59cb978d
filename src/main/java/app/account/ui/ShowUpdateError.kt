package app.account.ui

import app.binding.FragmentManageProfileBinding
import app.model.UserInfo
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.ManageProfileFragment
import app.dialog.AlertDialogBuilder

/**
 * Handler of a saved profile update. It disables the fields and shows the saved title when a
 * binding exists, then always shows an alert.
 */
class ShowUpdateError(val fragment: ManageProfileFragment) : Function1<UserInfo, Unit> {

    override fun invoke(it: UserInfo) {
        val owner = fragment;
        val currentBinding = owner.binding
        // A null binding skips the field changes. The alert is still shown, and requireActivity
        // throws if the fragment is detached.
        if (currentBinding != null) {
            val binding = currentBinding as FragmentManageProfileBinding
            owner.setFieldsEnabled(binding, false)
            binding.errorView.setText(R.string.error_occurred_title)
        }
        val builder = AlertDialogBuilder(owner.requireActivity(), 0)
        builder.setMessage(R.string.adding_number_failed)
        builder.setPositiveButton(android.R.string.ok, null).show()
    }
}
