/*
 * Context-available callback shared by several activities that either injects once or sets up the
 * AppCompat delegate, chosen by an index fixed at construction. host is declared as j.e_2, and
 * each injection branch narrows it by cast, sets the base's injected flag and casts
 * generatedComponent to that activity's injector type. ManageProfileActivityBase registers it with
 * index 0. Case 2 does no injection; it installs the delegate's view factory and passes the
 * delegate the saved state stored under the androidx:appcompat key.
 */
package app.account.ui;

import app.telnorex.TelnoRexActivityBase;
import app.telnorex.TelnoRexActivityInjector;
import app.plans.FavoriteCountriesTypeToken5;
import app.plans.InjectableComponentActivity;
import app.settings2.DeviceSettingsActivityInjector;
import app.settings2.HiltBaseActivity;

import com.selnenia.alfa.features.account.ManageProfileActivity;
import com.selnenia.alfa.features.telnorex.TelnoRexActivity;
import com.selnenia.alfa.features.plans.PlansBundlesActivity;
import com.selnenia.alfa.features.settings.DeviceSettingsActivity;

// Context-available callback shared by several activities; activityIndex selects the action.
public final class SettingsActivitiesInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final int activityIndex;
    /**
     * Typed as j.e_2; case 2 calls getDelegate and getSavedStateRegistry on it directly, while the
     * other cases cast it.
     */
    public final j.e_2 host;

    public SettingsActivitiesInjectionListener(j.e_2 host, int activityIndex) {
        this.activityIndex = activityIndex;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // 0 is ManageProfile, 1 TelnoRex, 2 AppCompat delegate setup, 3 PlansBundles; other values
        // take the DeviceSettings default, and a host of another class fails its cast.
        switch (activityIndex) {
            case 0: {
                ManageProfileActivityBase base = (ManageProfileActivityBase) host;
                // The guard and the assignment before the component lookup keep this branch to a
                // single injection per activity.
                if (!base.injected) {
                    base.injected = true;
                    // Throws ClassCastException unless the generated component implements
                    // FavoriteCountriesPredicate.
                    FavoriteCountriesPredicate injector = (FavoriteCountriesPredicate) base.generatedComponent();
                    ManageProfileActivity activity = (ManageProfileActivity) base;
                    injector.getClass();
                }
                break;
            }
            case 1: {
                TelnoRexActivityBase base = (TelnoRexActivityBase) host;
                if (!base.injected) {
                    base.injected = true;
                    TelnoRexActivityInjector injector = (TelnoRexActivityInjector) base.generatedComponent();
                    TelnoRexActivity activity = (TelnoRexActivity) base;
                    injector.getClass();
                }
                break;
            }
            case 2: {
                // This local shadows the field but holds the same reference.
                j.e_2 host = this.host;
                androidx.appcompat.app.AppCompatDelegate delegate = host.getDelegate();
                // Installing the view factory before delegate.onCreate puts it in place before
                // layouts inflate.
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns the bundle once and then forgets it. On a
                // fresh start nothing was saved, so onCreate receives null.
                android.os.Bundle state = host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(state);
                break;
            }
            case 3: {
                InjectableComponentActivity base = (InjectableComponentActivity) host;
                if (!base.injected) {
                    base.injected = true;
                    FavoriteCountriesTypeToken5 injector = (FavoriteCountriesTypeToken5) base.generatedComponent();
                    PlansBundlesActivity activity = (PlansBundlesActivity) base;
                    injector.getClass();
                }
                break;
            }
            default: {
                // Reached for 4 and any other unlisted index; the host must then be a
                // HiltBaseActivity or this cast fails.
                HiltBaseActivity base = (HiltBaseActivity) host;
                if (!base.injected) {
                    base.injected = true;
                    DeviceSettingsActivityInjector injector = (DeviceSettingsActivityInjector) base.generatedComponent();
                    DeviceSettingsActivity activity = (DeviceSettingsActivity) base;
                    injector.getClass();
                }
                break;
            }
        }
    }
}
