package measurement;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.function.Consumer;

/** Registers measurement triggers and keeps those that must be retried. */
public class TriggerManager {
    /** The TriggerContext the manager works for. */
    public Object owner;
    /** True while a registration is under way. */
    public boolean isRegistering;
    /** Set when the last failure said that background work is restricted. */
    public boolean backgroundRestricted;
    /** The wait before the next retry, in seconds. */
    public int retryDelaySeconds = 1;
    public RetryTask retryTask;

    private final Queue<TriggerRequest> pending = new ArrayDeque<>();
    private final TriggerLogger logger = new TriggerLogger();
    private final Storage storage = new Storage();
    private final Consumer<TriggerRequest> registrar;

    /** registrar sends one request to the measurement service. */
    public TriggerManager(TriggerContext owner, Consumer<TriggerRequest> registrar) {
        this.owner = owner;
        this.registrar = registrar;
    }

    public void checkState() {
        if (owner == null) {
            throw new IllegalStateException("TriggerManager has no context");
        }
    }

    public TriggerLogger logger() {
        return logger;
    }

    public Queue<TriggerRequest> pendingQueue() {
        return pending;
    }

    public Storage storage() {
        return storage;
    }

    /** Sends the next waiting request, if there is one. */
    public void scheduleNext() {
        TriggerRequest next = pending.poll();
        isRegistering = next != null;
        if (next != null) {
            registrar.accept(next);
        }
    }

    /** The times of the requests that were dropped, by request id. */
    public static final class Storage {
        private final Map<String, Long> triggerTimes = new HashMap<>();

        public Map<String, Long> loadTriggerTimes() {
            return new HashMap<>(triggerTimes);
        }

        public void saveTriggerTimes(Map<String, Long> times) {
            triggerTimes.clear();
            triggerTimes.putAll(times);
        }
    }
}
