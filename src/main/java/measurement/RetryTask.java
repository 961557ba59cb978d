/*
 * Posts manager.scheduleNext to the main looper, so it runs on the main thread whatever thread
 * calls schedule.
 */
package measurement;

import android.os.Handler;
import android.os.Looper;

/** Sends the TriggerManager's next waiting request after a delay. */
public class RetryTask {
    private final TriggerManager manager;
    private final TriggerContext context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RetryTask(TriggerManager manager, TriggerContext context) {
        this.manager = manager;
        this.context = context;
    }

    public void schedule(long delayMillis) {
        // Drops any earlier pending run, so back-to-back calls fire scheduleNext once, after the
        // latest delay.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(manager::scheduleNext, delayMillis);
    }
}
