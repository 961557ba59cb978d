package app.pager

/** androidx.viewpager2.adapter.FragmentStateAdapter, the base of the screens' page adapters. */
typealias BasePagerAdapter = androidx.viewpager2.adapter.FragmentStateAdapter
