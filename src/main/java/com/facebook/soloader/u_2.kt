package com.facebook.soloader

/** com.facebook.soloader.SoLoaderULError; a is getSoName. */
typealias u_2 = SoLoaderULError

val SoLoaderULError.a: String?
    get() = soName
