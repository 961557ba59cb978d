package observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/** Runs the action for each value of the live data while this fragment's view is alive. A null live data is not observed. */
fun <T> Fragment.observeResult(liveData: LiveData<T>?, action: (T) -> Unit) {
    liveData?.observe(viewLifecycleOwner) { action(it) }
}
