/*
 * Dialog click listener that passes a callback to k1_2.L, and that callback resumes the waiting
 * coroutine with the Boolean it receives.
 */
package app.launch

import android.content.DialogInterface

import com.onesignal.k1_2

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class NotificationPromptClickListener(
    private val callback: CancellableContinuation<Boolean>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        k1_2.L(NotificationPromptCallback(callback))
    }

    class NotificationPromptCallback(
        private val callback: CancellableContinuation<Boolean>
    ) : k1_2.r_2 {
        override fun a(b: Boolean) {
            // The Boolean goes to the suspended caller unchanged.
            callback.resume(b)
        }
    }
}
