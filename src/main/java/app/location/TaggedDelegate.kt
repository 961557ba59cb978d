/*
 * Bundles several unrelated adapters into one class keyed by an integer kind, where each
 * constructor fixes kind and stores the object that the matching interface method later casts
 * value to. The ViewModel factory reads an initializer array, generateSeed reads a holder of a
 * SecureRandom, and construct reads a reflective type. loadConfiguration reads a content-provider
 * loader, reportHttpResult builds and sends a report builder kept in value, and the delegate
 * operators read a preference entry. Apart from toString, no method checks kind, so each must only
 * be called on an instance built with the value type it expects.
 */
package app.location

import app.collection.SmallArrayMap
import app.data.mapping.ValueHolder
import app.crypto.DeterministicRandom
import app.http.HttpRequest
import app.log.LocationLogger
import app.measurement.EventCallback
import app.measurement.EventLogger
import app.preferences.PreferenceEntry
import app.report.ReportDispatcher
import app.report.ReportState
import app.service.catalog.ServiceState
import app.text.TimedCues
import app.util2.checkArgument
import app.viewmodel.FactoryDefaults
import app.viewmodel.InitializerEntry
import android.database.Cursor
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.gms.internal.measurement.b2_2
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.huawei.location.lite.common.report.ReportBuilder
import com.onesignal.A1_2
import com.onesignal.h1_2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import org.json.JSONObject

class TaggedDelegate : LanguageSource, EventCallback, ObjectConstructor<Any>, TimedCues, ViewModelProvider.Factory {
    @JvmField
    val kind: Int
    @JvmField
    var value: Any? = null

    constructor(manager: ServiceState) {
        kind = 12
        value = manager
    }

    constructor(pref: PreferenceEntry) {
        kind = 9
        value = pref
    }

    constructor() {
        kind = 6
        value = JSONObject()
    }

    constructor(initializers: Array<InitializerEntry>) {
        kind = 10
        value = initializers
    }

    constructor(i: Int) {
        kind = i
    }

    constructor(i: Int, obj: Any?) {
        kind = i
        value = obj
    }

