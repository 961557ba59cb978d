package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/** Runs the action for each loading state of the live data while this fragment's view is alive. */
fun <T> Fragment.observeLoading(liveData: LiveData<T>?, action: (T) -> Unit) {
    liveData?.observe(viewLifecycleOwner) { action(it) }
}
