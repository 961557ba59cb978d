package app.alfa.bindings

import com.google.gson.reflect.TypeToken
import java.util.Date

/**
 * Gson type of the stored data-roaming "updated at" date.
 */
class DateTypeToken : TypeToken<Date>()
