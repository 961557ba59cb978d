/*
 * Builds the shared executors once, in a static initializer: a background pool, a single-thread
 * scheduler and an ImmediateExecutor. The background pool is a ThreadPoolExecutor sized by
 * PlatformExecutors when java.runtime.name contains "android", and a cached thread pool otherwise.
 * Task reads background and mainExecutor from INSTANCE, and ImmediateExecutor sends its overflow
 * work to that same background pool.
 */
package app.tasks2;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    public static final TaskExecutors INSTANCE;

    public final ExecutorService background;
    public final ScheduledExecutorService scheduler;
    public final ImmediateExecutor mainExecutor;

    // Runs commands inline on the calling thread; past 15 nested calls it hands them to the background pool.
    public static final class ImmediateExecutor implements Executor {
        /**
         * Per-thread nesting count, where an absent entry means zero; decrementDepth removes the
         * entry once the count falls back to zero, so no value is left on an idle thread.
         */
        public ThreadLocal<Integer> depth;
        @Override
        public final void execute(Runnable command) {
            int newDepth = 1;
            Integer currentDepth = depth.get();
            if (currentDepth != null) {
                newDepth = 1 + currentDepth.intValue();
            }

            depth.set(newDepth);
            try {
                // Example: a command that keeps calling execute from inside itself runs inline
                // through depth 15; the sixteenth nested call is queued on the background pool,
                // where the count is kept per thread.
                if (newDepth <= 15) {
                    command.run();
                } else {
                    TaskExecutors.INSTANCE.background.execute(command);
                }
            } finally {
                decrementDepth();
            }
        }
        public final void decrementDepth() {
            int newDepth;
            Integer currentDepth = depth.get();
            if (currentDepth != null) {
                newDepth = currentDepth.intValue() - 1;
            } else {
                newDepth = 0;
            }

            if (newDepth == 0) {
                depth.remove();
            } else {
                depth.set(newDepth);
            }
        }
    }

    public TaskExecutors() {
        ExecutorService executorService;
        String jvm = System.getProperty("java.runtime.name");
        if (jvm != null && jvm.toLowerCase(Locale.US).contains("android")) {
            PlatformExecutors platform = PlatformExecutors.INSTANCE;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ThreadPoolExecutor threadPoolExecutor =
                    new ThreadPoolExecutor(PlatformExecutors.CORE_POOL_SIZE, PlatformExecutors.MAX_POOL_SIZE, 1, timeUnit, new LinkedBlockingQueue());

            // Lets even core threads exit after the one-second keep-alive, so an idle pool can
            // shrink to zero threads.
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            executorService = threadPoolExecutor;
        } else {
            executorService = Executors.newCachedThreadPool();
        }
        background = executorService;
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        ImmediateExecutor immediateExecutor = new ImmediateExecutor();
        immediateExecutor.depth = new ThreadLocal<>();
        this.mainExecutor = immediateExecutor;
    }

    static {
        TaskExecutors instance = new TaskExecutors();
        INSTANCE = instance;
    }
}
