package com.facebook.imagepipeline.producers

/**
 * A merged helper class: a starts a StringBuilder with the text, b adds the second throwable to the
 * first as suppressed (kotlin.ExceptionsKt.addSuppressed). Loaders extend it.
 */
open class f0_2 {
    companion object {
        @JvmStatic
        fun a(text: String): StringBuilder = StringBuilder(text)

        @JvmStatic
        fun b(throwable: Throwable, other: Throwable) = throwable.addSuppressed(other)
    }
}
