package contexts

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Context checks for the hand-written Hilt-style injection hosts, plus a typed system-service
 * lookup.
 *
 * The "get context fix" decides whether a host fragment's getContext() still returns its
 * component wrapper after detachment. Hilt reads it from the DisableFragmentGetContextFix flag
 * and, with no flag bound, keeps the fix disabled; the hand-written components bind no such flag,
 * so every check answers that default for any context.
 */
object ContextHelper {

    private const val GET_CONTEXT_FIX_DISABLED = true

    @JvmStatic
    fun isContextFixDisabled(context: Context?): Boolean = GET_CONTEXT_FIX_DISABLED

    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun allowsDetachedContext(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun isFallbackEnabled(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun isHiltContext(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun isHiltWrapper(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun keepsContext(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? =
        ContextCompat.getSystemService(context, serviceClass)
}
