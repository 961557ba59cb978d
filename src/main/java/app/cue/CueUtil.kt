/*
 * Gathers several unrelated interface callbacks and static helpers in one class. The primary
 * constructor stores ownerId, and each secondary constructor ignores its arguments and passes a
 * fixed id (4, 2, 3 or 6) or, in one case, its kind argument. Of the overrides, only d reads
 * ownerId. apply reads a Bundle back into the object returned by v0.a_2.a_3(). The other overrides
 * and the companion functions each work only on their own arguments and share no state.
 */
package app.cue

import B0.b_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.Layout
import android.text.SpannableString
import androidx.lifecycle.T_2
import androidx.lifecycle.W_2
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import app.injection2.AppComponent
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.huawei.hms.maps.utils.LogM
import java.lang.reflect.Constructor

/**
 * ownerId never changes after construction; d returns V7.q_2.INSTANCE when it is 15.
 */
class CueUtil(private val ownerId: Int) : w0.k.a_2, F0.l_2.b_2, MediaCodecUtil.e_2, O0.j_2.a_2.a_3, p8.e_2.a_2, U7.d_2, I7.e_2 {

    /**
     * None of these arguments are stored; only the literal id reaches the primary constructor.
     */
    constructor(index: Int, productId: Long, event: b_2.a_2) : this(4)

    constructor(event: b_2.a_2, productId: Int) : this(2)

    constructor(event: b_2.a_2, productId: Int, value: Int) : this(3)

    /**
     * Unlike the other secondary constructors, this one forwards its kind argument as ownerId, so
     * what d returns depends on the caller's value.
     */
    constructor(event: b_2.a_2, productId: Any?, kind: Int) : this(kind)

    constructor(event: b_2.a_2, productId: t0.o_2, value: Int) : this(6)

    /**
     * An argument that is not a b_2 makes the cast throw ClassCastException.
     */
    override fun a(listener: Any?) {

        // Nothing is dispatched; only the listener type is checked.
        listener as b_2
    }

