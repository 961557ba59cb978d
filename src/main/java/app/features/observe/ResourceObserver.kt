/*
 * ResourceObserver routes Resource updates to the fragment's own loading and message methods. The
 * top-level builders each return a lambda that closes over its inputs for a caller to run later.
 * These lambdas build the account progress rows, set up map markers once the map loads, fill the
 * down-payment text, open cancellable confirm progress dialogs and map a service DTO to details.
 */
package app.features.observe

import androidx.lifecycle.Observer
import app.data.mapping.ValueHolder
import app.data.mapping.wrapTextForArabic
import app.data.mapping.normalizeVolume
import app.data.mapping.normalizeVolumeItem
import app.data.mapping.parseVolume
import app.data.mapping.parseVolumeItem
import app.data.mapping.resolveUnitLabel
import app.data.mapping.resolveUnitLabelItem
import app.data.mapping.toServiceDetails
import app.dto.AccountDetailsDto
import app.dto.PrepaidExpiry
import app.callbacks.ActionDispatcher as DialogAction
import app.format.formatPhoneNumber
import app.injection2.BaseFragment
import app.telnorex.TelnoRexMapFragment
import app.telnorex.MapMarkersSetup
import app.map.MapController
import app.model.ProgressItem
import app.recharge.ui.ViewActionRunnable
import app.services.ui.EmptyLambda
import app.state.Resource
import app.state.ResourceStatus as State
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import com.selnenia.alfa.data.entity.Store
import com.selnenia.alfa.features.recharge.PayDownPaymentFragment
import com.selnenia.alfa.features.services.ServiceBundlesFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import java.math.BigDecimal

class ResourceObserver(
    private val fragment: BaseFragment<*>,
    private val callback: (Any?) -> Any?,
) : Observer<Resource<*>?> {

    override fun onChanged(resource: Resource<*>?) {
        resource?.let { on(it, fragment, callback) }
    }

    private fun on(resource: Resource<*>, fragment: BaseFragment<*>, callback: (data: Any?) -> Any?) = when (resource.state) {
        State.LOADING -> {
            fragment.hideLoading()
        }
        State.SUCCESS -> {
            fragment.hideLoadingLayout()
            resource.data?.let { callback(it) }
        }
        State.ERROR -> {
            // A failure without a message shows an empty one.
            val snippetText = resource.message.orEmpty()
            // takeIf keeps the text only when there is no retry; a set retry makes it null, so the
            // elvis branch shows the message with a retry action.
            snippetText
                .takeIf { resource.retry == null }
                ?.let { fragment.showLoadingMessage(it) }
                ?: run {
                    fragment.showLoadingRetry(snippetText, fragment.getString(R.string.retry), resource.retry!!)
                }
        }
        else -> { }
    }
}

// Builds the summary rows (line, expiry) followed by one row per bundle and its secondary bundles.
internal fun accountProgressItems(accountDetails: AccountDetailsDto): (PrepaidExpiry) -> List<ProgressItem> = { expiry ->
    val expiryDate = expiry.prepaidExpiryDate
    val lineNumber = accountDetails.mobileNumber?.let { formatPhoneNumber(it) }
    val numberItem = ProgressItem(1.0, lineNumber ?: "", 0.0, "", "", false).apply { extraCount = 2132017671 }
    val expiryItem = ProgressItem(1.0, expiryDate ?: "", 0.0, "", "", false).apply { extraCount = 2132017446 }
    val items = arrayListOf(numberItem, expiryItem)
    val serviceItems = accountDetails.serviceInformation?.flatMap { service ->
        service.serviceDetails?.flatMap { bundle ->
            val bundleItem = ProgressItem(
                bundle.parseVolume() ?: 0.0,
                resolveUnitLabel(bundle) ?: "",
                bundle.consumptionValue?.toDoubleOrNull() ?: 0.0,
                bundle.descriptionValue ?: "",
                normalizeVolume(bundle) ?: "",
                false,
            )
            // Each bundle adds its own row, then its secondary rows. A missing volume, or
            // consumption text that does not parse, becomes 0.0, and missing text becomes an empty
            // string.
            val secondaryItems = bundle.secondaryValue?.map { secondary ->
                ProgressItem(
                    secondary.parseVolumeItem() ?: 0.0,
                    resolveUnitLabelItem(secondary) ?: "",
                    secondary.consumptionValue?.toDoubleOrNull() ?: 0.0,
                    secondary.bundleNameValue ?: "",
                    normalizeVolumeItem(secondary) ?: "",
                    false,
                )
            }
            // Example: two bundles, the first with one secondary, give three rows, so the list has
            // five after the two summary rows; a service without details adds none.
            if (secondaryItems != null) listOf(bundleItem) + secondaryItems else listOf(bundleItem)
        } ?: emptyList()
    }
    items + (serviceItems ?: emptyList())
}

/**
 * Marker setup waits for the map's loaded callback. The stores list is cast to List<Store> without
 * checking its elements.
 */
internal fun TelnoRexMapFragment.mapMarkersAction(stores: List<*>): (MapController) -> Unit = { map ->
    map.setOnMapLoadedListener(MapMarkersSetup(map, this, stores as List<Store>))
}

internal fun PayDownPaymentFragment.downPaymentTextAction(amount: BigDecimal): (String) -> Unit = { text ->
    binding?.let { binding ->
        val amountText = binding.amountLayout.amountText
        // Nothing is written while binding is null. Every {0} is replaced with the amount in plain
        // notation, so 1E+3 becomes 1000, and the text is then wrapped for the session language.
        amountText.text = text.replace("{0}", amount.toPlainString())
        amountText.wrapTextForArabic(session.getAppLanguage())
    }
}

/**
 * The open progress dialog is dismissed first. A cancellable one then shows the resource message,
 * which must be non-null, with a confirm runnable built from the text and an empty cancel action.
 */
internal fun ServiceBundlesFragment.bundleConfirmAction(resource: Resource<*>): (String) -> Unit = { text ->
    dismissProgressDialog()
    showCancellableProgress(resource.message!!, ViewActionRunnable(this, text, 2), EmptyLambda)
}

/**
 * Same flow as bundleConfirmAction, but it uses the given message and a DialogAction as the cancel
 * handler.
 */
internal fun ServiceDetailsFragment.detailsConfirmAction(message: String): (String) -> Unit = { text ->
    dismissProgressDialog()
    val confirmAction = ViewActionRunnable(this, text, 3)
    val cancelAction = DialogAction(7, this)
    showCancellableProgress(message, confirmAction, cancelAction)
}

/**
 * Each call casts the holder's value to String? and passes it with the flag to toServiceDetails.
 */
internal fun serviceDetailsMapper(dto: AlfaServiceDTO, holder: ValueHolder<*>): (Boolean) -> Any = { hasTelleNexSecondaries ->
    dto.toServiceDetails(holder.value as String?, hasTelleNexSecondaries)
}
