package app.features.observe

import androidx.lifecycle.Observer
import app.injection2.BaseFragment

/**
 * Observer of an event that a fragment's view observes: every value, null included, goes to the
 * action. The fragment's view lifecycle decides how long it is observed.
 */
class FragmentResultObserver<T>(
    val fragment: BaseFragment<*>,
    private val action: (Any?) -> Any?,
) : Observer<T> {
    override fun onChanged(value: T) {
        action(value)
    }
}
