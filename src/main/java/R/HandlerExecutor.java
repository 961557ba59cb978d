/*
 * Adapts an Android Handler to the Executor interface, so each submitted command is posted to the
 * handler's queue and runs on its looper thread.
 */
package R;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        if (command == null) {
            // Throwing null raises a NullPointerException, so a null command fails at once instead
            // of being posted.
            throw null;
        } else if (!this.handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
