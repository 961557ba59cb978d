/*
 * Receives increment and decrement notices for a WindowCounter; only the increment callback
 * accepts null, and NoOpWindowCounterObserver does nothing for either.
 */
package app.window

import app.flow.window.WindowCounter

public interface WindowCounterObserver {
  public fun onCounterIncremented(incremented: WindowCounter?)

  public fun onCounterDecremented(windowCounter: WindowCounter)

  /**
   * Observer that ignores every counter change.
   */
  public object NoOpWindowCounterObserver : WindowCounterObserver {
    override fun onCounterIncremented(incremented: WindowCounter?) {
    }

    override fun onCounterDecremented(windowCounter: WindowCounter) {
    }
  }
}
