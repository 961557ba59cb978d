package com.google.android.gms.internal.measurement

import android.content.Context
import locale.LocaleContextWrapper

/** The locale context wrapper under its short name: d is wrap. */
class M_2(base: Context) : LocaleContextWrapper(base) {
    fun d(): Context = wrap()
}
