/*
 * Companion helpers called statically from Java. getApplication hands on to unwrap, which follows
 * baseContext links until it reaches an Application. The other helpers pass a value straight
 * through Dagger's provides check, a StringCipher, or an ACTION_VIEW intent.
 */
package app.utils

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.crypto2.StringCipher
import dagger.internal.Preconditions

/** The component's helpers for the application context binding and for provided values. */
class ContextUtils {
    companion object {
        /** The Application behind context, through any wrappers. */
        @JvmStatic
        fun unwrap(context: Context): Application {
            var current: Context = context
            // Each step replaces the context with its base. A context that is neither an
            // Application nor a ContextWrapper, or a null base, ends the walk with
            // IllegalStateException.
            while (current !is Application) {
                current = (current as? ContextWrapper)?.baseContext
                    ?: throw IllegalStateException("Could not find an Application in the given context: $context")
            }
            return current
        }

        @JvmStatic
        fun <T : Any> ensureNotNull(value: T?): T = Preconditions.checkNotNullFromProvides(value)!!

        @JvmStatic
        fun getApplication(context: Context): Application = unwrap(context)

        @JvmStatic
        fun encrypt(value: String, cipher: StringCipher): String = cipher.encrypt(value)

        @JvmStatic
        fun decrypt(value: String, cipher: StringCipher): String = cipher.decrypt(value)

        /** Opens the point in a maps app; ActivityNotFoundException reaches the caller. */
        @JvmStatic
        fun openMap(fragment: Fragment, latitude: Double, longitude: Double) {
            // For latitude 33.9 and longitude 35.5 this gives geo:33.9,35.5?q=33.9,35.5.
            val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")
            fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
