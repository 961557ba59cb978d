package androidx.fragment.app

/** androidx.fragment.app.FragmentStatePagerAdapter. */
typealias E_2 = FragmentStatePagerAdapter
