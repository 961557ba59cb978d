package app.push

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** Requests handed to a bound messaging service. */
object ServiceBinding {
    /** One intent to handle; [completion] is told once the service has handled it. */
    class Request(val intent: Intent) {
        val completion = TaskCompletionSource<Void?>()
    }
}
