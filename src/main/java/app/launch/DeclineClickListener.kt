/*
 * Dialog click listener that lets the splash flow continue without a connection and resumes the
 * waiting coroutine with false.
 */
package app.launch

import android.content.DialogInterface

import com.selnenia.alfa.features.launch.SplashFragment

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class DeclineClickListener(
    private val fragment: SplashFragment,
    private val callback: CancellableContinuation<Boolean>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.proceedIgnoreConnection()
        // The view model is told first, and only then does the suspended caller receive false.
        callback.resume(false)
    }
}
