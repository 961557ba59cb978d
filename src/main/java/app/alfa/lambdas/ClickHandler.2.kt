/*
 * Turns a view click into one of several screen actions chosen by actionType, each casting
 * requester and args to the types that branch expects. Branch 0 and the default branch allow a
 * booking or purchase only when the session is logged in. Otherwise they show a login prompt whose
 * positive button is a DialogActionListener. Branch 1 switches a profile form between editing and
 * validation, branch 2 forwards a dashboard item to the adapter's listener, and branch 3 closes a
 * bottom sheet and then runs a refresh action.
 */
package app.alfa.lambdas

import android.view.View
import app.dashboard.ServiceListAdapter
import app.launch.SplashRefreshAction
import app.model.DashboardItem
import app.model.PlanBundleEntity
import app.model.ShopService
import com.selnenia.alfa.R
import app.binding.FragmentManageProfileBinding
import com.selnenia.alfa.features.account.ManageProfileFragment
import com.selnenia.alfa.features.plans.BundleDetailsFragment
import com.selnenia.alfa.features.shop.ShopServiceDetailsFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ClickHandler(
    private val requester: Any,
    private val actionType: Int,
    private val args: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Each branch casts without checks, so a requester or args of another type throws
        // ClassCastException when clicked. Any actionType outside 0 to 3, including a negative
        // one, falls to the bundle branch.
        when (actionType) {
            0 -> {
                val fragment = requester as ShopServiceDetailsFragment
                val serviceItem = args as ShopService
                if (fragment.session().isLoggedIn) {
                    fragment.createViewModel().showServiceBooking(serviceItem)
                } else {
                    // The positive button passes ACTION_SERVICE_DETAILS, which
                    // DialogActionListener answers by opening login. The negative button has no
                    // listener and only closes the dialog, and back or an outside tap also closes
                    // it.
                    MaterialAlertDialogBuilder(fragment.requireActivity(), 0)
                        .setTitle(R.string.some_features_unavailable)
                        .setMessage(R.string.this_feature_is_only_available_for_customers)
                        .setPositiveButton(
                            R.string.btn_go_to_login,
                            DialogActionListener(fragment, DialogActionListener.ACTION_SERVICE_DETAILS)
                        )
                        .setNegativeButton(R.string.cancel, null)
                        .setCancelable(true)
                        .show()
                }
            }

            1 -> {
                val fragment = requester as ManageProfileFragment
                val binding = args as FragmentManageProfileBinding
                // The first click, while isEditable is false, unlocks the fields, focuses the
                // first name and relabels the button to update. A click while editable runs the
                // validator instead, and nothing happens if formValidator is null.
                if (!fragment.isEditable) {
                    fragment.setFieldsEnabled(binding, true)
                    binding.firstNameLayout.editText?.requestFocus()
                    binding.editButton.setText(R.string.update)
                } else {
                    fragment.formValidator?.validate()
                }
            }

            2 -> {
                val holder = requester as ServiceListAdapter
                val item = args as DashboardItem
                holder.listener.onItemClick(item)
            }

            3 -> {
                val dialog = requester as BottomSheetDialogFragment
                val action = args as SplashRefreshAction
                dialog.dismiss()
                action.invoke()
            }

            else -> {
                val fragment = requester as BundleDetailsFragment
                val bundle = args as PlanBundleEntity
                if (fragment.session.isLoggedIn) {
                    fragment.viewModel.buyPlan(bundle)
                } else {
                    // This is the same prompt as branch 0, but the positive button carries
                    // ACTION_BUNDLE_DETAILS, so login is reached through the bundle case of
                    // DialogActionListener.
                    MaterialAlertDialogBuilder(fragment.requireActivity(), 0)
                        .setTitle(R.string.some_features_unavailable)
                        .setMessage(R.string.this_feature_is_only_available_for_customers)
                        .setPositiveButton(
                            R.string.btn_go_to_login,
                            DialogActionListener(fragment, DialogActionListener.ACTION_BUNDLE_DETAILS)
                        )
                        .setNegativeButton(R.string.cancel, null)
                        .setCancelable(true)
                        .show()
                }
            }
        }
    }
}
