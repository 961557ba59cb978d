package messaging

import android.os.Bundle
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Tasks

/** Continuations applied to a reply bundle. */
object ResponseContinuations {
    /** A reply that again names "google.messenger" carries no data and gives null; any other reply is passed on. */
    val INSTANCE = SuccessContinuation<Bundle, Bundle> { reply ->
        if (reply != null && reply.containsKey("google.messenger")) Tasks.forResult<Bundle>(null) else Tasks.forResult(reply)
    }
}
