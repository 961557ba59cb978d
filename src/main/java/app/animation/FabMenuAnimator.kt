package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import plans.ConsumerSubscriber
import com.selnenia.alfa.R
import com.onesignal.h1_2
import ui.callbacks.AnimationTargetListener

/**
 * Animates the children of a FAB container; the child tagged "parentFAB" is excluded and keeps its
 * own state.
 */
class FabMenuAnimator(private val parentView: ViewGroup) {
    val container = parentView


    var menuOpen = false

    // animations started by open() and close() that may still be running
    private val runningAnimators = ArrayList<Animator>()

    // callback to the application when menu open (true) or closed(false)
    var callback: (Boolean) -> Unit = {}//Ignore Boolean

    /**
     * Filled once in init, so children added to the container later are never animated.
     */
    val hiddenViews: ArrayList<View>

    init {
        // pull out all of the in-menu views from the container for animating
        val views = (0 until container.childCount).map { container.getChildAt(it) }
        hiddenViews = ArrayList(views.filter { it.tag != "parentFAB" })

        // hide the menus from view when creating the parent
        hiddenViews.forEach {
            // Starting at alpha 0 and GONE matches the state close() leaves each view in.
            it.alpha = 0f
            it.visibility = View.GONE
        }

        // make the container background transparent
        container.setBackgroundColor(Color.parseColor("#00FFFFFF"))
    }

    companion object {
        fun getBackgroundAlphaAnimator(
            view: View,
            startAlpha: Int,
            endAlpha: Int
        ): ValueAnimator {
            // extract the RGB values of the container's background colour
            val containerBack = view.background as ColorDrawable
            // Only RGB is kept; the alpha comes from the animator, so the current alpha is
            // discarded.
            val colorValue = containerBack.color
            val colorRed = Color.red(colorValue)
            val colorGreen = Color.green(colorValue)
            val colorBlue = Color.blue(colorValue)

            // background alpha of the container
            val backgroundAnimator = ValueAnimator.ofInt(startAlpha, endAlpha)
            backgroundAnimator.duration = 500
            backgroundAnimator.addUpdateListener(
                BackgroundColorUpdateListener(
                    view,
                    colorRed,
                    colorGreen,
                    colorBlue
                )
            )

            return backgroundAnimator
        }
    }

    /** Opens the menu when closed, closes it when open. */
    fun toggle() = if (menuOpen) close() else open()

    /** Shows the menu views and makes the container catch taps that close it. */
    fun open() {
        runningAnimators.forEach { it.cancel() }
        runningAnimators.clear()
        hiddenViews.forEach { view ->
            view.visibility = View.VISIBLE
            view.alpha = 1f
        }
        val backgroundAnimator = getBackgroundAlphaAnimator(container, 0, 180)
        runningAnimators.add(backgroundAnimator)
        backgroundAnimator.start()
        container.setOnClickListener { close() }
        menuOpen = true
        callback(true)
    }

    /** Perform the animation to close the FAB menu **/
    fun close() {
        // close the menu
        hiddenViews.forEach { view ->
            // create the variables that describe how the menu should close
            val translationYAnimator = ValueAnimator.ofInt(
                h1_2.z(view.translationY),
                (0 * Resources.getSystem().displayMetrics.density).toInt()
            )
            translationYAnimator.duration = 500
            translationYAnimator.addUpdateListener(AnimationTargetListener(1, view))

            // Built once per hidden view, so with three children three animators drive the same
            // container background.
            val backgroundAnimator = getBackgroundAlphaAnimator(container, 180, 0)

            val alphaAnimator = ValueAnimator.ofFloat(1f, 0f)
            alphaAnimator.duration = 500
            alphaAnimator.addUpdateListener(ConsumerSubscriber(2, view))
            // An end value of 0f is at the hide threshold, so the view becomes GONE when the fade
            // ends.
            alphaAnimator.addListener(HideViewOnFadeListener(view, 0f))

            val set = AnimatorSet()
            set.playTogether(translationYAnimator, backgroundAnimator, alphaAnimator)
            runningAnimators.add(set)
            set.start()
        }

        // make the view unclickable and transparent
        container.setOnClickListener(null)
        // setOnClickListener makes a view clickable even when given null, so this must come after
        // it.
        container.isClickable = false
        // Applied immediately; the background animators started above keep setting the colour each
        // frame until they finish.
        container.setBackgroundColor(J.a_2.b(container.context, R.color.colorTabTransparent))

        // State and callback update synchronously, before the animations have finished.
        menuOpen = false
        callback(false)
    }

}
