package app.utils

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import dagger.internal.Preconditions

/** The component's helpers for the application context binding and for provided values. */
class ContextUtils {
    companion object {
        /** The Application behind context, through any wrappers. */
        @JvmStatic
        fun unwrap(context: Context): Application {
            var current: Context = context
            while (current !is Application) {
                current = (current as? ContextWrapper)?.baseContext
                    ?: throw IllegalStateException("Could not find an Application in the given context: $context")
            }
            return current
        }

        @JvmStatic
        fun <T : Any> ensureNotNull(value: T?): T = Preconditions.checkNotNullFromProvides(value)!!
    }
}
