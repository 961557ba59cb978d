/*
 * Runs one of three callbacks, chosen by slot. Slot 1 fills an amount into a text template on the
 * home screen, slot 0 passes a chosen country on and closes the sheet, and any other slot converts
 * a branch and its category into a Store. The owner, payload and input are cast for each slot, so
 * each must match what its slot expects. Slots 1 and 0 return Unit, and only the last branch
 * returns a value.
 */
package app.dataroaming.ui

import app.coroutines.ItemSelectionCallback
import com.selnenia.alfa.data.entity.Store
import app.data.mapping.wrapTextForArabic
import dataroaming.DataRoamingCountry
import com.selnenia.alfa.features.home.HomeFragment
import app.network.ApiUrls
import app.dto.BranchLocation
import app.dto.StoreCategory
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.math.BigDecimal

class ResultHandler(
    private val owner: Any,
    private val slot: Int,
    private val payload: Any?
) : Function1<Any?, Any> {

    override fun invoke(input: Any?): Any {
        return when (slot) {
            1 -> {
                // Example: the template "Pay {0}" with payload 12.50 gives "Pay 12.50";
                // toPlainString avoids exponent notation, so an amount of 1E+3 is written as 1000.
                val template = input as String
                val fragment = owner as HomeFragment
                val binding = fragment.binding
                // If the fragment's binding is null, nothing is written and the callback still
                // returns Unit.
                if (binding != null) {
                    val row = binding.amountRow
                    val filled = template.replace(
                        "{0}",
                        (payload as BigDecimal).toPlainString()
                    )

                    row.amountText.apply {
                        text = filled

                        // This is called after the text is set, with the session's app language.
                        wrapTextForArabic(fragment.session.getAppLanguage())
                    }
                }
                Unit
            }
            // The selection is forwarded first, and then the bottom sheet is dismissed.
            0 -> {
                (owner as ItemSelectionCallback).onItemSelected(input as DataRoamingCountry)
                (payload as BottomSheetDialog).dismiss()
                Unit
            }

            else -> {
                // Maps a branch and its category to a Store. A missing name or address becomes an
                // empty string, unparseable coordinates become null, and "01 234 - 03 456" gives
                // phones [01 234, 03 456].
                val location = input as StoreCategory
                val store = payload as BranchLocation
                // A category icon path is made absolute by prefixing the website base URL, and a
                // null icon gives a null image.
                val imagePath = location.categoryIcon
                // Phone numbers arrive as one dash-separated string
                val tags = store.phoneNumber?.split("-")?.map { it.trim() }
                // Opening hours pass through unchanged, and a missing phone string gives an empty
                // list.
                Store(
                    store.branchId.toString(),
                    store.branchName ?: "",
                    imagePath?.let { ApiUrls.websiteUrl + it },
                    store.address ?: "",
                    store.latitude?.toDoubleOrNull(),
                    store.longitude?.toDoubleOrNull(),
                    store.mobileOpeningHour,
                    tags ?: emptyList()
                )
            }
        }
    }
}
