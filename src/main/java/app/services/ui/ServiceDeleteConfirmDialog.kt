/*
 * Shows the non-cancelable delete confirmation dialog for a service when invoked with the
 * fragment's navigation arguments. The confirm button always gets a ConfirmClickListener carrying
 * the host fragment, the parsed arguments and code 4. The two branches differ only in the cancel
 * button's listener, which is chosen by the view model's popToDetails flag.
 */
package app.services.ui

import app.services.ui.DialogButtonListener
import com.selnenia.alfa.R
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import app.account.ui.DialogClickListener as ConfirmClickListener
import com.selnenia.alfa.features.services.ServiceDetailsFragmentArgs as ServiceDetailsArgs
import app.dialog.AlertDialogBuilder
import kotlin.jvm.internal.Lambda

class ServiceDeleteConfirmDialog(

    private val fragment: ServiceDetailsFragment

) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        // The argument must be the fragment's args object, or the cast throws before any dialog is
        // built.
        val parsed = p1 as ServiceDetailsArgs
        val host = fragment
        // A null view model counts as false and takes the NoOpDialogClickListener branch.
        if (host.viewModel?.popToDetails == true) {
            val builder = AlertDialogBuilder(host.requireActivity(), 0)
            // The message is the deleteConfirmPartOne string formatted with an empty argument.
            val template = host.getString(R.string.deleteConfirmPartOne, "")
            builder.a.f = template
            val dialog = builder.k(R.string.confirm, ConfirmClickListener(host, parsed, 4))
                .i(R.string.cancel, DialogButtonListener(host, 1))
            // not cancelable
            dialog.a.m = false
            dialog.f()

        } else {
            val builder = AlertDialogBuilder(host.requireActivity(), 0)
            val template = host.getString(R.string.deleteConfirmPartOne, "")
            builder.a.f = template
            val dialog = builder.k(R.string.confirm, ConfirmClickListener(host, parsed, 4))
                .i(R.string.cancel, NoOpDialogClickListener())
            // not cancelable
            dialog.a.m = false
            dialog.f()

        }
        return Unit
    }
}
