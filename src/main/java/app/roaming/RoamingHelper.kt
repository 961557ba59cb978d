package app.roaming

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase_Impl
import app.actions.DialogAction
import app.adapter.BindingAdapter
import app.callbacks.LambdaConsumer
import app.callbacks.LambdaErrorConsumer
import app.clicks.ItemClickAction
import app.countries.CountryAdapters
import app.countries.CountryClickHandler
import app.countries.DismissClickListener
import app.countries.DisposeOnDismissListener
import app.countries.SearchResultHandler
import app.countries.SheetShowListener
import app.databinding.CountriesSheetBinding
import app.databinding.CountryItemBinding
import app.db.SqlQuery
import app.drawable.RotatedDrawable
import app.functions.ItemConsumer
import app.image.DecodedImage
import app.image.StaticBitmapImage
import app.country.Country
import app.observers.CallbackObserver
import app.preference.Preference
import app.preference.PreferenceInsertAdapter
import app.schedulers.MainScheduler
import app.selection.CountrySelectedCallback
import app.settings.SettingsReader
import app.settings.SettingsWriter
import app.storage.KeyValueStore
import app.tasks.TaskListener
import app.concurrent.TaskScheduler
import app.tasks.TaskSpec
import app.textwatch.TextChangesObservable
import app.trace.Tracing
import app.views.Views
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.json.JSONArray

/**
 * One class with several roles, chosen by the constructor: type records which, and primary and
 * secondary hold that role's objects. Methods cast these fields without checking type, so calling
 * one meant for another role throws ClassCastException.
 */
class RoamingHelper : ItemConsumer<Any?> {

    val type:Int
    var primary:Any? = null
    var secondary:Any? = null

    constructor(count:Int) {
        type = 1
        primary = JSONArray()
        secondary = JSONArray()
    }

    constructor(layout: LinearLayout, fragment: DataRoamingFragment, countries: List<*>) {
        type = 2
        primary = fragment
        secondary = countries
    }

    constructor(db: WorkDatabase_Impl) {
        type = 4
        primary = db
        secondary = PreferenceInsertAdapter(db)
    }

    /**
     * Type 5 leaves both fields null; any other type gets a 512-byte buffer with a
     * DataOutputStream writing into it.
     */
    constructor(x:Int, b:Byte) { type = x
        if(x != 5) {
            primary = ByteArrayOutputStream(512)
            secondary = DataOutputStream(primary as ByteArrayOutputStream)
        }
    }

    constructor(resources: Resources, helper: RoamingHelper) {
        type = 7
        primary = resources
        secondary = helper
    }

    constructor(store: KeyValueStore, reader: SettingsReader, writer: SettingsWriter) {
        type = 0
        primary = store
        secondary = CombinedSource(reader, writer, SourceCombiner())
    }

    constructor(scheduler: TaskScheduler, spec: TaskSpec, listener: TaskListener) {
        type = 6
        primary = scheduler
        secondary = listener
    }

    /**
     * Only StaticBitmapImage is handled here; other images go to the secondary helper, and null is
     * returned when that helper is null.
     */
    fun toDrawable(image: DecodedImage):Drawable? {
        try {
            Tracing.isEnabled()
            if(image is StaticBitmapImage) {
                val drawable = BitmapDrawable(primary as Resources, image.bitmap())
                // No rotation and a default orientation need no wrapping drawable
                if((image.rotationAngle() == 0 || image.rotationAngle() == -1) && (image.exifOrientation() == 1 || image.exifOrientation() == 0)) return drawable
                return RotatedDrawable(drawable, image.rotationAngle(), image.exifOrientation())
            }
            return (secondary as RoamingHelper?)?.toDrawable(image)
        } finally { Tracing.isEnabled() }
    }

