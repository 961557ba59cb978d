/*
 * Holds several no-argument actions behind one class, picked by kind, with each branch casting
 * fragment and value to the types it needs. Most branches dismiss the fragment's progress dialog
 * and then show a dialog. Kind 1 instead adds a map marker for the fragment's store, and kind 2
 * shows a plan's terms as HTML. Any kind above 4 falls to the service-details branch.
 */
package app.listeners

import app.features.observe.showHtmlDialog
import app.account.ui.DialogDismissListener
import app.country.DeferredAction
import app.dialog.AlertDialogBuilder
import app.injection2.BaseFragment
import app.telnorex.StoreMarkerInitializer2
import app.map.MapLatLng
import app.map.MapController
import app.model.PlanBundleEntity
import app.state.Resource
import com.selnenia.alfa.features.telnorex.TelnoRexDetailsFragment
import com.selnenia.alfa.features.plans.PlanDetailsFragment
import com.selnenia.alfa.features.recharge.CreditTransferVerificationFragment
import com.selnenia.alfa.features.recharge.ScratchCardPayRechargeFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import com.selnenia.alfa.features.sms.SendSMSFragment
import kotlin.jvm.internal.Lambda

class NavigationDispatcher(
    val fragment: BaseFragment<*>,
    val value: Any?,
    val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                with(fragment as SendSMSFragment) {
                    dismissProgressDialog()
                    // This reads the Resource's message rather than its data, and a missing
                    // message becomes an empty string.
                    showErrorDialog((value as Resource<*>).message.orEmpty())
                }
            }

            1 -> {
                with(fragment as TelnoRexDetailsFragment) {
                    // No marker is added unless both coordinates are set, so the 0.0 fallbacks
                    // below are never used in practice.
                    if (store.latitude != null && store.longitude != null) {
                        with(store) {
                            val lat = latitude?.toDouble() ?: 0.0
                            val lng = longitude?.toDouble() ?: 0.0
                            // Inside the inner with, this refers to the store, not the fragment.
                            val initializer = StoreMarkerInitializer2(this)
                            (value as MapController).addMarker(MapLatLng(lat, lng), initializer)
                        }
                    }
                }
            }

            2 -> {
                val terms = (value as PlanBundleEntity).terms
                (fragment as PlanDetailsFragment).showHtmlDialog(terms)
            }

            3 -> {
                with(fragment as CreditTransferVerificationFragment) {
                    dismissProgressDialog()
                    val message = (value as Resource<*>).data!! as String
                    // The listener is attached to the dialog's dismissal, not to the OK button,
                    // whose own click handler is null.
                    AlertDialogBuilder(requireActivity(), 0)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .setOnDismissListener(DialogDismissListener(this, 2))
                        .show()
                }
            }

            4 -> {
                with(fragment as ScratchCardPayRechargeFragment) {
                    dismissProgressDialog()
                    val message2 = (value as Resource<*>).data!! as String
                    // This builds the same dialog as kind 3, with code 3 passed to the dismiss
                    // listener for this screen.
                    AlertDialogBuilder(requireActivity(), 0)
                        .setMessage(message2)
                        .setPositiveButton(android.R.string.ok, null)
                        .setOnDismissListener(DialogDismissListener(this, 3))
                        .show()
                }
            }

            else -> {
                with(fragment as ServiceDetailsFragment) {
                    dismissProgressDialog()
                    // value must be a String here. It is passed on together with DeferredAction(6,
                    // this).
                    ServiceDetailsFragment.showMessageDialog(this, (value as String), DeferredAction(6, this))
                }
            }
        }
    }
}