    // Rebuilds the object from the values stored in the bundle.
    override fun apply(cueBundle: Any?): Any? {

        // A non-Bundle argument, or null, fails this cast before anything is read.
        cueBundle as Bundle

        // Each key is read only when present, so a missing key leaves that field as v0.a_2.a_3()
        // created it; a() then turns the filled object into the returned value.
        return v0.a_2.a_3().apply {

            // The plain text is set first, and if a span list is also stored it is replaced below
            // by a spanned copy.
            cueBundle.getCharSequence(v0.a_2.s)?.let { charSequence ->

                b(charSequence)

                cueBundle.getParcelableArrayList<Bundle>(v0.a_2.t)?.let { arrayList ->

                    val spannable = SpannableString.valueOf(charSequence)

                    // Each entry gives the start, end and flags passed to setSpan, a code choosing
                    // the span class, and an optional bundle of that span's arguments.
                    arrayList.forEach { bundle ->

                        val text: Int = bundle.getInt(v0.c_2.a)
                        val end: Int = bundle.getInt(v0.c_2.b)
                        val spanType: Int = bundle.getInt(v0.c_2.c)
                        // A missing code reads as -1, which matches no branch, so that entry adds
                        // no span.
                        val spanEnd: Int = bundle.getInt(v0.c_2.d, -1)
                        val spanText: Bundle? = bundle.getBundle(v0.c_2.e)

                        // Codes 1, 2 and 4 need the nested bundle (and, for 1 and 4, its string),
                        // or the !! throws NullPointerException; code 3 needs no arguments.
                        when (spanEnd) {

                            1 -> spannable.setSpan(v0.f_2(spanText!!.getString(v0.f_2.c)!!, spanText.getInt(v0.f_2.d)), text, end, spanType)

                            2 -> spannable.setSpan(v0.g_2(spanText!!.getInt(v0.g_2.d), spanText.getInt(v0.g_2.e), spanText.getInt(v0.g_2.f)), text, end, spanType)

                            3 -> spannable.setSpan(v0.d_2(), text, end, spanType)

                            4 -> spannable.setSpan(v0.h_2(spanText!!.getString(v0.h_2.b)!!), text, end, spanType)

                        }
                    }

                    // Replaces the plain text set above, so the result carries every span that was
                    // added.
                    b(spannable)
                }
            }

            cueBundle.getSerializable(v0.a_2.u)?.let {

                c = it as Layout.Alignment
            }

            cueBundle.getSerializable(v0.a_2.v)?.let {

                d = it as Layout.Alignment
            }

            // A stored Bitmap takes precedence; the byte array is decoded only when no Bitmap is
            // present, and in both cases a is cleared after b is set.
            cueBundle.getParcelable<Bitmap>(v0.a_2.w)?.let {

                this.apply { b = it }.a = null

            } ?: cueBundle.getByteArray(v0.a_2.x)?.let {

                // decodeByteArray returns null for bytes it cannot decode, so b may end up null.
                b = BitmapFactory.decodeByteArray(it, 0, it.size)
                a = null
            }

            // The float and int are applied only as a pair, so if either key is missing, both keep
            // their earlier values.
            if (cueBundle.containsKey(v0.a_2.y) && cueBundle.containsKey(v0.a_2.z)) {

                this.apply {

                    e = cueBundle.getFloat(v0.a_2.y)
                    f = cueBundle.getInt(v0.a_2.z)
                }
            }

            if (cueBundle.containsKey(v0.a_2.A)) {

                g = cueBundle.getInt(v0.a_2.A)
            }

            if (cueBundle.containsKey(v0.a_2.B)) {

                h = cueBundle.getFloat(v0.a_2.B)
            }

            if (cueBundle.containsKey(v0.a_2.C)) {

                i = cueBundle.getInt(v0.a_2.C)
            }

            // As above, k and j change only when both keys are present.
            if (cueBundle.containsKey(v0.a_2.E) && cueBundle.containsKey(v0.a_2.D)) {
                this.apply {

                    k = cueBundle.getFloat(v0.a_2.E)
                    j = cueBundle.getInt(v0.a_2.D)
                }
            }

            if (cueBundle.containsKey(v0.a_2.F)) {

                l = cueBundle.getFloat(v0.a_2.F)
            }

            if (cueBundle.containsKey(v0.a_2.G)) {

                m = cueBundle.getFloat(v0.a_2.G)
            }

            if (cueBundle.containsKey(v0.a_2.H)) {
                this.apply {

                    o = cueBundle.getInt(v0.a_2.H)
                    n = true
                }
            }

            if (!cueBundle.getBoolean(v0.a_2.I)) {

                n = false
            }

            if (cueBundle.containsKey(v0.a_2.J)) {

                p = cueBundle.getInt(v0.a_2.J)
            }

            if (cueBundle.containsKey(v0.a_2.K)) {

                q = cueBundle.getFloat(v0.a_2.K)
            }

            if (cueBundle.containsKey(v0.a_2.L)) {

                r = cueBundle.getInt(v0.a_2.L)
            }

        }.a()

    }

    /**
     * The FlacExtractor constructor is returned only if the reflective isAvailable call returns
     * true. Class.forName throws ClassNotFoundException if either class is missing, and asSubclass
     * throws if FlacExtractor is not an O0.m_2.
     */
    override fun c(): Constructor<*>? = 
        
