/*
 * Packs several unrelated roles into one class. The constructor chosen sets a type tag and fills
 * the two untyped slots, primary and secondary, and each method casts those slots back to what its
 * role needs. With Resources and a fallback helper, it turns decoded images into drawables. With a
 * fragment and a country list, accept shows a country-picker bottom sheet. With a WorkDatabase, it
 * reads and writes Preference rows, and tag 1 prints two JSON arrays. Calling a method meant for
 * another constructor's role can fail at the cast.
 */
package app.roaming

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase_Impl
import app.actions.DialogAction
import app.adapter.ListBindingAdapter as BindingAdapter
import rx.FunctionConsumer as LambdaConsumer
import consumers.ErrorConsumer as LambdaErrorConsumer
import app.features.observe.FragmentActionLambda as ItemClickAction
import app.dataroaming.ui.createCountryAdapter
import app.dataroaming.ui.ResultHandler as CountryClickHandler
import app.countries.DismissClickListener
import app.countries.DisposeOnDismissListener
import app.dataroaming.ui.CountryFilterHandler as SearchResultHandler
import app.dataroaming.ui.BottomSheetShowListener as SheetShowListener
import app.binding.RadioGroupBinding as CountriesSheetBinding
import app.binding.ItemRoamingCountryBinding as CountryItemBinding
import androidx.room.RoomSQLiteQuery as SqlQuery
import com.facebook.drawee.drawable.OrientedDrawable as RotatedDrawable
import io.reactivex.functions.Consumer as ItemConsumer
import com.facebook.imagepipeline.image.CloseableImage as DecodedImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap as StaticBitmapImage
import dataroaming.DataRoamingCountry as Country
import app.observers.CallbackObserver
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao
import app.schedulers.MainScheduler
import app.selection.CountrySelectedCallback
import app.settings.SettingsReader
import app.settings.SettingsWriter
import app.storage.KeyValueStore
import app.tasks.TaskListener
import app.concurrent.TaskScheduler
import app.tasks.TaskSpec
import com.jakewharton.rxbinding3.widget.textChanges
import com.facebook.imagepipeline.systrace.FrescoSystrace as Tracing
import androidx.viewbinding.ViewBindings as Views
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

class RoamingHelper : ItemConsumer<Any?> {

    /**
     * Each constructor sets this tag. Only toString reads it, and only tag 1 changes its output.
     */
    val type:Int
    /**
     * The contents of both slots depend on the constructor, so callers must use only the methods
     * that match the constructor they chose.
     */
    var primary:Any? = null
    var secondary:Any? = null

    /**
     * Tag 1: both slots start as empty JSON arrays, which toString prints.
     */
    constructor(count:Int) {
        type = 1
        primary = JSONArray()
        secondary = JSONArray()
    }

    /**
     * Tag 2: holds the fragment and the country list that accept casts back.
     */
    constructor(layout: LinearLayout, fragment: DataRoamingFragment, countries: List<*>) {
        type = 2
        primary = fragment
        secondary = countries
    }

    /**
     * Tag 4: keeps the database and its PreferenceDao, which findLongValue and insertInTransaction
     * use.
     */
    constructor(db: WorkDatabase_Impl) {
        type = 4
        primary = db
        secondary = db.preferenceDao()
    }

    /**
     * The tag is x itself. Any x other than 5 gets a ByteArrayOutputStream with a 512-byte initial
     * buffer and a DataOutputStream writing into it; x = 5 leaves both slots null.
     */
    constructor(x:Int, b:Byte) { type = x
        if(x != 5) {
            primary = ByteArrayOutputStream(512)
            secondary = DataOutputStream(primary as ByteArrayOutputStream)
        }
    }

    /**
     * Tag 7: toDrawable builds bitmap drawables with these Resources and uses the helper as the
     * fallback for other image kinds.
     */
    constructor(resources: Resources, helper: RoamingHelper) {
        type = 7
        primary = resources
        secondary = helper
    }

    /**
     * Tag 0: secondary holds the reader and writer combined into a CombinedSource.
     */
    constructor(store: KeyValueStore, reader: SettingsReader, writer: SettingsWriter) {
        type = 0
        primary = store
        secondary = CombinedSource(reader, writer, SourceCombiner())
    }

    /**
     * Tag 6: keeps the scheduler and the listener.
     */
    constructor(scheduler: TaskScheduler, spec: TaskSpec, listener: TaskListener) {
        type = 6
        primary = scheduler
        secondary = listener
    }

    /**
     * Static bitmaps become a BitmapDrawable on the stored Resources, wrapped in a RotatedDrawable
     * only when rotation or orientation applies. Every other image is delegated to the fallback
     * helper.
     */
    fun toDrawable(image: DecodedImage):Drawable? {
        try {
            Tracing.isTracing()
            if(image is StaticBitmapImage) {
                val drawable = BitmapDrawable(primary as Resources, image.underlyingBitmap)
                // No rotation and a default orientation need no wrapping drawable
                if((image.rotationAngle == 0 || image.rotationAngle == -1) && (image.exifOrientation == 1 || image.exifOrientation == 0)) return drawable
                // For example, rotationAngle 90 with exifOrientation 1 fails the check above and
                // gets wrapped.
                return RotatedDrawable(drawable, image.rotationAngle, image.exifOrientation)
            }
            // A null fallback yields null. A chain of helpers recurses until one of them holds a
            // static bitmap or the chain ends.
            return (secondary as RoamingHelper?)?.toDrawable(image)
        } finally { Tracing.isTracing() }
    }

