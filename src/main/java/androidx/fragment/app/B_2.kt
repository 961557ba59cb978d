package androidx.fragment.app

/** androidx.fragment.app.FragmentPagerAdapter. */
typealias B_2 = FragmentPagerAdapter
