/*
 * Runs the one-time injection step for five activity base types, selected by the index fixed at
 * construction. Each branch casts the target to its base, skips the work if that base's injected
 * flag is set, and otherwise sets the flag and reads generatedComponent() as the matching
 * injector. Only the e-SIM branch passes the activity to its injector. CommonHiltActivity
 * registers index 0, which handles SubmitSuggestionsActivity.
 */
package app.callbacks;

import app.chat.LiveChatHiltBase;
import app.chat.LiveChatInjector;
import app.contextaware.InjectionCallback;
import app.dashboard.MyDashboardHiltBase;
import app.dashboard.MyDashboardInjector;
import app.esim.RequestEsimHiltBase;
import app.esim.RequestEsimInjector;
import app.injection.DeviceListInjector;
import app.injection.InjectableActivityCompat;
import app.injection2.BaseActivity;
import com.selnenia.alfa.features.account.esim.RequestESIMActivity;
import com.selnenia.alfa.features.chat.LiveChatActivity;
import com.selnenia.alfa.features.dashboard.MyDashboardActivity;
import com.selnenia.alfa.features.devices.DeviceListActivity;
import com.selnenia.alfa.features.support.SubmitSuggestionsActivity;

public final class SuggestionsInjectorDispatcher implements InjectionCallback
{
    /**
     * 0 SubmitSuggestions, 1 RequestESIM, 2 LiveChat, 3 MyDashboard; any other value, negative
     * ones included, goes to the DeviceList default.
     */
    public final int injectorIndex;
    /**
     * Held as BaseActivity and narrowed per branch; a target of the wrong type for its index fails
     * with ClassCastException.
     */
    public final BaseActivity target;
    
    public SuggestionsInjectorDispatcher(final BaseActivity target, final int injectorIndex) {
        this.injectorIndex = injectorIndex;
        this.target = target;
    }
    
    @Override
    public final void inject() {
        // apart from the e-SIM request, no members are injected; the casts still check the types
        switch (this.injectorIndex) {
            case 0: {
                final CommonHiltActivity commonHiltActivity = (CommonHiltActivity)this.target;
                if (!commonHiltActivity.injected) {
                    commonHiltActivity.injected = true;
                    final SubmitSuggestionsActivityInjector injector = (SubmitSuggestionsActivityInjector)commonHiltActivity.generatedComponent();
                    final SubmitSuggestionsActivity activity = (SubmitSuggestionsActivity)commonHiltActivity;
                    // The only use of the injector; getClass() throws NullPointerException if
                    // generatedComponent() returned null.
                    injector.getClass();
                }
                return;
            }
            case 1: {
                final RequestEsimHiltBase requestEsimHiltBase = (RequestEsimHiltBase)this.target;
                if (!requestEsimHiltBase.injected) {
                    // With the flag already set, the component cast to RequestEsimInjector
                    // receives the target cast to RequestESIMActivity through
                    // injectRequestEsimActivity.
                    requestEsimHiltBase.injected = true;
                    ((RequestEsimInjector)requestEsimHiltBase.generatedComponent()).injectRequestEsimActivity((RequestESIMActivity)requestEsimHiltBase);
                }
                return;
            }
            case 2: {
                final LiveChatHiltBase liveChatHiltBase = (LiveChatHiltBase)this.target;
                if (!liveChatHiltBase.injected) {
                    liveChatHiltBase.injected = true;
                    final LiveChatInjector injector = (LiveChatInjector)liveChatHiltBase.generatedComponent();
                    final LiveChatActivity activity = (LiveChatActivity)liveChatHiltBase;
                    injector.getClass();
                }
                return;
            }
            case 3: {
                final MyDashboardHiltBase myDashboardHiltBase = (MyDashboardHiltBase)this.target;
                if (!myDashboardHiltBase.injected) {
                    myDashboardHiltBase.injected = true;
                    final MyDashboardInjector injector = (MyDashboardInjector)myDashboardHiltBase.generatedComponent();
                    final MyDashboardActivity activity = (MyDashboardActivity)myDashboardHiltBase;
                    injector.getClass();
                }
                return;
            }
            // Any index other than 0 to 3 lands here. For example, 4 casts the target to
            // InjectableActivityCompat and the component to DeviceListInjector.
            default: {
                final InjectableActivityCompat injectableActivityCompat = (InjectableActivityCompat)this.target;
                if (!injectableActivityCompat.injected) {
                    injectableActivityCompat.injected = true;
                    final DeviceListInjector injector = (DeviceListInjector)injectableActivityCompat.generatedComponent();
                    final DeviceListActivity activity = (DeviceListActivity)injectableActivityCompat;
                    injector.getClass();
                }
                return;
            }
        }
    }
}
