/*
 * Runs a one-time injection step for six activity base types, chosen by the index given at
 * construction. Each branch casts the target to its base type and returns if that base's injected
 * flag is already set. Otherwise it sets the flag, casts generatedComponent() to the matching
 * injector interface and casts the target to the concrete activity. FeatureHiltActivity registers
 * index 0. A target whose runtime type does not match its index fails with ClassCastException at
 * the first cast.
 */
package app.callbacks;

import app.contextaware.InjectionCallback;
import app.dashboard.MyBillHiltBase;
import app.dashboard.MyBillInjector;
import app.injection.DeviceInfoInjector;
import app.injection.InjectableActivity;
import app.injection2.BaseActivity;
import app.recharge.ui.HiltComponentActivity;
import app.recharge.ui.PayRechargeInjector;
import app.troubleshooting.TroubleshootingHiltBase;
import app.troubleshooting.TroubleshootingInjector;
import app.ui.handlers.SocialMediaHiltBase;
import app.ui.handlers.SocialMediaInjector;
import com.selnenia.alfa.features.dashboard.MyBillHistoryActivity;
import com.selnenia.alfa.features.devices.DeviceInfoActivity;
import com.selnenia.alfa.features.more.SocialMediaActivity;
import com.selnenia.alfa.features.recharge.PayRechargeActivity;
import com.selnenia.alfa.features.support.ReportCoverageActivity;
import com.selnenia.alfa.features.troubleshooting.TroubleshootingActivity;

public final class FeatureInjectorDispatcher implements InjectionCallback
{
    /**
     * Selects the branch: 0 ReportCoverage, 1 Troubleshooting, 2 MyBillHistory, 3 DeviceInfo, 4
     * SocialMedia. Any other value, including negative ones, reaches the PayRecharge default.
     */
    public final int injectorIndex;
    /**
     * Typed as BaseActivity so one dispatcher class serves every branch; each branch narrows it
     * with its own cast.
     */
    public final BaseActivity target;
    
    public FeatureInjectorDispatcher(final BaseActivity target, final int injectorIndex) {
        this.injectorIndex = injectorIndex;
        this.target = target;
    }
    
    @Override
    public final void inject() {
        // no members are injected; the casts still check the types
        switch (this.injectorIndex) {
            case 0: {
                final FeatureHiltActivity featureHiltActivity = (FeatureHiltActivity)this.target;
                // The flag is tested and set before the component is touched, so a repeated
                // inject() on the same activity does nothing. Because it is set first, the branch
                // stays marked as done even if a later cast throws.
                if (!featureHiltActivity.injected) {
                    featureHiltActivity.injected = true;
                    final ReportCoverageActivityInjector injector = (ReportCoverageActivityInjector)featureHiltActivity.generatedComponent();
                    final ReportCoverageActivity activity = (ReportCoverageActivity)featureHiltActivity;
                    // getClass() is the only use of the injector; on a null component it throws
                    // NullPointerException, so this branch still needs a non-null component of the
                    // injector type.
                    injector.getClass();
                }
                return;
            }
            case 1: {
                final TroubleshootingHiltBase troubleshootingHiltBase = (TroubleshootingHiltBase)this.target;
                if (!troubleshootingHiltBase.injected) {
                    troubleshootingHiltBase.injected = true;
                    final TroubleshootingInjector injector = (TroubleshootingInjector)troubleshootingHiltBase.generatedComponent();
                    final TroubleshootingActivity activity = (TroubleshootingActivity)troubleshootingHiltBase;
                    injector.getClass();
                }
                return;
            }
            case 2: {
                final MyBillHiltBase myBillHiltBase = (MyBillHiltBase)this.target;
                if (!myBillHiltBase.injected) {
                    myBillHiltBase.injected = true;
                    final MyBillInjector injector = (MyBillInjector)myBillHiltBase.generatedComponent();
                    final MyBillHistoryActivity activity = (MyBillHistoryActivity)myBillHiltBase;
                    injector.getClass();
                }
                return;
            }
            case 3: {
                final InjectableActivity injectableActivity = (InjectableActivity)this.target;
                if (!injectableActivity.injected) {
                    injectableActivity.injected = true;
                    final DeviceInfoInjector injector = (DeviceInfoInjector)injectableActivity.generatedComponent();
                    final DeviceInfoActivity activity = (DeviceInfoActivity)injectableActivity;
                    injector.getClass();
                }
                return;
            }
            case 4: {
                final SocialMediaHiltBase socialMediaHiltBase = (SocialMediaHiltBase)this.target;
                if (!socialMediaHiltBase.injected) {
                    socialMediaHiltBase.injected = true;
                    final SocialMediaInjector injector = (SocialMediaInjector)socialMediaHiltBase.generatedComponent();
                    final SocialMediaActivity activity = (SocialMediaActivity)socialMediaHiltBase;
                    injector.getClass();
                }
                return;
            }
            // Reached for 5 and every value outside 0 to 4. For example, index 7 casts the target
            // to HiltComponentActivity and the component to PayRechargeInjector.
            default: {
                final HiltComponentActivity hiltComponentActivity = (HiltComponentActivity)this.target;
                if (!hiltComponentActivity.injected) {
                    hiltComponentActivity.injected = true;
                    final PayRechargeInjector injector = (PayRechargeInjector)hiltComponentActivity.generatedComponent();
                    final PayRechargeActivity activity = (PayRechargeActivity)hiltComponentActivity;
                    injector.getClass();
                }
                return;
            }
        }
    }
}