            if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) {
                Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(O0.m_2::class.java).getConstructor(Int::class.javaPrimitiveType)

            } else {
                null
            }
        

    /**
     * Any ownerId other than 15 passes the container to TransportRegistrar.b.
     */
    override fun d(container: U7.p_2): Any? {
     

        when (ownerId) {
            15 -> {
                val scheduledExecutors = ExecutorsRegistrar.a
                return V7.q_2.INSTANCE
            }
        }

        return TransportRegistrar.b(container)
    }

    /**
     * Ranks a codec by its a name: names starting with OMX.google or c2.android give 1,
     * OMX.MTK.AUDIO.DECODER.RAW gives -1 below API 26, and any other name gives 0. For example,
     * c2.android.aac.decoder gives 1.
     */
    override fun e(codec: Any?): Int {

        (codec as androidx.media3.exoplayer.mediacodec.d_2).run {
            val safeName = a

            return if (!safeName.startsWith("OMX.google") && !safeName.startsWith("c2.android")) {
                if (Build.VERSION.SDK_INT < 26 && safeName == "OMX.MTK.AUDIO.DECODER.RAW") -1

                else 0

            } else {
                1
            }
        }
    }

    /**
     * The checks run in order, so a device reporting several types gets the first match.
     * Automotive is checked only from API 23 and embedded only from API 26, and no match returns
     * an empty string.
     */
    override fun g(context: Context): String = when {
        
            context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"

            context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"

            Build.VERSION.SDK_INT >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"

            Build.VERSION.SDK_INT >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"

            else -> ""
    }

    companion object {

        /**
         * Maps 1 to 0, 2 to 1 and 3 to 3; any other input throws NullPointerException.
         */
        @JvmStatic
        fun toIndex(value: Int) = when (value) {
            
                1 -> 0

                2 -> 1

                3 -> 3

                else -> throw NullPointerException()
        }


        @JvmStatic
        fun createViewModel(factory: W_2, modelClass: kotlin.jvm.internal.d_2, extras: q0.b_2): T_2 = 
            factory.e(H5.j_2.l(modelClass), extras)
        

        /**
         * Shifts 0 to 4 up by one, so 3 gives 4; every other value, including negatives, gives 0.
         */
        @JvmStatic
        fun mapCode(value: Int) = when (value) {
            
                0 -> 1

                1 -> 2

                2 -> 3

                3 -> 4

                4 -> 5

                else -> 0
        }


        /**
         * Any value other than 1 or 2 throws NullPointerException instead of returning null.
         */
        @JvmStatic
        fun typeNameOf(value: Int): String? = when (value) {
            
                1 -> "iam"

                2 -> "notification"

                else -> throw NullPointerException()
        }


        @JvmStatic
        fun concatStrings(prefix: String, suffix: StringBuilder): String = StringBuilder(prefix).run {

                append(suffix)
                toString()
        }


        /**
         * Returns the builder rather than a String, so callers can keep appending to it.
         */
        @JvmStatic
        fun buildKey(prefix: String, number: Long, suffix: String): StringBuilder = StringBuilder(prefix).run {

            append(number).append(suffix)
        }

        @JvmStatic
        fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder = StringBuilder(first).run {

            append(second).append(third).append(fourth).append(fifth)
        }


        /**
         * Puts the given list under key, replacing any earlier entry, then returns a separate new
         * list holding firstItem; the stored list and the returned one are different objects.
         */
        @JvmStatic
        fun putAndCreateList(key: Int, map: HashMap<Int, ArrayList<Any?>>, list: ArrayList<Any?>, capacity: Int, firstItem: String): ArrayList<Any?> {
            map.put(key, list)

            return ArrayList<Any?>(capacity).apply {
                    add(firstItem)
            }
        }

        @JvmStatic
        fun wrapWithIndex(component: AppComponent, id: Int): pb.c_2<*>? = pb.a_2.b(
            AppComponent.ModuleProvider<Any?>(component, id))


        /**
         * Appends the error text to the caller's builder, so that builder stays changed after the
         * call, and logs its whole content under tag.
         */
        @JvmStatic
        fun logRemoteError(error: RemoteException, builder: StringBuilder, tag: String) {

            builder.append(error.toString()).apply {
                LogM.d(tag, toString())
            }
        }

        /**
         * Builds prefix followed by message in a new builder and passes it, with tag, to w0.l_2.f.
         */
        @JvmStatic
        fun logMessage(prefix: String, message: String, tag: String) {

            StringBuilder(prefix).run {
                append(message)
                w0.l_2.f(tag, toString())
            }
        }

        /**
         * Uses uppercase labels for 1 and 2; any other value returns the four-character text null
         * rather than throwing.
         */
        @JvmStatic
        fun typeLabel(value: Int): String? = when (value) {

            1 -> "IAM"

            2 -> "NOTIFICATION"

            else -> "null"
        }
    }
}