    /**
     * Builds and shows the countries bottom sheet. The nested lookups stop at the first view that
     * is absent, leaving its ID in missingId.
     */
    override fun accept(o: Any?) {
        val fragment = primary as DataRoamingFragment
        val selectedCallback = CountrySelectedCallback(fragment)
        val countries = secondary as List<*>
        val layoutInflater = fragment.layoutInflater
        val context = fragment.requireContext()
        val container = FrameLayout(context)
        val visible = 0
        val view = layoutInflater.inflate(2131558483, container, false)
        var missingId = 2131362126
        val closeButton = Views.findChildById(view, 2131362126) as ImageButton?
        if(closeButton != null) {
            missingId = 2131362154
            val searchText = Views.findChildById(view, 2131362154) as TextInputEditText?
            if(searchText != null) {
                missingId = 2131362155
                if(Views.findChildById(view, 2131362155) as TextInputLayout? != null) {
                    missingId = 2131362358
                    val selectedCard = Views.findChildById(view, 2131362358) as MaterialCardView?
                    if(selectedCard != null) {
                        missingId = 2131362359
                        val selectedList = Views.findChildById(view, 2131362359) as RecyclerView?
                        if(selectedList != null) {
                            missingId = 2131362553
                            val countryList = Views.findChildById(view, 2131362553) as RecyclerView?
                            if(countryList != null) {
                                val root = view as LinearLayout
                                val binding = CountriesSheetBinding(root, closeButton, searchText, selectedCard, selectedList, countryList)
                                val dialogContext = fragment.requireContext()
                                val dialog = BottomSheetDialog(dialogContext)
                                dialog.h().J(3)
                                dialog.h().b0 = true
                                dialog.h().I()
                                dialog.setOnShowListener(SheetShowListener(dialog, fragment))
                                dialog.setContentView(root)
                                // The Ref is shared with the search handler; both adapters below
                                // read its element at setup time.
                                val countriesRef = Ref.ObjectRef<List<*>>()
                                countriesRef.element = countries
                                closeButton.setOnClickListener(DismissClickListener(dialog, 1))
                                // Search text must stay unchanged for 500 ms before an item is
                                // passed on, and items are observed on the main scheduler.
                                val searchChanges = TextChangesObservable(searchText).debounce(500L, TimeUnit.MILLISECONDS).observeOn(MainScheduler.get())
                                val searchHandler = SearchResultHandler(countriesRef, countries, binding, selectedCallback, dialog)
                                val onNext = LambdaConsumer(16, searchHandler)
                                val dismissAction = DialogAction(8, dialog)
                                // Errors from the search stream are passed to a DialogAction on
                                // the dialog.
                                val onError = LambdaErrorConsumer(20, dismissAction)
                                val observer = CallbackObserver(onNext, onError)
                                searchChanges.subscribe(observer)
                                dialog.setOnDismissListener(DisposeOnDismissListener(observer))
                                val selectedCountries = ArrayList<Any?>()
                                // Only countries flagged selected feed the upper list; an element
                                // that is not a Country throws ClassCastException.
                                for(country in countriesRef.element as Iterable<*>) {
                                    if((country as Country).selected) selectedCountries.add(country)
                                }
                                // The selected card is hidden (8, View.GONE) when no country is
                                // selected and visible otherwise.
                                val selectedAdapter: BindingAdapter<Country, CountryItemBinding> =
                                    CountryAdapters.create(selectedCountries, -1, false, CountryClickHandler(selectedCallback, 0, dialog))
                                (binding.selectedList as RecyclerView).adapter = selectedAdapter
                                (binding.selectedCard as MaterialCardView).visibility = if(selectedCountries.isEmpty()) 8 else visible
                                val allAdapter: BindingAdapter<Country, CountryItemBinding> =
                                    CountryAdapters.create(countriesRef.element as List<*>, Color.parseColor("#C0C0C0"), true, ItemClickAction(selectedCallback, 1, dialog))
                                (binding.countryList as RecyclerView).adapter = allAdapter
                                dialog.show()
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the message names that missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun findLongValue(s: String): Long? {
        // Returns null when no row matches the key or its long_value is NULL.
        val m = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        m.bindString(1, s)
        val db = primary as WorkDatabase_Impl
        db.b()
        val query = db.g(m)
        // Cursor and statement are released on every path, including when reading throws.
        try { return if(query.moveToFirst() && !query.isNull(0)) query.getLong(0) else null }
        finally { query.close(); m.release() }
    }

    /**
     * db.h() is reached only when insert returns normally; db.f() runs even when insert throws.
     */
    fun insertInTransaction(c: Preference) {
        val db = primary as WorkDatabase_Impl
        db.b()
        db.c()
        try {
            (secondary as PreferenceInsertAdapter).insert(c)
            db.h()
        } finally { db.f() }
    }

    /**
     * Only type 1 prints its two JSONArrays; every other type uses the default toString.
     */
    override fun toString(): String =
        if(type == 1) "OSOutcomeSourceBody{notificationIds=" + (primary as JSONArray) + ", inAppMessagesIds=" + (secondary as JSONArray) + "}"
        else super.toString()
}
