/*
 * Static one-line wrappers over platform calls, for setting stable insets on a
 * WindowInsets.Builder and a notification delegate on a NotificationManager.
 */
package app.compat;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class CompatHelper
{
    public static void applyStableInsets(final WindowInsets.Builder builder, final Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }
    
    public static void setGmsNotificationDelegate(final NotificationManager notificationManager) {
        // Names the Google Play services package as the delegate allowed to post notifications for
        // this app.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }
}
