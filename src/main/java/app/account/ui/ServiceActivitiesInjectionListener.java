/*
 * Context-available callback that performs one-time injection for one of four activity classes,
 * chosen by an index fixed at construction. Each branch casts host to its base class. If injected
 * is already set, it does nothing. Otherwise it sets the flag and casts the base's
 * generatedComponent to the matching injector type. DeleteMyAccountActivityBase registers it with
 * index 0.
 */
package app.account.ui;

import app.dataroaming.ui.DataRoamingActivityInjector;
import app.dataroaming.ui.RoamingInfoTypeToken;
import app.injection2.BaseActivity;
import app.plans.InjectableActivity;
import app.plans.PlansActivityInjector;
import app.services.ui.MyServicesActivityInjector;

import com.selnenia.alfa.features.account.DeleteMyAccountActivity;
import com.selnenia.alfa.features.dataroaming.DataRoamingActivity;
import com.selnenia.alfa.features.plans.PlansActivity;
import com.selnenia.alfa.features.services.MyServicesActivity;

// Context-available callback shared by several activities; activityIndex selects the one to inject.
public final class ServiceActivitiesInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
    /**
     * Must correspond to the class of host. A mismatch makes the branch's first cast throw
     * ClassCastException; for example, index 1 with a DeleteMyAccountActivityBase host fails.
     */
    public final int activityIndex;
    public final BaseActivity host;

    public ServiceActivitiesInjectionListener(BaseActivity host, int activityIndex) {
        this.activityIndex = activityIndex;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // Only 0, 1 and 2 have their own cases; any other value, including negatives, runs the
        // MyServices branch.
        switch (activityIndex) {
            case 0: {
                DeleteMyAccountActivityBase base = (DeleteMyAccountActivityBase) host;
                if (!base.injected) {
                    // Set before the component is fetched, so an exception in the next lines is
                    // not retried on a later callback.
                    base.injected = true;
                    // The generated component must implement CreatePaymentTokenCallback, or this
                    // cast throws ClassCastException.
                    CreatePaymentTokenCallback injector = (CreatePaymentTokenCallback) base.generatedComponent();
                    DeleteMyAccountActivity activity = (DeleteMyAccountActivity) base;
                    injector.getClass();
                }
                break;
            }
            case 1: {
                RoamingInfoTypeToken base = (RoamingInfoTypeToken) host;
                if (!base.injected) {
                    base.injected = true;
                    DataRoamingActivityInjector injector = (DataRoamingActivityInjector) base.generatedComponent();
                    DataRoamingActivity activity = (DataRoamingActivity) base;
                    injector.getClass();
                }
                break;
            }
            case 2: {
                InjectableActivity base = (InjectableActivity) host;
                if (!base.injected) {
                    base.injected = true;
                    PlansActivityInjector injector = (PlansActivityInjector) base.generatedComponent();
                    PlansActivity activity = (PlansActivity) base;
                    injector.getClass();
                }
                break;
            }
            default: {
                // The fully qualified name distinguishes this InjectableActivity from the
                // app.plans class of the same simple name used in case 2.
                app.services.ui.InjectableActivity base = (app.services.ui.InjectableActivity) host;
                if (!base.injected) {
                    base.injected = true;
                    MyServicesActivityInjector injector = (MyServicesActivityInjector) base.generatedComponent();
                    MyServicesActivity activity = (MyServicesActivity) base;
                    injector.getClass();
                }
                break;
            }
        }
    }
}
