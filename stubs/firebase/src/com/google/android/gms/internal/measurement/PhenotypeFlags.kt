// Stand-in for the phenotype flags of Google Analytics' measurement SDK (play-services-measurement;
// Maven Central does not serve it), under their short names: each holder's b supplies its flag
// set, and the flag readers give the flags' default values (off, zero).
package com.google.android.gms.internal.measurement

import com.google.common.base.Supplier

class C5_2 { fun c(): Boolean = false }
class c5_2 { fun c(): Boolean = false }
class y4_2 { fun d(): Boolean = false }
class s4_2 {
    fun i(): Long = 0L
    fun X(): Boolean = false
}
class R4_2 { fun c(): Boolean = false }
class K4_2 { fun a(): Boolean = false }

object D5_2 { @JvmField val b: Supplier<C5_2> = Supplier { C5_2() } }
object Z4_2 { @JvmField val b: Supplier<c5_2> = Supplier { c5_2() } }
object v4_2 { @JvmField val b: Supplier<y4_2> = Supplier { y4_2() } }
object p4_2 { @JvmField val b: Supplier<s4_2> = Supplier { s4_2() } }
object S4_2 { @JvmField val b: Supplier<R4_2> = Supplier { R4_2() } }
object H4_2 { @JvmField val b: Supplier<K4_2> = Supplier { K4_2() } }
