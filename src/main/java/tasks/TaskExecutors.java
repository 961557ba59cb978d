/*
 * Holds a process-wide instance whose executor posts runnables to the main thread's Looper, plus
 * pool sizes derived from the processor count.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final int corePoolSize;
    public static final TaskExecutors instance = new TaskExecutors();
    public final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
    public static final int maxPoolSize;

    public static final class MainThreadExecutor implements Executor {
        @Override
        public final void execute(Runnable runnable) {
            // Creates a Handler on each call, and post only queues the runnable, so execute
            // returns before the runnable runs.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    static {
        int processors = Runtime.getRuntime().availableProcessors();
        // With 4 processors this gives a core size of 5 and a maximum of 9.
        corePoolSize = processors + 1;
        maxPoolSize = (processors * 2) + 1;
    }

}