    /**
     * Ignores its argument and builds a new bottom sheet on every call. It must run while the
     * fragment is attached, because requireContext throws otherwise.
     */
    override fun accept(o: Any?) {
        val fragment = primary as DataRoamingFragment
        val selectedCallback = CountrySelectedCallback(fragment)
        val countries = secondary as List<Country>
        val layoutInflater = fragment.layoutInflater
        val context = fragment.requireContext()
        val container = FrameLayout(context)
        val visible = 0
        val view = layoutInflater.inflate(2131558483, container, false)
        // Holds the ID currently being looked up, so the exception at the end names the first view
        // that was not found. Each successful lookup advances it to the next ID.
        var missingId = 2131362126
        val closeButton = Views.findChildViewById<View>(view, 2131362126) as ImageButton?
        if(closeButton != null) {
            missingId = 2131362154
            val searchText = Views.findChildViewById<View>(view, 2131362154) as TextInputEditText?
            if(searchText != null) {
                missingId = 2131362155
                if(Views.findChildViewById<View>(view, 2131362155) as TextInputLayout? != null) {
                    missingId = 2131362358
                    val selectedCard = Views.findChildViewById<View>(view, 2131362358) as MaterialCardView?
                    if(selectedCard != null) {
                        missingId = 2131362359
                        val selectedList = Views.findChildViewById<View>(view, 2131362359) as RecyclerView?
                        if(selectedList != null) {
                            missingId = 2131362553
                            val countryList = Views.findChildViewById<View>(view, 2131362553) as RecyclerView?
                            if(countryList != null) {
                                val root = view as LinearLayout
                                val binding = CountriesSheetBinding(root, closeButton, searchText, selectedCard, selectedList, countryList)
                                val dialogContext = fragment.requireContext()
                                val dialog = BottomSheetDialog(dialogContext)
                                dialog.behavior.state = 3
                                dialog.behavior.isDraggable = true
                                dialog.behavior.skipCollapsed = true
                                dialog.setOnShowListener(SheetShowListener(dialog, fragment))
                                dialog.setContentView(root)
                                // The list sits in a Ref so the search handler receives a shared
                                // holder alongside the original list. The full listing below reads
                                // the holder's current element.
                                val countriesRef = Ref.ObjectRef<List<Country>>()
                                countriesRef.element = countries
                                closeButton.setOnClickListener(DismissClickListener(dialog, 1))
                                // The text is debounced by 500 ms, so typing three letters within
                                // that window produces one emission. Results are then observed on
                                // MainScheduler before they reach the handler.
                                val searchChanges = searchText.textChanges().debounce(500L, TimeUnit.MILLISECONDS).observeOn(MainScheduler.get())
                                val searchHandler = SearchResultHandler(countriesRef, countries, binding, selectedCallback, dialog)
                                val onNext = LambdaConsumer(searchHandler)
                                val dismissAction = DialogAction(8, dialog)
                                val onError = LambdaErrorConsumer(dismissAction)
                                val observer = CallbackObserver(onNext, onError)
                                searchChanges.subscribe(observer)
                                // The same observer goes to the dismiss listener, which ties the
                                // search subscription to the dialog's dismissal.
                                dialog.setOnDismissListener(DisposeOnDismissListener(observer))
                                val selectedCountries = ArrayList<Country>()
                                // Favourites are copied into their own list for the top section.
                                // The card around that section is hidden when the list is empty.
                                for(country in countriesRef.element as Iterable<*>) {
                                    if((country as Country).isFavorite) selectedCountries.add(country)
                                }
                                val selectedAdapter: BindingAdapter<Country, CountryItemBinding> =
                                    createCountryAdapter(selectedCountries, -1, false, CountryClickHandler(selectedCallback, 0, dialog))
                                (binding.onlyLayout as RecyclerView).adapter = selectedAdapter
                                (binding.containerLayout as MaterialCardView).visibility = if(selectedCountries.isEmpty()) 8 else visible
                                // The full list uses the countries held in the Ref, with a fixed
                                // grey colour and a true flag passed to the adapter factory.
                                val allAdapter: BindingAdapter<Country, CountryItemBinding> =
                                    createCountryAdapter(countriesRef.element, Color.parseColor("#C0C0C0"), true, ItemClickAction(selectedCallback, 1, dialog))
                                (binding.secondLayout as RecyclerView).adapter = allAdapter
                                dialog.show()
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. missingId then holds that lookup's ID; for
        // example, a missing search field reports the ID assigned just before its lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Runs a pooled one-parameter Room query for the key. It returns the stored long, or null when
     * no row matches or long_value is NULL.
     */
    fun findLongValue(s: String): Long? {
        val m = SqlQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        m.bindString(1, s)
        val db = primary as WorkDatabase_Impl
        // Room throws here if a suspending transaction is active on this thread, since a blocking
        // query must not run inside one.
        db.assertNotSuspendingTransaction()
        val query = db.query(m)
        // The cursor and the pooled query are released in finally, even when reading throws.
        try { return if(query.moveToFirst() && !query.isNull(0)) query.getLong(0) else null }
        finally { query.close(); m.release() }
    }

    /**
     * Inserts through the stored DAO inside an explicit transaction. setTransactionSuccessful runs
     * only if the insert returns, so a throwing insert is rolled back when endTransaction runs.
     */
    fun insertInTransaction(c: Preference) {
        val db = primary as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (secondary as PreferenceDao).insertPreference(c)
            db.setTransactionSuccessful()
        } finally { db.endTransaction() }
    }

    /**
     * Only tag 1 gets this form. A fresh tag-1 instance prints notificationIds=[] and
     * inAppMessagesIds=[], and every other tag falls back to Object's default.
     */
    override fun toString(): String =
        if(type == 1) "OSOutcomeSourceBody{notificationIds=" + (primary as JSONArray) + ", inAppMessagesIds=" + (secondary as JSONArray) + "}"
        else super.toString()
}
