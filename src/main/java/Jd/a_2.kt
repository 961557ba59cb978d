package Jd

import timber.log.Timber

/** Short name of Timber: `a_2.a` is its Forest, `a(message)` logs at debug level. */
class a_2 {
    object a {
        fun a(message: String) = Timber.d(message)
    }
}
