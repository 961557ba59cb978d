package Jd

import timber.log.Timber

/** Short name of Timber: `a_2.a` is its Forest, `a(message)` logs at debug level, g is tag, f a warning. */
class a_2 {
    object a {
        fun a(message: String) = Timber.d(message)

        /** Timber.tag: the next log call uses this tag. */
        fun g(tag: String) = Timber.tag(tag)

        /** Warns that a single-event LiveData has more than one observer. */
        fun f() = Timber.w("Multiple observers registered but only one will be notified of changes.")
    }
}
