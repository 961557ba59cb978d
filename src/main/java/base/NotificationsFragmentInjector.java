package base;

import com.selnenia.alfa.features.notifications.NotificationsFragment;

/**
 * Component entry point that injects a NotificationsFragment.
 */
public interface NotificationsFragmentInjector {
    void inject(NotificationsFragment fragment);
}
