package com.onesignal

/** OneSignal's AlertDialogPrepromptForAndroidSettings; a_2 is its Callback, a = onAccept, b = onDecline. */
object d_2 {
    interface a_2 : AlertDialogPrepromptForAndroidSettings.Callback {
        fun a()
        fun b()
        override fun onAccept() = a()
        override fun onDecline() = b()
    }
}
