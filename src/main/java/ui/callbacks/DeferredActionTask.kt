/*
 * Runs a single UI step on a target chosen by the integer type passed with it. Types 0 to 11 each
 * have their own case, and every other value starts an AnimatedIndicator's animator. The target
 * must have the class its case casts to, or run throws ClassCastException. Several cases only act
 * conditionally: missing bindings, missing layouts or a cleared pending flag make them do nothing.
 */
package ui.callbacks

import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.selnenia.alfa.features.chat.LiveChatFragment
import com.selnenia.alfa.ui.blocks.LoadingLayout
import com.selnenia.alfa.ui.widget.ProgressView
import app.binding.LinearProgressWebBinding
import app.binding.CoverageFragment
import app.dataroaming.ui.DataRoamingMoreInfoFragment
import com.selnenia.alfa.ui.anim.AnimatedIndicator
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.huawei.riemann.location.gwivdr.utils.KeepAliveManager

class DeferredActionTask(val type: Int, val view: Any) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val m = view as TextInputLayout
                // Nothing happens when the layout holds no edit text.
                m.editText?.requestLayout()
            }

            1 -> {
                val m = (view as CoverageFragment)

                // Resets the types spinner to its first entry.
                m.typesView.spinner.setSelection(0)
            }

            2 -> {
                (view as java.util.concurrent.atomic.AtomicBoolean).set(true)
            }

            3 -> {
                KeepAliveManager.a(view as KeepAliveManager)
            }

            4 -> {
                (view as Runnable).run()
            }

            5 -> {
                val v = (view as LoadingLayout)
                // loadingView must not have a parent yet, because ViewGroup.addView throws
                // IllegalStateException for a child that already has one.
                v.addView(v.loadingView)
                v.updateVisibility()
            }

            6 -> {
                val s = view as LiveChatFragment
                val binding = s.binding
                // Does nothing while the fragment has no binding.
                if (binding != null) {
                    val b = binding as LinearProgressWebBinding
                    b.progressBar.setVisibility(View.VISIBLE)
                }
            }

            7 -> {
                val bm = view as DataRoamingMoreInfoFragment
                val d = bm.loadingLayout
                // Skips the call when the fragment has no loading layout.
                if (d != null) d.showLoading()
            }

            8 -> {
                val chartView = (view as ProgressView)
                // Starts only if an animation was flagged as pending; otherwise nothing happens.
                if (chartView.pendingAnimation) {
                    chartView.startAnimation()
                }
            }

            9 -> {
                // Tell every operation of the transition that it has ended
                val m = view as List<*>
                // The check avoids building the log message unless verbose logging is enabled for
                // this tag.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                // Each element must be a one-argument function, and each one is called with the
                // whole list as its argument.
                for (op in m) {
                    (op as (Any?) -> Unit)(m)
                }

            }

            10 -> {
                val c = (view as CarouselLayoutManager)
                c.requestLayout()
            }

            11 -> {
                (view as Toolbar).showOverflowMenu()
            }

            else -> {
                (view as AnimatedIndicator).animator.start()
            }

        }
    }
}
