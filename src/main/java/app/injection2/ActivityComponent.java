/*
 * Pairs the application component with one activity and stands in for each activity injector
 * interface it lists. The inject methods copy values from the application component's providers
 * into the activity's fields. fragmentComponent hands the same application component and this
 * object to a new FragmentInjector. The component is also its own ViewModel dependencies:
 * sessionProvider returns this, the models are built once on first use, and getCache gives null.
 */
package app.injection2;

import android.app.Activity;

import altavia.AliasManager;
import app.viewmodel.ScopedViewModelFactory;
import com.selnenia.alfa.features.account.esim.RequestESIMActivity;
import com.selnenia.alfa.features.authentication.ChangePasswordActivity;
import com.selnenia.alfa.features.home.MainActivity;
import com.selnenia.alfa.features.launch.RootActivity;
import usecase2.GetLinePermissionUseCase;

/**
 * The component of one injectable activity: fills the activity's injectable fields from the
 * application-wide component and builds the fragment component of each of its screens. The
 * activity bases cast it to their own injector interface.
 */
public final class ActivityComponent implements ScopedViewModelFactory.ViewModelDependencies,
        app.observers.PrepaidRoamingObserver,
        app.dataroaming.ui.DataRoamingActivityInjector,
        app.belvorix.web.BelvoRixActivityInjector,
        app.chat.LiveChatInjector,
        app.esim.RequestEsimInjector,
        app.home.ui.MainActivityInjector,
        app.fleet.FleetActivityInjector,
        app.dashboard.MyBillInjector,
        app.dashboard.MyDashboardInjector,
        app.authflow.ChangePasswordActivityInjector,
        app.launch.RootActivityInjector,
        app.injection.DeviceInfoInjector,
        app.injection.DeviceListInjector,
        app.callbacks.MapActivityInjector,
        app.offers.OffersActivityInjector,
        app.alfa.lambdas.ShopServicesActivityInjector,
        app.callbacks.ReportCoverageActivityInjector,
        app.callbacks.SubmitSuggestionsActivityInjector,
        app.plans.PlansActivityInjector,
        app.services.ui.MyServicesActivityInjector,
        app.telnorex.TelnoRexActivityInjector,
        app.settings2.DeviceSettingsActivityInjector,
        app.recharge.ui.PayRechargeInjector,
        app.troubleshooting.TroubleshootingInjector,
        app.ui.handlers.SocialMediaInjector,
        app.notifications.NotificationsInjector,
        app.account.ui.FavoriteCountriesPredicate,
        app.plans.FavoriteCountriesTypeToken5,
        app.account.ui.CreatePaymentTokenCallback {

    /**
     * Every inject method and the ViewModel creators read their providers from here. Each fragment
     * component also receives it.
     */
    public final AppComponent appComponent;
    public final Activity activity;

    public ActivityComponent(AppComponent appComponent, Activity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
    }

    /** The fragment component of a screen hosted by this activity. */
    public FragmentInjector fragmentComponent() {
        // Each call creates a new FragmentInjector over this component's appComponent and this
        // component itself; nothing is cached here.
        return new FragmentInjector(appComponent, this);
    }

    /** The ViewModel dependencies that the fragment components hand on. */
    public ScopedViewModelFactory.ViewModelDependencies sessionProvider() {
        // Fragment components that delegate to this object share its single models instance.
        return this;
    }

    private app.creators.ViewModelCreators models;

    /** The ViewModels this activity's screens get built from the application's providers. */
    @Override
    public app.creators.ViewModelCreators getModels() {
        // The creators are built from appComponent on the first call and kept, so later calls
        // return the same object.
        if (models == null) {
            models = app.creators.AppViewModelCreators.viewModelCreators(appComponent);
        }
        return models;
    }

    @Override
    public com.google.common.collect.ImmutableMap<Class<?>, Boolean> getCache() {
        // No cache map is given. A caller that reaches this through a fragment component's
        // getCache also gets null.
        return null;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        // Each field gets its provider's value at the moment this method runs.
        mainActivity.session = appComponent.sessionManager.get();
        mainActivity.api = appComponent.userApi.get();
        // The sessionTracker value is cast to GetLinePermissionUseCase, so a value of any other
        // type throws ClassCastException here.
        mainActivity.storage = (GetLinePermissionUseCase) appComponent.sessionTracker.get();
    }

    @Override
    public void injectRootActivity(RootActivity rootActivity) {
        // navigator comes from analyticsTracker, and altaViaManager comes from
        // applicationEnvironment cast to AliasManager.
        rootActivity.navigator = appComponent.analyticsTracker.get();
        rootActivity.altaViaManager = (AliasManager) appComponent.applicationEnvironment.get();
    }

    @Override
    public void injectRequestEsimActivity(RequestESIMActivity requestESIMActivity) {
        // The eSIM request and change-password activities receive only the session. The fleet,
        // device info and device list injector interfaces declare no methods, so those screens
        // receive nothing.
        requestESIMActivity.session = appComponent.sessionManager.get();
    }

    @Override
    public void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity) {
        changePasswordActivity.session = appComponent.sessionManager.get();
    }
}
