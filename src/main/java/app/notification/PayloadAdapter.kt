/*
 * Wraps one untyped delegate and implements several unrelated interfaces over it. Each method
 * casts the delegate to the type that method expects, so only the methods that match the object
 * actually passed in can run, and the others fail at the cast. The PersistableBundle methods read
 * and write a notification record under the keys json_payload, timestamp and android_notif_id. The
 * client methods take the client's lock n, update its state and then call back into it. The
 * remaining methods open the app settings screen, fail a task, send a Parcel transaction or update
 * toolbar insets.
 */
package app.notification

import C8.c_2

import Ec.j_2
import Ec.o_2

import U.H_2
import U.P
import U.X_2
import U.t_2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.PersistableBundle
import android.view.View

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.onesignal.C_2
import com.onesignal.d_2
import com.onesignal.i_2
import com.onesignal.k1_2

import java.util.Objects
import java.util.WeakHashMap

import app.tasks2.f_2

import u6.b0_2
import u6.n_2
import u6.r_2

import v6.p_2

class PayloadAdapter : o_2, Ec.b_2, t_2, i_2, d_2.a_2, b0_2, n_2 {
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    override fun a() {
        val activity: Context = delegate as Activity
        // Opens the system details screen for this app, addressed by a package: URI built from the
        // activity's own package name.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.setData(Uri.parse("package:" + activity.packageName))
        activity.startActivity(intent)
        C_2.i(true, k1_2.q_2.PERMISSION_DENIED)
    }

    override fun b() {
        C_2.i(true, k1_2.q_2.PERMISSION_DENIED)
    }

    /**
     * Alternates on flag m under the lock: a call with m false sets it and reports the suspension
     * to client.e, and the next call clears it and passes cause to r_2.h.
     */
    override fun c(cause: Int) {
        val client = delegate as r_2
        val lock = client.n
        lock.lock()
        try {
            if (client.m) {
                client.m = false
                r_2.h(client, cause)
            } else {
                client.m = true
                client.e.onConnectionSuspended(cause)
            }
        } finally {
            lock.unlock()
        }
    }

    override fun d(bundle: Bundle?) {
        val client = delegate as r_2
        val lock = client.n
        lock.lock()
        try {
            // Same path as g, but with the fixed value s6.b_2.e instead of a passed result.
            client.l = s6.b_2.e
            r_2.i(client)
        } finally {
            lock.unlock()
        }
    }

    override fun e(): String? {
        return (delegate as PersistableBundle).getString("json_payload")
    }

    // True only when the pattern is non-empty and matches the whole sequence.
    fun matchesPattern(sequence: CharSequence, desc: B8.c_2): Boolean {
        val pattern = desc.b
        if (pattern.length == 0) {
            return false
        }
        val matcher = (delegate as c_2).a(pattern).matcher(sequence)
        // Example: pattern ab on abc passes lookingAt but fails matches, so the result is false.
        return if (matcher.lookingAt()) matcher.matches() else false
    }

    override fun g(result: s6.b_2) {
        val client = delegate as r_2
        val lock = client.n
        lock.lock()
        try {
            client.l = result
            r_2.i(client)
        } finally {
            lock.unlock()
        }
    }

    override fun getValue(): Any? {
        return (delegate as j_2).getValue()
    }

    fun setException(e: Exception) {
        val task = delegate as f_2<*>
        // Completion happens at most once: the first call marks b, stores e, wakes waiters on
        // task.a and runs g, and any later call throws after leaving the lock.
        synchronized(task.a) {
            if (!task.b) {
                task.b = true
                task.e = e
                (task.a as java.lang.Object).notifyAll()
                task.g()
                return
            }
        }
        throw IllegalStateException("Cannot set the error on a completed task.")
    }

    override fun i(): Boolean {
        return (delegate as PersistableBundle).containsKey("android_notif_id")
    }

    override fun j(): Long? {
        // getLong yields 0 rather than null when the key is absent.
        return (delegate as PersistableBundle).getLong("timestamp")
    }

    override fun k(collector: Ec.c_2, continuation: kc.c_2): Any? {
        return (delegate as j_2).k(collector, continuation)
    }

    override fun l(): Boolean {
        return com.onesignal.j_2.a(delegate as PersistableBundle)
    }

    // Writes the optional parcelable and sends it as a one-way transaction (code 1).
    override fun m(client: Any?, source: Any?) {
        val service: v6.b_2 = client as x6.d_2
        val completion = source as V6.i_2
        val api: com.google.android.gms.common.api.a_2 = x6.c_2.i
        val proxy: F6.a_2 = service.x() as x6.a_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.b)
        val marker = F6.c_2.a
        val data = delegate as p_2?
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        }
        try {
            proxy.a.transact(1, parcel, null, 1)
        } finally {
            // Recycled in finally, so the Parcel goes back to the pool even if transact throws,
            // and in that case completion.a is skipped.
            parcel.recycle()
        }
        completion.a(null)
    }

    override fun n(): Any? {
        return delegate as PersistableBundle
    }

    // Keeps the insets only while the layout fits system windows.
    override fun o(view: View, insets: X_2): X_2 {
        val layout = delegate as CollapsingToolbarLayout
        val animators: WeakHashMap<View, P> = H_2.a
        val newInsets: X_2? = if (layout.fitsSystemWindows) {
            insets
        } else {
            null
        }
        // Only a real change, including to or from null, triggers requestLayout, so repeated
        // dispatches with equal insets cause no relayout.
        if (!Objects.equals(layout.A, newInsets)) {
            layout.A = newInsets
            layout.requestLayout()
        }
        return insets.a.c()
    }

    override fun p(): Int? {
        // getInt gives 0 for a missing id, and i() tells that case apart from a stored 0.
        return (delegate as PersistableBundle).getInt("android_notif_id")
    }

    override fun r(timestamp: Long) {
        (delegate as PersistableBundle).putLong("timestamp", timestamp)
    }

    override fun s(jsonPayload: String?) {
        (delegate as PersistableBundle).putString("json_payload", jsonPayload)
    }

    constructor(bytes: ByteArray) {
        val length = bytes.size
        val copy = ByteArray(length)
        delegate = copy
        // The delegate is a separate copy, so later writes to the caller's array do not reach it.
        System.arraycopy(bytes, 0, copy, 0, length)
    }

    // Picks the initial delegate by kind; kind 7 leaves it unset.
    constructor(kind: Int) {
        when (kind) {
            2 -> delegate = V6.t_2<Any?>()
            7 -> {}
            8 -> delegate = f_2<Any?>()
            else -> delegate = c_2()
        }
    }

    constructor()
}
