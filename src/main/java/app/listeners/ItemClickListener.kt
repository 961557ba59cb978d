/*
 * Dispatches a click on a list item or picker control by actionId, with owner as the object that
 * acts and argument as the data it acts on. Both are cast in each branch, so they must match the
 * types that id expects or the click throws ClassCastException. Branches navigate, show a picker
 * dialog, open a map, or pass the argument to a callback.
 */
package app.listeners

import app.account.ui.DialogClickListener2
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import com.selnenia.alfa.data.api.dto.SmsItemDTO
import com.selnenia.alfa.data.entity.OfferItem
import com.selnenia.alfa.data.entity.Store
import com.selnenia.alfa.features.account.esim.RequestESIMFormFragment
import com.selnenia.alfa.features.sms.SendSMSFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.dataroaming.ui.DataRoamingSearchFragment
import app.dataroaming.ui.RoamingCompareFragment
import app.dataroaming.ui.showItemPicker
import app.model.BillHistoryItem
import navigation.NavigationHelper
import app.utils.ContextUtils
import app.telnorex.TelnoRexMapFragment
import dataroaming.CarrierItem
import app.services.ui.ServiceAdapter

/**
 * The casts to generic lists and function types cannot be checked at runtime, hence the
 * suppression.
 */
@Suppress("UNCHECKED_CAST")
class ItemClickListener(val owner: Any, val actionId: Int, val argument: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val sender = owner as ImageView
                val f = argument as SendSMSFragment
                val tag = sender.tag
                // The SMS item travels in the ImageView's tag; any other tag value makes the click
                // do nothing.
                if (tag is SmsItemDTO) {
                    val item = tag as SmsItemDTO
                    val direction = SendSmsToHistoryAction(item)
                    NavigationHelper.findNavController(f).navigate(direction)
                }
            }
            1 -> {
                val f = owner as RequestESIMFormFragment
                val list = argument as List<String>
                val context = f.activity
                if (context != null) {
                    val adapter = ArrayAdapter(context, R.layout.list_item_1, list)
                    MaterialAlertDialogBuilder(context, R.style.MyDialogTheme)
                        .setTitle(f.getString(R.string.esim_activation_dialog_title_1))
                        .setAdapter(adapter, DialogClickListener2(f, 1, list))
                        .show()
                }
            }

            2 -> {
                val f = owner as (BillHistoryItem) -> Unit
                f.invoke(argument as BillHistoryItem)
            }
            3 -> {
                val f = owner as RoamingCompareFragment
                var carriers = argument as List<CarrierItem>
                if (f.viewModel.firstTariff != null) {
                    // The carrier already chosen as the first tariff is removed by title. Example:
                    // carriers A, B and C with first tariff B offer only A and C.
                    carriers = carriers.filterNot {
                        it.title == f.viewModel.firstTariff?.title
                    }
                }
                // The second carrier's title, its tariff and the comparison (FragmentUpdateLambda 15).
                f.showItemPicker(carriers) { item -> FragmentUpdateLambda(15, f).invoke(item) }
            }

            4 -> {
                val f = owner as DataRoamingSearchFragment
                val carriers = argument as List<CarrierItem>
                f.showItemPicker(carriers) { item ->
                    val carrier = item
                    // The search UI is reset before the picked carrier's tariff is selected.
                    f.resetSearchUi()
                    f.viewModel.selectTariff(
                        carrier
                    )
                }
            }
            5 -> {
                val f = owner as Store
                val map = argument as TelnoRexMapFragment
                val lat = f.latitude
                // The map opens only when the store has both a latitude and a longitude.
                if (lat != null) {
                    val lon = f.longitude
                    if (lon != null) {
                        ContextUtils.openMap(map, lat, lon)
                    }
                }
            }
            6 -> {
                val f = owner as (OfferItem) -> Unit
                f.invoke(argument as OfferItem)
            }

            else -> {
                // Any actionId not matched above falls here and passes the service to the
                // adapter's listener.
                val f = owner as ServiceAdapter
                val service = argument as AlfaServiceDTO
                f.listener(service)
            }
        }
    }
}
