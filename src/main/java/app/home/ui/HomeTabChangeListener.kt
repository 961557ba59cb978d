/*
 * Reacts to the home ViewPager settling on a page. It gives a short vibration, then shows the
 * progress of the offer at that position, taken from the list given at construction.
 */
package app.home.ui

import android.os.Build
import android.os.Vibrator
import androidx.viewpager.widget.ViewPager
import com.selnenia.alfa.databinding.FragmentHomeBinding as HomeBinding
import app.model.ProgressItem
import com.selnenia.alfa.features.home.HomeFragment
import haptics.VibrationEffects

class HomeTabChangeListener(
    private val fragment: HomeFragment,
    private val offers: List<ProgressItem>,
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
    }

    override fun onPageSelected(position: Int) {
        // From API 26 a vibration effect object is used. Older versions take a plain duration of
        // 10 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fragment.vibrator.vibrate(VibrationEffects.shortEffect())
        } else {
            @Suppress("DEPRECATION")
            fragment.vibrator.vibrate(10)
        }
        (fragment.binding as HomeBinding?)?.let { binding ->
            try {
                // A position past the end of offers, such as 3 when only three items exist, throws
                // and is ignored. The progress view then keeps what it showed before.
                val progressItem: ProgressItem = offers[position]
                HomeFragment.updateProgress(
                    binding.progress,
                    progressItem,
                )
            } catch (e: IndexOutOfBoundsException) {
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
