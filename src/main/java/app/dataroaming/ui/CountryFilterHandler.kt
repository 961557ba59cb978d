/*
 * Filters the roaming country list by a search query and rebuilds two lists in a bottom sheet.
 * Favourite matches go into one list inside a card, and all matches go into a second list. The
 * filtered result is written into a shared Ref, so other holders of that reference see the same
 * list. Both adapters are rebuilt on every call, and each one gets its own tagged click callback
 * that is tied to the sheet.
 */
package app.dataroaming.ui

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioGroupBinding
import app.coroutines.ItemSelectionCallback
import dataroaming.DataRoamingCountry
import app.features.observe.FragmentActionLambda as ClickAdapterCallback
import app.listeners.CallbackDispatcher as SelectionCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import kotlin.jvm.internal.Ref

class CountryFilterHandler(
    private val filteredList: Ref.ObjectRef<List<DataRoamingCountry>>,
    private val countries: List<DataRoamingCountry>,
    private val binding: RadioGroupBinding,
    private val listener: ItemSelectionCallback,
    private val sheet: BottomSheetDialog
) : (CharSequence?) -> Unit {
    override fun invoke(query: CharSequence?) {
        // The query must not be null, because !! throws a NullPointerException otherwise.
        val search = query!!
        // A blank query restores the full list; otherwise labels are matched as case-insensitive
        // substrings, so "fra" keeps a label such as "France".
        filteredList.element = if (search.isBlank()) countries else countries.filter {
            it.label.contains(search, true)
        }
        // Favourites are taken from the already filtered list, so they also obey the query; when
        // none remain, the card that holds them is hidden.
        val favorites = filteredList.element.filter { it.isFavorite }
        (binding.onlyLayout as RecyclerView).adapter = createCountryAdapter(
            favorites,
            -1,
            false,
            ClickAdapterCallback(
                listener,
                1,
                sheet
            )
        )
        (binding.containerLayout as MaterialCardView).isVisible = favorites.isNotEmpty()
        (binding.secondLayout as RecyclerView).adapter = createCountryAdapter(
            filteredList.element,
            Color.parseColor("#C0C0C0"),
            true,
            SelectionCallback(
                listener,
                3,
                sheet
            )
        )
    }
}
