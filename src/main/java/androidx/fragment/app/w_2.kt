package androidx.fragment.app

/** androidx.fragment.app.FragmentManager. */
typealias w_2 = FragmentManager
