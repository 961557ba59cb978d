package app.logging

import timber.log.Timber

/** Tagged debug log lines: tag() names the next line's source, d() and log() write it through Timber. */
object AppLog {
    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun d(message: String) {
        Timber.d(message)
    }

    fun log(message: String) {
        Timber.d(message)
    }
}
