package app.pager

import androidx.viewpager.widget.ViewPager

/**
 * The page listener the shop's section pager adds. Its callers give it nothing to act on, so it
 * keeps ViewPager's defaults.
 */
class ActivityLauncher : ViewPager.SimpleOnPageChangeListener()
