/*
 * Bundles several unrelated helpers in one class: the constructor chosen fixes what host and state
 * hold (a roaming helper pair, a registry, a pager with a reusable Rect, a context with an object
 * pool, or an edit text with its emoji helper). Each method casts host or state to its expected
 * type, so calling it on an instance built by another constructor throws ClassCastException.
 */
package app.input

import android.content.Context
import android.graphics.Rect
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.emoji2.text.c_2
import androidx.viewpager.widget.ViewPager
import app.pool.ObjectPool
import app.roaming.RoamingHelper
import app.views.DataRoamingBinding
import app.views.ViewInsets
import app.views.WindowInsetsCompat
import basic.BasicStep
import com.onesignal.h1_2
import emoji.EditTextHelper
import emoji.EmojiWatcher
import emoji.WrappingInputConnection
import emoji.WrappingKeyListener
import guards.Guards
import limits.LimitStep
import pooled.PoolStep
import registry.Registry
import steps.ContextStep
import steps.Step
import steps.StepChain
import styles.StyleableAttrs
import validation.Validation
import java.util.HashMap
import kotlin.math.min

class InputHelper private constructor(
    // Selects which constructor variant built this instance
    private val kind: Int,
    private var host: Any?,
    private var state: Any?,
)
    : DataRoamingBinding {

    /**
     * The registry is checked before being stored; state stays null.
     */
    constructor(b: Registry) : this(1, null, null) {
        HashMap<Any, Any>()
        HashMap<Any, Any>()
        Validation.checkPresent(b)
        host = b
    }
    constructor(c: RoamingHelper, v: RoamingHelper) : this(0, c, v)
    constructor(c: ViewPager): this(2, Rect(), c)
    constructor(b: EditText): this(4, b, EditTextHelper(b))
    /**
     * The pool is seeded with the application's source directory before createInterceptors can
     * share it.
     */
    constructor(b: Context): this(3, b, ObjectPool()) { (state as ObjectPool).addSourcePath(b.applicationInfo.sourceDir) }

    /**
     * Builds six steps in array order; ContextStep and PoolStep share one pool, and the first and
     * fifth entries are separate h1_2 instances.
     */
    fun createInterceptors(): StepChain {
        val first = h1_2()
        val context = host as Context
        val pool = state as ObjectPool
        val steps = arrayOf<Step>(
            first,
            ContextStep(context, pool),
            LimitStep(15),
            BasicStep(),
            h1_2(),
            PoolStep(context, 2, pool),
        )
        return StepChain(steps)
    }

    /**
     * Number listeners pass through, and null or already wrapped ones are returned as is, so
     * nothing is wrapped twice.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return when (listener) {
            is NumberKeyListener -> listener
            is WrappingKeyListener, null -> listener
            else -> WrappingKeyListener(listener)
        }
    }

    /**
     * The flag defaults to enabled when the attribute is absent; the typed array is recycled in
     * finally even if reading throws.
     */
    fun readStyledAttributes(attrs: AttributeSet?, defStyleAttr: Int) {

        val style = (host as EditText).context.obtainStyledAttributes(attrs, StyleableAttrs.editText, defStyleAttr, 0)
        var enabled = true
        try {
            // Attribute index 14 holds the emoji-enabled flag
            if (style.hasValue(14)) {
                enabled = style.getBoolean(14, true)
            }
        } finally {
            style.recycle()
        }

        setEmojiEnabled(enabled)
    }

    /**
     * Null yields null, and an existing wrapper is reused rather than nested.
     */
    fun wrapInputConnection(
        inputConnection: InputConnection?,
        outAttrs: EditorInfo?
    ): WrappingInputConnection? {
        val c = state as EditTextHelper
        return if (inputConnection == null)
            null
        else {
            when (inputConnection) {
                is WrappingInputConnection -> inputConnection
                else -> WrappingInputConnection(c.impl.editText, inputConnection, outAttrs)
            }
        }
    }

    /**
     * A no-op when unchanged. Any change first removes a registered init callback from compat.b
     * under its write lock; only enabling then refreshes the text through EmojiWatcher.
     */
    fun setEmojiEnabled(enabled: Boolean) {
        val watcher = (state as EditTextHelper).impl.textWatcher
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                val compat = c_2.a()
                val callback = watcher.initCallback
                Guards.notNull(callback, "initCallback cannot be null")
                val lock = compat.a
                lock.writeLock().lock()
                try {
                    compat.b.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = enabled
            if (enabled) {
                val loadState = c_2.a().b()
                EmojiWatcher.refresh(watcher.editText, loadState)
            }
        }
    }

    /**
     * Insets the pager itself consumes never reach its children.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        var insets = ViewInsets.applyToView(v, insets)
        if (insets.impl.isConsumed()) {
            return insets
        }
        // Each side becomes the smallest of the pager's and every child's value; all children get
        // the same original insets. Example: left 24 with children reporting 24 and 0 yields left
        // 0.
        val l = insets.leftInset()
        val b = host as Rect
        b.left = l
        b.top = insets.topInset()
        b.right = insets.rightInset()
        b.bottom = insets.bottomInset()
        val host = state as ViewPager
        for (i in 0 until host.childCount) {
            val child = host.getChildAt(i)
            val childInsets = ViewInsets.dispatchToView(child, insets)
            b.left = min(childInsets.leftInset(), b.left)
            b.top = min(childInsets.topInset(), b.top)
            b.right = min(childInsets.rightInset(), b.right)
            b.bottom = min(childInsets.bottomInset(), b.bottom)
        }
        return insets.withInsets(b.left, b.top, b.right, b.bottom)
    }

    /**
     * Only kind 0, the RoamingHelper pair, prints host and state.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> "OSOutcomeSource{" + "directBody=" + host + ", indirectBody=" + state + '}'
            else -> super.toString()
        }
    }
}
