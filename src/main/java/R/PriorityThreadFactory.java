/*
 * Creates threads that take their name and Android process priority from the factory's fields.
 * Each thread applies that priority to itself when it starts running.
 */
package R;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public String name;
    public int priority;

    @Override
    public final Thread newThread(Runnable newRunnable) {
        return new PriorityThread(newRunnable, this.name, this.priority);
    }

    public static final class PriorityThread extends Thread {
        public final int priority;

        public PriorityThread(Runnable newRunnable, String tag, int priority) {
            super(newRunnable, tag);
            this.priority = priority;
        }

        @Override
        public final void run() {
            // Process.setThreadPriority acts on the calling thread, so it is called here inside
            // run, on the new thread, before the task body starts.
            Process.setThreadPriority(priority);
            super.run();
        }
    }
}
