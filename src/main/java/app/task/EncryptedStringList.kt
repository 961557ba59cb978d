/*
 * Serves two roles through three untyped slots. As a property delegate, it keeps a string list as
 * one encrypted, separator-joined preference value. As transcoder i, it turns a drawable resource
 * into a byte-array resource. The casts succeed only for the matching constructor: the delegate
 * operators need the two-argument form, and i needs suitable three-argument slots.
 */
package app.task

import B4.w_2
import I4.e_2
import N4.a_2
import N4.b_2
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.security.decrypt
import app.security.encrypt
import N4.c_2 as h1_2
import app.crypto2.StringCipher
import app.preferences.PreferenceEntry
import kotlin.reflect.KProperty
import z4.g_2

/**
 * Holds either a preference, its cipher and a separator for an encrypted string list,
 * or a bitmap pool and two transcoders for [i].
 */
class EncryptedStringList : b_2<Drawable, ByteArray> {

    val first: Any?
    val second: Any?
    val third: Any?

    constructor(pref: PreferenceEntry, encryptor: StringCipher) {
        this.first = pref
        this.second = encryptor
        this.third = ","
    }

    constructor(first: Any?, second: Any?, third: Any?) {
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Decrypts and splits on the separator. An empty decrypted string gives an empty list rather
     * than one empty item, and an item containing a comma reads back as several items, for example
     * ["a,b"] becomes ["a","b"].
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): List<String> =
        ((first as PreferenceEntry).get() as String).decrypt(second as StringCipher)
            .takeIf { it.isNotEmpty() }?.split(third as String)
            ?: emptyList()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: List<String>) {
        val encrypted = value.joinToString(separator = third as String).encrypt(second as StringCipher)
        (first as PreferenceEntry).set(encrypted)
    }

    @Suppress("UNCHECKED_CAST")
    override fun i(resource: w_2<Drawable>, options: g_2): w_2<ByteArray>? {
        val drawable = resource.get()
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val bitmapResource = e_2.e(first as C4.c_2, bitmap)
            return (second as a_2).i(bitmapResource, options)
        }
        if (drawable is M4.c_2) {
            return (third as h1_2).i(resource as w_2<M4.c_2>, options)
        }
        return null
    }
}
