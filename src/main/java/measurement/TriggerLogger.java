package measurement;

import android.util.Log;

/** The TriggerManager's log, with one channel for warnings and one for errors. */
public class TriggerLogger {
    public final Channel warnings = new Channel(Log.WARN);
    public final Channel errors = new Channel(Log.ERROR);

    /** A value as it is written into a log line. */
    public static Object wrap(Object value) {
        return String.valueOf(value);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void report(Object value, String message) {
            Log.println(priority, "TriggerManager", message + ": " + value);
        }

        public void reportPair(Object first, Object second, String message) {
            Log.println(priority, "TriggerManager", message + ": " + first + ", " + second);
        }

        public void reportTriple(String message, Object first, Object second, Object third) {
            Log.println(priority, "TriggerManager", message + ": " + first + ", " + second + ", " + third);
        }
    }
}