    /**
     * The Class-only overload always throws; callers must use the overload that supplies
     * CreationExtras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var t: ViewModel? = null
        val kotlinClass: KClass<T> = modelClass.kotlin
        val toArray = value as Array<InitializerEntry>
        // The search runs over a copy of the array, and when several entries share a class the
        // first match wins.
        val initializerArr = Arrays.copyOf(toArray, toArray.size)
        val entry: InitializerEntry? = initializerArr.firstOrNull { it.modelClass == kotlinClass }
        if (entry != null) {
            val initializer = entry.initializer
            if (initializer != null) {
                t = initializer.a(extras) as ViewModel?
            }
        }
        // A missing entry, an entry without an initializer, or an initializer returning null all
        // end in this IllegalArgumentException.
        if (t == null) {
            throw IllegalArgumentException(
                java.lang.StringBuilder().append("No initializer set for given class ")
                    .append(kotlinClass.qualifiedName).toString()
            )
        }
        return t as T
    }

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // The KClass overload is handed to FactoryDefaults together with this factory.
        return FactoryDefaults.create(this, modelClass, extras) as T
    }

    fun generateSeed(): ByteArray {
        val secureRandom: SecureRandom = (value as ValueHolder<*>).value as SecureRandom
        // A DeterministicRandom is asked for 48 plain bytes, so its output follows its own state,
        // while any other SecureRandom supplies 48 bytes from generateSeed.
        if (secureRandom is DeterministicRandom) {
            val byteArray = ByteArray(48)
            secureRandom.nextBytes(byteArray)
            return byteArray
        } else {
            return secureRandom.generateSeed(48)
        }
    }

    override fun toPrefix(): String {
        return A1_2.e(A1_2.a, "PREFS_OS_LANGUAGE", "en")
    }

    override fun construct(): Any {
        val type: Type? = value as Type?
        val type2: Type
        // The type must be parameterized with a concrete Class as its first argument; for
        // EnumMap<Color, V> the map is built for Color, while a wildcard or type-variable argument
        // throws JsonIOException.
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        type2 = type.getActualTypeArguments()[0]
        if (type2 !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        return EnumMap<Nothing, Any?>(type2 as Class<Nothing>)
    }

    fun loadConfiguration(): Map<String?, String?> {
        val loader = value as b2_2
        // Failing to get a client, a null cursor, an empty result, an incomplete read or a
        // RemoteException all return an empty map instead of throwing.
        val client = loader.a.acquireUnstableContentProviderClient(loader.b)
        if (client == null) {
            Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values")
            return Collections.emptyMap()
        }
        try {
            // For each row, column 0 is read as the key and column 1 as the value.
            val cursor: Cursor? = client.query(loader.b, b2_2.i, null, null, null)
            if (cursor == null) {
                Log.w("ConfigurationContentLdr", "ContentProvider query returned null cursor, using default values")
                return Collections.emptyMap()
            }
            cursor.use {
                val count = cursor.getCount()
                if (count == 0) {
                    return Collections.emptyMap()
                }
                val map: MutableMap<String?, String?> =
                    if (count <= 256) SmallArrayMap<String?, String?>(count) else HashMap(count, 1.0f)
                while (cursor.moveToNext()) {
                    // A duplicate key keeps the value from the later row.
                    map.put(cursor.getString(0), cursor.getString(1))
                }
                // After a full scan, moveToNext leaves the cursor past the last row; if it is not
                // there, the read stopped early and the partial map is discarded.
                if (!cursor.isAfterLast()) {
                    Log.w("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?), using default values")
                    return Collections.emptyMap()
                }
                return map
            }
        } catch (e: RemoteException) {
            Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e)
            return Collections.emptyMap()
        } finally {
            // This runs on every path, including the early returns inside try, so the client is
            // released each time.
            client.release()
        }
    }

    fun reportHttpResult(request: HttpRequest, code: String?, message: String?) {
        val headers = request.headers
        // A request whose NeedReport header equals "0" is skipped entirely; a missing header does
        // not match, so that request is reported.
        if (TextUtils.equals("0", headers.get("NeedReport"))) {
            LocationLogger.info("HttpReportHelper", "this request not need report")
            return
        }
        // The builder is created lazily and reused on later calls, so an error code or message set
        // earlier stays unless a new non-empty one overwrites it.
        if ((value as ReportBuilder?) == null) {
            value = ReportBuilder()
        }
        (value as ReportBuilder).setApiName("Location_serverApi")
        val requestId = headers.get("X-Request-ID")
        (value as ReportBuilder).setTransactionID(requestId)
        var requestUrl = request.path
        // Paths longer than 60 characters are cut, so a 75-character path keeps only its first 60.
        if (requestUrl.length > 60) {
            requestUrl = requestUrl.substring(0, 60)
        }
        (value as ReportBuilder).setRequestUrl(requestUrl)
        val reportState = ReportState.code
        if (code != null && !code.isEmpty()) {
            (value as ReportBuilder).setErrorCode(code)
        }
        if (message != null && !message.isEmpty()) {
            (value as ReportBuilder).setErrorMessage(message)
        }
        // A region is filled only for non-200 codes when the builder has no MCC yet; a null code
        // also counts as non-200.
        if (!TextUtils.equals(code, 200.toString()) && TextUtils.isEmpty((value as ReportBuilder).getMcc())) {
            val builder = value as ReportBuilder
            val host = request.host
            // The region stays UNKNOWN for an empty host or for a host that matches no fragment.
            var region: String? = "UNKNOWN"
            if (!TextUtils.isEmpty(host)) {
                // Maps a server host fragment to its data region.
                val map = ArrayMap<String, String>()
                map.put("-drcn", "DR1")
                map.put("locationtest.", "DR1")
                map.put("-dra", "DR2")
                map.put("locationtestSingapore.", "DR2")
                map.put("-dre", "DR3")
                map.put("locationtestEurope.", "DR3")
                map.put("-drru", "DR4")
                map.put("locationtestRussia.", "DR4")
                // ArrayMap does not keep insertion order, so when a host contains several
                // fragments, the one met first in the map's own order decides the region.
                for (key in map.keys) {
                    if (host.contains(key)) {
                        region = map.get(key)
                        break
                    }
                }
            }
            builder.setMCC(region)
        }
        // Only failed online-location requests carry the X-CP-Info header into the report.
        if (TextUtils.equals(request.path, "/networklocation/v1/onlineLocation") && !TextUtils.equals(code, 200.toString())) {
            val cpInfo = headers.get("X-CP-Info")
            if (!TextUtils.isEmpty(cpInfo)) {
                (value as ReportBuilder).setExtParam("X-CP-Info", cpInfo)
            }
        }
        (value as ReportBuilder).setCostTime()
        try {
            if (Integer.parseInt("100") == 100) {
                com.huawei.location.lite.common.report.a_2.c().e(value as ReportBuilder)
                com.huawei.location.lite.common.report.a_2.c().f(value as ReportBuilder)
            } else {
                val payload = h1_2()
                Gson().toJson(value as ReportBuilder)
                Bundle().putString("report_type", "server_report")
                ReportDispatcher.Holder.INSTANCE.dispatch(payload)
            }
        } catch (e: Exception) {
            // Exceptions raised while sending are logged and not rethrown to the caller.
            LocationLogger.error("HttpReportHelper", "reportHttpResult exception")
        }
    }

    override fun onEvent(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val logger = value as EventLogger
        // Only a null or empty origin is accepted, and it is logged as an "_err" event from origin
        // "auto" with the current time.
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        logger.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    override fun toString(): String {
        val i: Int = kind
        if (i == 6) {
            // Only kind 6 is shown as a wrapped JSON object; other kinds use the default
            // representation.
            return "ImmutableJSONObject{jsonObject=" + value as JSONObject? + "}"
        }
        return super.toString()
    }

    override fun calculateNormalizedPercentage(j2: Long): Int {
        // Any non-negative time gives -1, and a negative time gives 0.
        return if (j2 >= 0L) -1 else 0
    }

    override fun getSelectedIndex(j: Long): List<*> {
        // A non-negative time returns the whole list held in value, and a negative time returns an
        // empty list.
        return if (j >= 0L) value as List<*> else Collections.emptyList<Any>()
    }

    /**
     * Exactly one event exists, starting at time 0, which is why getFirstId accepts only index 0
     * and getSelectedIndex switches at 0.
     */
    override fun getEventCount(): Int {
        return 1
    }

    override fun getFirstId(index: Int): Long {
        checkArgument(index == 0)
        return 0L
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T {
        // Reads go straight to the preference entry with no caching here, and because the cast is
        // unchecked, a type mismatch only shows up where the result is used.
        val aVar = value as PreferenceEntry
        return aVar.get() as T
    }

    operator fun <T : Any> setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // this.value is needed because the parameter named value shadows the field.
        val aVar = this.value as PreferenceEntry
        aVar.set(value)
    }
}
