/*
 * Loads the country list from a raw JSON resource once, on first access, and turns each entry into
 * an app-level Country with no flag set. Flag drawables are looked up by country code and cached
 * per code.
 */
package app.country

import android.app.Application
import com.selnenia.alfa.R
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.util.Locale

class CountryRepository(
    private val application: Application,
    private val gson: Gson
) {

    /**
     * The parse runs on the first read of countries.value and the result is kept for later reads.
     */
    val countries = lazy {
        val inputStream = application.resources.openRawResource(R.raw.country_list)
        // If UTF-8 is reported unsupported, the reader falls back to the platform default charset.
        val reader = try {
            InputStreamReader(inputStream, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            InputStreamReader(inputStream)
        }
        reader.use {
            // The !! throws a NullPointerException if Gson yields null, for example when the
            // resource is empty.
            gson.fromJson<List<Country>>(it, CountryListType().type)!!
        }.map { app.country.Country(it.phonecode, it.name, null, it.code) }
    }

    private val flagCache = mutableMapOf<String, Int>()

    /**
     * getIdentifier returns 0 when no mipmap matches. That 0 is cached too, so a missing flag is
     * not looked up again. For example, "US" is resolved as ic_country_flag_us.
     */
    fun flagResource(code: String): Int? =
        if (flagCache.containsKey(code)) flagCache[code]
        else application.resources.getIdentifier(
            "ic_country_flag_${code.lowercase(Locale.ROOT)}",
            "mipmap",
            application.packageName
        ).also {
            flagCache[code] = it
        }

    /**
     * Gson model read from the JSON keys code, name and dial_code. The dial code lands in
     * phonecode.
     */
    data class Country(
        @field:Expose
        @field:SerializedName("code")
        val code: String,
        @field:Expose
        @field:SerializedName("name")
        val name: String,
        @field:Expose
        @field:SerializedName("dial_code")
        val phonecode: String
    )
}
