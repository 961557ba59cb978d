/*
 * A ViewPager whose runnable advances one page with smooth scrolling, wrapping from the last page
 * back to the first.
 */
package com.selnenia.alfa.ui.viewpager

import androidx.viewpager.widget.ViewPager as BasePager

import android.content.Context
import android.util.AttributeSet

class RTLBannerViewPager(context: Context, attrs: AttributeSet?) : BasePager(context, attrs) {
    var interval: Long = 3000

    val bannerRunnable: Runnable = Runnable {
        if (adapter?.getCount() != null && adapter?.getCount() != 0) {
            // With 5 pages, item 4 goes to (4+1)%5 = 0; the check above keeps the divisor nonzero.
            setCurrentItem((currentItem + 1) % (adapter?.getCount() ?: 1), true)
        }
        START_INDEX
    }

    companion object {
        @JvmField
        val START_INDEX = 0
    }
}
