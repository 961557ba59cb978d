package app.mediautil;

/** The set of listeners a player notifies; an {@link Event} is what gets sent to each of them. */
public final class ListenerRegistry {

    private ListenerRegistry() {
    }

    /** Delivers one event to one listener. */
    public interface Event<T> {
        void invoke(T listener);
    }
}
