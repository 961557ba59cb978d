/*
 * Builds a country picker dialog with a search box over a sorted, filterable country list, shown
 * at the top of the screen. The list comes from the fragment arguments when present, otherwise
 * from phoneCountryRepository, and a tap forwards the country to countrySelectionListener. Typing
 * in the search box goes to CountrySearchListener, which filters the adapter held in recyclerView.
 * onDismissCallback runs after the base class handles dismissal.
 */
package app.country

import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnenia.alfa.R
import m7.b_2

/**
 *  Dialog for country picker
 */
class CountryPickerDialogFragment : CreatePaymentTokenCallback() {
    private lateinit var searchView: SearchView
    lateinit var recyclerView: RecyclerView
    var countrySelectionListener: SpinnerSelectionAction? = null
    /**
     * Must be assigned before the dialog is built, because the adapter always uses it for flags,
     * even when the arguments carry the list.
     */
    lateinit var phoneCountryRepository: CountryRepository

    var onDismissCallback: (() -> Unit)? = null

    var onQueryChanged: (String?.() -> Unit)? = null
    override fun j(): Dialog {
        val layoutInflater = requireActivity().run {
            LayoutInflater.from(this)
        }
        val customDialogView = layoutInflater.inflate(
            R.layout.dialog_country_picker,
            FrameLayout(requireActivity()),
            false
        )

        searchView = customDialogView.rootView.findViewById(R.id.search_view)

        val searchManager: SearchManager =
            requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchableInfo =
            searchManager.getSearchableInfo(requireActivity().componentName)

        searchView.let {
            it.setSearchableInfo(searchableInfo)
            it.setIconifiedByDefault(false) // Do not iconify the widget; expand it by default
            it.setOnQueryTextListener(CountrySearchListener(it, this))
            // Returning true consumes the close event, so the SearchView keeps its expanded state
            // and text instead of clearing and collapsing.
            it.setOnCloseListener { true }
            it.clearFocus()
        }

        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchView.windowToken, 0)

        // The typed getParcelableArrayList overload is used only from API 34, and older versions
        // fall back to the deprecated one. If the arguments or the list are missing, the
        // repository's current value is used.
        val countries = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                this.getParcelableArrayList("PhoneCountryDialogFragment__new_list", Country::class.java)
            } else {
                @Suppress("DEPRECATION")
                this.getParcelableArrayList<Country>("PhoneCountryDialogFragment__new_list")
            }
        } ?: phoneCountryRepository.countries.value

        recyclerView = customDialogView.rootView.findViewById(R.id.countrySearchList)

        // Nested scrolling is off, and four rows are cached and prefetched; all of this is set
        // before the adapter is attached.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setItemViewCacheSize(4)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity()).apply {
            initialPrefetchItemCount = 4
        }
        // A tap is dropped silently if no countrySelectionListener is set.
        recyclerView.adapter = CountryListAdapter(
            countries,
            phoneCountryRepository
        ) { country ->
            countrySelectionListener?.onCountrySelected(country)
        }

        val dialogBuilder = b_2(requireActivity(), 0)
            .n(
                R.string.check_country_or_dial_code
            )
            .o(customDialogView.rootView)
            .i(R.string.cancel, null).apply {
                // make the dialog cancelable
                a.m = true
            }
        return dialogBuilder.create().apply {
            // Show the dialog at the top of the screen
            this.window?.setGravity(Gravity.TOP)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        return v
    }

    /**
     * The callback runs only after super.onDismiss has returned.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
