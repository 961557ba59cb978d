package activityresult

import androidx.activity.result.ActivityResultCallback

/** Receives the result of a launched activity-result contract; the result hands on to [onResult]. */
fun interface ResultCallback<T> : ActivityResultCallback<T> {
    fun onResult(result: T)

    override fun onActivityResult(result: T) = onResult(result)
}
