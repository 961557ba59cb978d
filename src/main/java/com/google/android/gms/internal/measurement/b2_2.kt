package com.google.android.gms.internal.measurement

import android.content.ContentResolver
import android.net.Uri

/** The configuration content loader's source: a is the resolver, b the provider's uri, i the projection. */
class b2_2(@JvmField val a: ContentResolver, @JvmField val b: Uri) {
    companion object {
        @JvmField
        val i = arrayOf("key", "value")
    }
}
