package app.util

import app.authflow.LoginToActivationAction
import R6.J_2
import U.H_2
import U.Q_2
import z7.f_2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.facebook.imagepipeline.producers.f0_2
import com.google.android.gms.internal.measurement.C5_2
import com.google.android.gms.internal.measurement.D5_2
import com.google.android.gms.internal.measurement.H4_2
import com.google.android.gms.internal.measurement.K4_2
import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.S4_2
import com.google.android.gms.internal.measurement.Z4_2
import com.google.android.gms.internal.measurement.c5_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.internal.measurement.y4_2
import com.google.gson.internal.h_2
import com.google.gson.internal.i_2

import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

/**
 * View, bundle and formatting helpers; an instance serves small callbacks selected by [kind].
 */
class AppUtils(val kind: Int) : J_2<Any>, Q_2, i_2<Any>, l6.a_2, q9.e_2 {

    companion object {

        @JvmField
        var instantAppCache: Boolean? = null

        @JvmField
        var context: Context? = null

        @JvmStatic
        fun newResult(screen: String, action: String, isUiElapsedMetric: Boolean) =
            LoginToActivationAction(false, isUiElapsedMetric, screen, action)

        /**
         * Creates the object for [type]: 1 gives a [z7.d_2], any other value a [z7.h_2].
         * @param type The type of object to create.
         * @return Instance of [f0_2].
         */
        @JvmStatic
        fun createLoader(type: Int): f0_2 =
            when (type) {
                0 -> z7.h_2()
                1 -> z7.d_2()
                else -> z7.h_2()
            }

        /**
         * Public helper method to convert dp to pixel.
         */
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Float {
            // applyDimension multiplies by the display density, so 10dp at density 2.0 gives 20px.
            val r = context.resources
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                r.displayMetrics
            )
        }

