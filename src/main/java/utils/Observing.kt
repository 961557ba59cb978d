package utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Runs [action] with each non-null value of [liveData] while this fragment's view lives.
 */
fun <T : Any> Fragment.observe(liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { value -> value?.let(action) }
}

/**
 * Runs [action] with each value of [liveData], null included, while this fragment's view lives.
 * A null [liveData] registers nothing.
 */
fun <T> Fragment.observeNullable(liveData: LiveData<T>?, action: (T) -> Unit) {
    liveData?.observe(viewLifecycleOwner) { value -> action(value) }
}

/** Error consumer for subscriptions that have no error handling of their own: logs the error. */
val defaultErrorHandler: Consumer<Throwable> = Consumer { error -> Timber.e(error) }
