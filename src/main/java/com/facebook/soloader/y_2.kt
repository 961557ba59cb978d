package com.facebook.soloader

/** com.facebook.soloader.UnpackingSoSource; c is getName, e is prepare(flags). */
typealias y_2 = UnpackingSoSource

fun UnpackingSoSource.c(): String = name

fun UnpackingSoSource.e(flags: Int) = UnpackingSoSourceAccess.prepare(this, flags)
