package measurement;

import java.util.Set;

/** What a TriggerManager works for: the app's id and the trigger flags that are on. */
public class TriggerContext {
    public final Config config;
    private final Metadata metadata;

    public TriggerContext(String appId, Set<String> enabledFlags) {
        this.metadata = new Metadata(appId);
        this.config = new Config(enabledFlags);
    }

    public Metadata metadata() {
        return metadata;
    }

    public static final class Config {
        private final Set<String> enabledFlags;

        Config(Set<String> enabledFlags) {
            this.enabledFlags = enabledFlags;
        }

        /** appId may be null for the flags that hold for every app. */
        public boolean isEnabled(String appId, String flag) {
            return enabledFlags.contains(flag);
        }
    }

    public static final class Metadata {
        private final String appId;

        Metadata(String appId) {
            this.appId = appId;
        }

        public String appId() {
            return appId;
        }
    }
}
