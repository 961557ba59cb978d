/*
 * Runs the one-time injection step for two activity bases. Index 0 handles MapHiltActivity as a
 * MapActivity; every other index handles NotificationsHiltBase as a NotificationsActivity. Each
 * branch casts the target, returns if its injected flag is already set, and otherwise sets the
 * flag and casts generatedComponent() to the matching injector. It then calls getClass() on the
 * injector, which throws NullPointerException on a null component.
 */
package app.callbacks;

import app.contextaware.InjectionCallback;
import app.injection2.BaseActivity;
import app.notifications.NotificationsHiltBase;
import app.notifications.NotificationsInjector;
import com.selnenia.alfa.features.notifications.NotificationsActivity;
import com.selnenia.alfa.features.support.MapActivity;

public final class SupportInjectorDispatcher implements InjectionCallback
{
    /**
     * Only 0 has its own branch; any other value, for example 1 or -1, reaches the notifications
     * default.
     */
    public final int injectorIndex;
    public final BaseActivity target;
    
    public SupportInjectorDispatcher(final BaseActivity target, final int injectorIndex) {
        this.injectorIndex = injectorIndex;
        this.target = target;
    }
    
    @Override
    public final void inject() {
        // no members are injected; the casts still check the types
        switch (this.injectorIndex) {
            case 0: {
                final MapHiltActivity mapHiltActivity = (MapHiltActivity)this.target;
                if (!mapHiltActivity.injected) {
                    mapHiltActivity.injected = true;
                    final MapActivityInjector injector = (MapActivityInjector)mapHiltActivity.generatedComponent();
                    final MapActivity activity = (MapActivity)mapHiltActivity;
                    injector.getClass();
                }
                return;
            }
            default: {
                final NotificationsHiltBase notificationsHiltBase = (NotificationsHiltBase)this.target;
                if (!notificationsHiltBase.injected) {
                    notificationsHiltBase.injected = true;
                    final NotificationsInjector injector = (NotificationsInjector)notificationsHiltBase.generatedComponent();
                    final NotificationsActivity activity = (NotificationsActivity)notificationsHiltBase;
                    injector.getClass();
                }
                return;
            }
        }
    }
}
