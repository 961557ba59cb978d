package app.insets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat

@Suppress("WeakerAccess")
public class SystemBarsLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  var insetsToHandle: Int = 0

  var deviceInsets: WindowInsetsCompat? = null
    internal set

  var handleStatusBar = false

  var consumeInsets = false

  /**
   * Height of the status bar taken from [deviceInsets], or 0 when no insets are known.
   */
  val deviceStatusBarHeight: Int
    get() = deviceInsets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0

  /** Actions to run after the window insets have been applied. */
  lateinit var afterWindowInsetsApplied: MutableList<() -> Unit>

  /**
   * When set, views added to this layout are added to [content] instead.
   */
  @Volatile
  var addToContent: Boolean = false

  /** Queues [action] once; the queued entry removes itself after it has run. */
  fun addAfterWindowInsetsApplied(action: () -> Unit) {
    // Starts as a placeholder so the lambda below can refer to itself; remove() then finds this
    // exact wrapper.
    var dispatchAndRemoveAction: () -> Unit = {}
    dispatchAndRemoveAction = {
      action()
      afterWindowInsetsApplied.remove(dispatchAndRemoveAction)
    }
    // Throws if afterWindowInsetsApplied has not been assigned yet. Queuing the same action twice
    // adds two separate entries.
    afterWindowInsetsApplied.add(dispatchAndRemoveAction)
  }

  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
    // With addToContent set, child 0 must already exist and be a FrameLayout, or the cast fails.
    if (addToContent) {
      (content as FrameLayout).addView(child, index, params)
    } else {
      super.addView(child, index, params)
    }
  }

  /**
   * Child order is fixed: content at 0, status bar at 1, navigation bar at 2.
   */
  val content: View
    get() = getChildAt(0)

  val statusBar: View
    get() = getChildAt(1)

  val navigationBar: View
    get() = getChildAt(2)

  fun setColors(colors: BarColors) {
    setStatusBarColor(colors.statusBarColor)
    setNavigationBarColor(colors.navigationBarColor)
  }

  fun setNavigationBarColor(bottomBarColor: Int) {
    navigationBar.setBackgroundColor(bottomBarColor)
  }

  fun setStatusBarColor(topBarColor: Int) {
    statusBar.setBackgroundColor(topBarColor)
  }

  // The three children that the getters above name: content, then the status and navigation bar
  // views (sized from the insets by the listener). Later views go into the content.
  init {
    super.addView(FrameLayout(context), 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    super.addView(View(context), 1, LayoutParams(LayoutParams.MATCH_PARENT, 0, android.view.Gravity.TOP))
    super.addView(View(context), 2, LayoutParams(LayoutParams.MATCH_PARENT, 0, android.view.Gravity.BOTTOM))
    afterWindowInsetsApplied = mutableListOf()
    addToContent = true
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this, app.dispatch.TaggedListener(0, this))
  }
}
