/*
 * The injection entry point that NotificationNumberHiltFragment calls once per instance, passing
 * itself as a NotificationNumberFragment.
 */
package app.callbacks;

import com.selnenia.alfa.features.support.NotificationNumberFragment;

public interface NotificationNumberFragmentInjector
{
    void injectNotificationNumberFragment(final NotificationNumberFragment fragment);
}
