package locale

import android.content.Context
import android.content.res.Configuration
import androidx.preference.PreferenceManager
import java.util.Locale

/**
 * Wraps a context so that its resources use the language stored in the "pref_language" preference
 * ("en" until one is stored).
 */
open class LocaleContextWrapper(private val base: Context) {

    fun wrap(): Context {
        val language = PreferenceManager.getDefaultSharedPreferences(base).getString("pref_language", "en") ?: "en"
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return base.createConfigurationContext(config)
    }
}
