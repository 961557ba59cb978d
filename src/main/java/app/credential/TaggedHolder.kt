/*
 * Holds one untyped value together with an integer kind that records which constructor filled it
 * and how the value is to be read. Each constructor fixes kind, and the methods cast value to the
 * type that kind implies. Kind 9 expects a certificate array that toString turns into a Base64
 * JSON header, and appendJoined expects a String separator. fromString produces kind 4 with a
 * consent status, and the defaulted constructor produces kind 2 with a connection store. Callers
 * must use the method that matches the kind they built, because a mismatched cast fails at
 * runtime.
 */
package app.credential

import app.codec.Base64Codec
import dagger.hilt.internal.Preconditions
import app.concurrent.TaskScheduler
import app.connection.ConnectionStore
import app.data.Component
import app.log.Logger
import app.measurement.ConsentCodes
import app.measurement.ConsentStatus
import app.network.ConnectionEvents
import app.network.ConnectionSettings
import app.support.MultiAdapter
import android.app.Service
import android.content.Context
import android.text.TextUtils
import com.huawei.wisesecurity.ucs.common.exception.UcsException
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.util.Objects
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TaggedHolder {
    @JvmField
    val kind: Int
    /**
     * kind is fixed at construction, but value stays mutable so callers can replace it afterwards;
     * a kind 9 holder from the Int constructor starts out null.
     */
    @JvmField
    var value: Any? = null

    constructor(c: Component?) {
        kind = 1
        // A null component is rejected before it is stored, so kind 1 never holds null.
        Preconditions.checkNotNull(c)
        value = c
    }

    constructor(z: String) {
        kind = 0
        value = z
    }

    constructor(i: Int, obj: Any?) {
        kind = i
        value = obj
    }

    constructor(service: Service) {
        kind = 5
        Preconditions.checkNotNull(service)
        // Only the application context is kept, not the service itself, and a null context is
        // rejected.
        val applicationContext: Context? = service.getApplicationContext()
        Preconditions.checkNotNull(applicationContext)
        value = applicationContext
    }

    constructor(i: Int) {
        kind = i
        // Every kind except 9 starts with an empty list; kind 9 leaves value null, so a
        // certificate array must be assigned before toString is called.
        if (i != 9) {
            value = ArrayList<Any?>()
        }
    }

    override fun toString(): String {
        val i: Int = kind
        // Only kind 9 renders a header; every other kind returns the default Object
        // representation.
        if (i == 9) {
            val certificateArr = value as Array<Certificate>
            try {
                val jSONObject = JSONObject()
                val jSONArray = JSONArray()
                val numMin: Int
                jSONObject.put("alg", "PS256")
                jSONObject.put("cty", "AndroidKS")
                // At most the first three certificates of the chain go into the header.
                val i2: Int = certificateArr.size
                // For example, a chain of 5 certificates encodes indexes 0 to 2, while a chain of
                // 2 encodes both.
                if (i2 > 3) {
                    numMin = 3
                } else {
                    numMin = certificateArr.size
                }
                for (index in 0 until numMin) {
                    jSONArray.put(Base64Codec.encode(2, certificateArr[index].getEncoded()))
                }
                jSONObject.put("x5c", jSONArray)
                // The kid is the Base64 encoding of the fixed JSON text {"len":32} and does not
                // depend on the certificates.
                jSONObject.put(
                    "kid", Base64Codec.encode(
                        10, JSONObject().put("len", 32).toString().toByteArray(StandardCharsets.UTF_8)
                    )
                )
                // The whole header JSON is serialized as UTF-8 and encoded with the same flags as
                // the kid.
                return Base64Codec.encode(10, jSONObject.toString().toByteArray(StandardCharsets.UTF_8))
            } catch (e: JSONException) {
                // Any JSON, encoding or certificate failure is logged and returns an empty string
                // instead of throwing, so callers must check for empty.
                Logger.error("CredentialJws", "generate TAHeader exception: {0}", e.message)
                return ""
            } catch (e: UcsException) {
                Logger.error("CredentialJws", "generate TAHeader exception: {0}", e.message)
                return ""
            } catch (e: CertificateEncodingException) {
                Logger.error("CredentialJws", "generate TAHeader exception: {0}", e.message)
                return ""
            }
        }
        return super.toString()
    }

    // Joins the elements with the separator held in value.
    fun appendJoined(sb: StringBuilder, it: MutableIterator<*>) {
        try {
            var obj: Any?
            var obj2: Any?
            if (it.hasNext()) {
                // An empty iterator appends nothing, the separator is written only between
                // elements, and a null element throws; for example, a, b and c with "," give
                // "a,b,c".
                obj = it.next()
                Objects.requireNonNull(obj)
                if (obj !is CharSequence) obj = obj.toString()
                (sb as Appendable).append(obj as CharSequence)
                while (it.hasNext()) {
                    (sb as Appendable).append(value as String)
                    obj2 = it.next()
                    Objects.requireNonNull(obj2)
                    if (obj2 !is CharSequence) obj2 = obj2.toString()
                    (sb as Appendable).append(obj2 as CharSequence)
                }
            }
        } catch (e: IOException) {
            // IOException comes from the Appendable contract and is rethrown unchecked as an
            // AssertionError.
            throw AssertionError(e)
        }
    }

    companion object {
        @JvmStatic
        fun fromString(z: String?): TaggedHolder {
            val dVar: ConsentStatus
            // Only a string of exactly one character is looked up; null, empty or longer input
            // falls back to UNINITIALIZED, so "12" yields UNINITIALIZED.
            if (!TextUtils.isEmpty(z) && z!!.length <= 1) {
                dVar = ConsentCodes.fromCode(z[0])
            } else {
                dVar = ConsentStatus.UNINITIALIZED
            }
            return TaggedHolder(4, dVar)
        }
    }

    /**
     * With the defaults, the store allows 5 idle connections kept alive for 5 minutes and uses 10
     * * 1000 = 10000 for each of the five timeout and interval values.
     */
    constructor(
        maxIdleConnections: Int = 5,
        keepAlive: Long = 5L,
        timeUnit: TimeUnit = TimeUnit.MINUTES,
        taskRunner: TaskScheduler = TaskScheduler.DEFAULT,
        connectionListener: ConnectionEvents = ConnectionEvents.NONE,
        connectTimeout: Int = 10 * 1000,
        readTimeout: Int = 10 * 1000,
        writeTimeout: Int = 10 * 1000,
        pingInterval: Int = 10 * 1000,
        callTimeout: Int = 10 * 1000,
        retryOnConnectionFailure: Boolean = true,
        followRedirects: Boolean = true,
        routeDatabase: MultiAdapter = MultiAdapter(8)
    ) {
        kind = 2
        // The same task scheduler is passed to both the store and its settings.
        value = ConnectionStore(taskRunner, maxIdleConnections, keepAlive, timeUnit, connectionListener,
            ConnectionSettings(
                taskRunner, connectTimeout, readTimeout, writeTimeout, pingInterval, callTimeout,
                retryOnConnectionFailure, followRedirects, routeDatabase
            )
        )
    }
}