        /**
         * Check if it's instantApp
         */
        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val appContext = context.applicationContext
            // The cached answer is reused only for the same application context; a different one
            // clears and recomputes it. @Synchronized keeps check and refill atomic.
            if (AppUtils.context == null || instantAppCache == null || AppUtils.context !== appContext) {
                instantAppCache = null
                if (z6.d_2.a()) {
                    instantAppCache = appContext.packageManager.isInstantApp
                } else {
                    try {
                        // Probes with the caller's class loader; a ClassNotFoundException means it
                        // is not an instant app.
                        context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                        instantAppCache = true
                    } catch (ignored: ClassNotFoundException) {
                        instantAppCache = false
                    }

                }
                AppUtils.context = appContext
            }
            // Non-null here: the block above always assigns it, and otherwise the condition proved
            // it non-null.
            return instantAppCache!!
        }

        @JvmStatic
        fun formatMessage(s: String, vararg args: Any?): String {
            var s = s

            // The arguments are replaced in place by their string forms.
            @Suppress("UNCHECKED_CAST")
            val argValues = args as Array<Any?>

            for (i in args.indices) {
                val arg = args[i]
                argValues[i] = when {
                    arg == null -> "null"
                    else -> try {
                        // A throwing toString does not abort formatting; the argument becomes a
                        // marker such as "<a.B@1f threw java.lang.RuntimeException>" and a warning
                        // is logged.
                        arg.toString()
                    } catch (e: Exception) {
                        // Default toString() behavior - see Object.toString()
                        val objectToString = (arg.javaClass.name +
                                '@'.toString() +
                                Integer.toHexString(
                                    System.identityHashCode(arg)
                                ))
                        Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING,
                            "Exception during lenientFormat for $objectToString", e)
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
            }

            // Initialize builder with room for 16 characters per argument.
            val builder = StringBuilder(s.length + 16 * args.size)
            var templateStart = 0
            var i = 0

            while (i < args.size) {
                // Only "%s" is recognised; other specifiers are copied literally. ("x %s y %s", 1)
                // gives "x 1 y %s" and ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
                val placeholderStart = s.indexOf(
                    "%s", templateStart
                )

                if (placeholderStart == -1) {
                    break
                }

                builder.append(s.substring(templateStart, placeholderStart))
                builder.append(argValues[i])
                // Skips the two characters of "%s".
                templateStart = placeholderStart + 2
                i++
            }

            // The tail is appended even when placeholders remain unused, so leftover "%s" stay in
            // the output.
            builder.append(s.substring(templateStart))

            // if we run out of placeholders, append the extra args in square braces
            if (i < argValues.size) {
                builder.append(" [")
                builder.append(argValues[i++])

                while (i < argValues.size) {
                    builder.append(", ")
                    builder.append(argValues[i++])
                }

                builder.append(']')
            }

            s = builder.toString()
            return s
        }

        /**
         * Open the app on google play
         */
        @JvmStatic
        fun openPlayStore(fragment: Fragment) {
            // The market: scheme needs an installed store app; without one the web URL is opened
            // instead. An exception from that fallback reaches the caller.
            try {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + "com.example.mobileapp")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.mobileapp")
                    )
                )
            }

        }

        /**
         * Passes [cornerRadius] to the background of the [ViewGroup] when it is a [f_2].
         * @param shapeViewGroup The instance of [ViewGroup] whose background is updated.
         * @param cornerRadius The value to pass on.
         */
        @JvmStatic
        fun setCornerRadius(shapeViewGroup: ViewGroup, cornerRadius: Float) {

            val background = shapeViewGroup.background
            // Any other background is left unchanged.
            if (background is f_2) {
                background.l(cornerRadius)
            }
        }

        /**
         * Sums [H_2.d_2.e] over the parent hierarchy of the view and stores the sum in the
         * drawable's state when it changed.
         *
         * @param view Instance of [View]
         * @param r shape drawable to get info from
         */
        @JvmStatic
        fun updateOffset(view: View, r: f_2) {
            val cs = r.a.b
            // Nothing happens unless r.a.b is present and its a flag is set.
            if (cs != null && cs.a) {
                var offset = 0f
                // Sum over all parents
                var parent = view.parent
                // Stops at the first parent that is not a View, such as the view root.
                while (parent is View) {
                    val parentView = parent as View
                    offset += H_2.d_2.e(parentView)
                    parent = parent.parent
                }
                // r.r() is called only when the sum changed.
                if (r.a.l != offset) {
                    r.a.l = offset
                    r.r()
                }
            }
        }

        /**
         * Refresh offset of background shape of the view specified
         * @param viewGroup : instance of [ViewGroup] to have its background shape adjusted
         */
        @JvmStatic
        fun refreshOffset(viewGroup: ViewGroup) {
            val background = viewGroup.background
            if (background is f_2) {
                updateOffset(viewGroup, background)
            }
        }

        /**
         * Converts an android color [Int] to an html like color [String] with the pattern: rgba([r],[g],[b],[a]).
         * Example: rgba(255,255,255,1.000) for a white color.
         * @param color Android color.
         * @return HTML like color string.
         */
        @JvmStatic
        fun toRgbaString(color: Int): String {
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            // Alpha is scaled to 0..1, so 0x80FF0000 gives "rgba(255,0,0,0.502)". Locale.US keeps
            // a dot as decimal separator in every locale.
            val a = Color.alpha(color) / 255.0
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", r, g, b, a)
        }

        /**
         * Maps a zero-based index from 0 to 5 to its one-based position; any other value gives 1.
         *
         * @param dayOfWeek the zero-based index.
         */
        @JvmStatic
        fun findPosition(dayOfWeek: Int): Int {
            val positions = intArrayOf(1, 2, 3, 4, 5, 6)
            // Same as dayOfWeek + 1 for 0 to 5; 6 or a negative index gives 1.
            for (position in positions) {
                if (position - 1 == dayOfWeek) {
                    return position
                }
            }
            return 1
        }

        /**
         * Returns the value stored under [key] in the bundle, or [defaultValue] when there is none.
         * It throws an IllegalStateException if the value is not of the type [clazz].
         */
        @JvmStatic
        fun getBundleValue(
            bundle: Bundle,
            key: String,
            clazz: Class<*>,
            defaultValue: Any?
        ): Any? {
            // A key mapped to null also yields defaultValue. isAssignableFrom accepts subclasses,
            // but a primitive class such as int never matches, since bundle values come back
            // boxed.
            val value = bundle.get(key) ?: return defaultValue
            // Check that the value is of the expected class,
            // otherwise throw an exception.
            if (!clazz.isAssignableFrom(value.javaClass)) {
                throw IllegalStateException(
                    "Invalid conditional user property field type. " +
                            "'$key' expected [${clazz.canonicalName}] but was [${value.javaClass.canonicalName}]"
                )
            }
            return value
        }



        /**
         * Stores the value under the key "value" as a double, a long or a string.
         */
        @JvmStatic
        fun putBundleValue(
            bundle: Bundle,
            value: Any
        ) {
            // Only Double and Long keep a numeric type; an Int 5 is stored as the string "5". Any
            // earlier "value" entry is replaced.
            when (value) {
                is Double -> bundle.putDouble("value", value)
                is Long -> bundle.putLong("value", value)
                else -> bundle.putString("value", value.toString())
            }
        }
    }

    /**
     * The idle callbacks only log; d and f do the same.
     */
    override fun a() {
        f9.c_2.h("IdleModel", "current model is idle,do nothing")
    }

    override fun b() {}

    /**
     * Kinds 3 to 8 read different sources, with 6 narrowed to Int; every other kind uses H4_2.
     */
    override fun c(): Any {
        return when (kind) {
            3 -> (D5_2.b.get() as C5_2).c()
            4 -> (Z4_2.b.get() as c5_2).c()
            5 -> (v4_2.b.get() as y4_2).d()
            6 -> (p4_2.b.get() as s4_2).i().toInt()
            7 -> (S4_2.b.get() as R4_2).c()
            8 -> (p4_2.b.get() as s4_2).X()
            else -> (H4_2.b.get() as K4_2).a()
        }
    }

    override fun d(l: Long) {
        f9.c_2.h("IdleModel", "current model is idle,do nothing")
    }

    /**
     * Wall-clock time, so it can jump when the device clock is changed.
     */
    override fun e(): Long {
        return System.currentTimeMillis()
    }

    override fun f() {
        f9.c_2.h("IdleModel", "current model is idle,do nothing")
    }

    /**
     * A new h_2 is built on each call.
     */
    override fun j(): Any {
        return h_2<Any, Any>()
    }

    override fun onAnimationStart() {}
}
