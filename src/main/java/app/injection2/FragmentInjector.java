/*
 * Fills the dependency fields of the app's fragments and a few helper objects, one inject method
 * per target type, by calling get() on providers held by AppComponent and writing each result
 * straight into a public field of the instance passed in. Every inject method overrides a
 * FragmentMembersInjector declaration, so the caller chooses the method for the object being set
 * up, and this class only copies values. Apart from the two component references fixed in the
 * constructor it keeps no state between calls. Most methods write analyticsHandler first, then the
 * sessionTracker value cast to GetLinePermissionUseCase, then session, then any screen-specific
 * extras. Screens that need a FetchUseCase get a new one from createFetchUseCase, always followed
 * by a value from the appConfig provider.
 */
package app.injection2;

import app.dataroaming.ui.DataRoamingMoreInfoFragment;
import app.dataroaming.ui.DataRoamingSearchFragment;
import app.dataroaming.ui.DataRoamingTipsFragment;
import app.dataroaming.ui.RoamingCompareFragment;
import app.alfa.lambdas.ShopAppsFragment;
import app.alfa.lambdas.ShopPlansFragment;
import app.alfa.lambdas.ShopSectionFragment;
import app.dradatia.DradaTiaFragment;
import app.dashboard.MyDashboardFragment;
import app.country.CountryPickerDialogFragment;
import app.home.ui.ItemPickerFragment;
import app.telnorex.LifecycleHelper;
import app.telnorex.TelnoRexMapFragment;
import app.services.ui.MyServicesFragment;
import app.troubleshooting.TroubleshootingChildFragment;
import app.session.SignOutUseCase;
import usecase.FetchUseCase;
import usecase2.GetLinePermissionUseCase;
import altavia.AliasManager;

import com.selnenia.alfa.features.account.DeleteMyAccountFragment;
import com.selnenia.alfa.features.account.ManageAccountsFragment;
import com.selnenia.alfa.features.account.ManageProfileFragment;
import com.selnenia.alfa.features.account.MyAccountFragment;
import com.selnenia.alfa.features.account.esim.RequestESIMFormFragment;
import com.selnenia.alfa.features.account.esim.RequestESimVerificationFragment;
import com.selnenia.alfa.features.apps.AlfaAppDetailsFragment;
import com.selnenia.alfa.features.authentication.AccountInformationFragment;
import com.selnenia.alfa.features.authentication.ChangePasswordFragment;
import com.selnenia.alfa.features.authentication.LoginFragment;
import com.selnenia.alfa.features.authentication.ProfileInformationFragment;
import com.selnenia.alfa.features.authentication.RegisterActivationFragment;
import com.selnenia.alfa.features.authentication.ResetPasswordFragment;
import com.selnenia.alfa.features.chat.LiveChatFragment;
import com.selnenia.alfa.features.chat.LiveChatInfoFragment;
import com.selnenia.alfa.features.dashboard.MyBillHistoryFragment;
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment;
import com.selnenia.alfa.features.devices.DeviceInfoFragment;
import com.selnenia.alfa.features.devices.DeviceListFragment;
import com.selnenia.alfa.features.devices.DeviceListItemDetailsFragment;
import com.selnenia.alfa.features.donation.Give4LifeDonateFragment;
import com.selnenia.alfa.features.donation.Give4LifeFragment;
import com.selnenia.alfa.features.donation.Give4LifePinVerificationFragment;
import com.selnenia.alfa.features.home.HomeFragment;
import com.selnenia.alfa.features.launch.PushFragment;
import com.selnenia.alfa.features.launch.SplashFragment;
import com.selnenia.alfa.features.telnorex.TelnoRexDetailsFragment;
import com.selnenia.alfa.features.telnorex.TelnoRexFilterFragment;
import com.selnenia.alfa.features.telnorex.TelnoRexFragment;
import com.selnenia.alfa.features.more.MoreInfoFragment;
import com.selnenia.alfa.features.more.SocialMediaFragment;
import com.selnenia.alfa.features.notifications.NotificationsFragment;
import com.selnenia.alfa.features.offers.OfferDetailsFragment;
import com.selnenia.alfa.features.offers.OffersFragment;
import com.selnenia.alfa.features.plans.BundleDetailsFragment;
import com.selnenia.alfa.features.plans.BundlesListFragment;
import com.selnenia.alfa.features.plans.PlanDetailsFragment;
import com.selnenia.alfa.features.plans.PlanMigrationDetailsFragment;
import com.selnenia.alfa.features.plans.PlanMigrationFragment;
import com.selnenia.alfa.features.plans.PlanSimulatorFragment;
import com.selnenia.alfa.features.plans.PlansBundlesCategoriesFragment;
import com.selnenia.alfa.features.plans.PlansCategoriesFragment;
import com.selnenia.alfa.features.plans.PlansListFragment;
import com.selnenia.alfa.features.recharge.AutomaticBillPaymentFragment;
import com.selnenia.alfa.features.recharge.CreditCardPayRechargeDetailsFragment;
import com.selnenia.alfa.features.recharge.CreditCardPayRechargeListFragment;
import com.selnenia.alfa.features.recharge.CreditCardPayRechargePhoneNumberFragment;
import com.selnenia.alfa.features.recharge.CreditTransferFragment;
import com.selnenia.alfa.features.recharge.CreditTransferVerificationFragment;
import com.selnenia.alfa.features.recharge.FromPostpaidPayRechargePhoneNumberFragment;
import com.selnenia.alfa.features.recharge.FromPostpaidPayRechargeVerificationFragment;
import com.selnenia.alfa.features.recharge.PayADepositFragment;
import com.selnenia.alfa.features.recharge.PayDownPaymentFragment;
import com.selnenia.alfa.features.recharge.PayDownPaymentVerificationFragment;
import com.selnenia.alfa.features.recharge.PayMyBillFragment;
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment;
import com.selnenia.alfa.features.recharge.PaymentWebViewFragment;
import com.selnenia.alfa.features.recharge.ScratchCardPayRechargeFragment;
import com.selnenia.alfa.features.services.MyServicesParentFragment;
import com.selnenia.alfa.features.services.ServiceBundlesFragment;
import com.selnenia.alfa.features.services.ServiceDetailsFragment;
import com.selnenia.alfa.features.services.ServiceEOCNumberFragment;
import com.selnenia.alfa.features.services.ServiceManageOptionsFragment;
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment;
import com.selnenia.alfa.features.services.ServicePreferredNumberDetailsFragment;
import com.selnenia.alfa.features.services.ServicePreferredNumbersFragment;
import com.selnenia.alfa.features.services.ServiceWebViewFragment;
import com.selnenia.alfa.features.services.tellenex.TelleNexAddModifyFragment;
import com.selnenia.alfa.features.services.tellenex.TelleNexNumbersFragment;
import com.selnenia.alfa.features.settings.DeviceSettingsConfigurationFragment;
import com.selnenia.alfa.features.settings.DeviceSettingsFragment;
import com.selnenia.alfa.features.settings.SettingsFragment;
import com.selnenia.alfa.features.shop.ShopFragment;
import com.selnenia.alfa.features.shop.ShopServiceDetailsFragment;
import com.selnenia.alfa.features.shop.ShopServicesCategoriesFragment;
import com.selnenia.alfa.features.shop.ShopServicesListFragment;
import com.selnenia.alfa.features.sms.SMSHistoryDetailsFragment;
import com.selnenia.alfa.features.sms.SendSMSFragment;
import com.selnenia.alfa.features.speedtest.SpeedTestWebFragment;
import com.selnenia.alfa.features.support.NotificationNumberFragment;
import com.selnenia.alfa.features.support.PUKPasswordsInfoFragment;
import com.selnenia.alfa.features.support.ReportCoverageFragment;
import com.selnenia.alfa.features.support.SubmitSuggestionsFragment;
import com.selnenia.alfa.features.support.SupportFragment;
import com.selnenia.alfa.features.terms.PrivacyPolicyFragment;
import com.selnenia.alfa.features.troubleshooting.TroubleshootingFragment;
import com.selnenia.alfa.features.vpnadmin.ManageMyFleetDetailsFragment;
import com.selnenia.alfa.features.vpnadmin.ManageMyFleetFragment;

/**
 * Declared final, and every method in it is final too, so no subclass can change how a target is
 * filled. Every inject method and createFetchUseCase read from appComponent; only
 * getSessionProvider touches activityComponent.
 */
public final class FragmentInjector extends FragmentMembersInjector {
    /**
     * Source of every provider the inject methods and createFetchUseCase call. It is public and
     * final, so it cannot be swapped after construction, but other code can read it and reach the
     * same providers.
     */
    public final AppComponent appComponent;
    /**
     * Read only by getSessionProvider; no inject method uses this component, so the fragments'
     * fields never come from it.
     */
    public final ActivityComponent activityComponent;

    /**
     * Stores both references without checking them. A null appComponent only shows up as a
     * NullPointerException on the first inject or createFetchUseCase call, and a null
     * activityComponent only when getSessionProvider runs.
     */
    public FragmentInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Hands back whatever the activity component's sessionProvider call returns, each time it is
     * called, with no caching here. The view-model dependencies therefore come from the
     * activity-level component, while every field the inject methods write comes from the
     * app-level one.
     */
    @Override
    public final app.viewmodel.ScopedViewModelFactory.ViewModelDependencies getSessionProvider() {
        return this.activityComponent.sessionProvider();
    }

    /**
     * Shows the three-field shape that most screens share. The cast to GetLinePermissionUseCase
     * throws ClassCastException if the sessionTracker provider's object is of another type; by
     * then analyticsHandler is already written and session is not, so the fragment is left half
     * filled. A null fragment argument makes the first assignment throw NullPointerException, but
     * only after that assignment's provider get() has run, because Java evaluates the right-hand
     * side before the null check on the target.
     */
    @Override
    public final void injectManageAccountsFragment(ManageAccountsFragment manageAccountsFragment) {
        manageAccountsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        manageAccountsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        manageAccountsFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * Same three fields as the account screens. ManageMyFleetDetailsFragment, further down, gets
     * these three plus an encryptor; the fleet list screen gets no encryptor.
     */
    @Override
    public final void injectManageMyFleetFragment(ManageMyFleetFragment manageMyFleetFragment) {
        manageMyFleetFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        manageMyFleetFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        manageMyFleetFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * Each injection calls get() on every provider again, so injecting a recreated fragment reads
     * the providers afresh rather than reusing the values written into an earlier instance.
     */
    @Override
    public final void injectMyAccountFragment(MyAccountFragment myAccountFragment) {
        myAccountFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        myAccountFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        myAccountFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectMySubscriptionFragment(MyServicesFragment myServicesFragment) {
        myServicesFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        myServicesFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        myServicesFragment.session = this.appComponent.sessionManager.get();
        this.appComponent.reminderScheduler.get();
        myServicesFragment.localizationsFetcher = this.appComponent.itemDataSource.get();
    }

    /**
     * Same shape and order as ManageAccountsFragment. If any get() throws, the assignments after
     * it are skipped, and the fields they would have written keep whatever values they held
     * before.
     */
    @Override
    public final void injectManageProfileFragment(ManageProfileFragment manageProfileFragment) {
        manageProfileFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        manageProfileFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        manageProfileFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * The eSIM form gets session, but the verification step just below does not. Code in
     * RequestESimVerificationFragment therefore cannot rely on this class to fill its session
     * field.
     */
    @Override
    public final void injectRequestESIMFormFragment(RequestESIMFormFragment requestESIMFormFragment) {
        requestESIMFormFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        requestESIMFormFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        requestESIMFormFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectRequestESimVerificationFragment(RequestESimVerificationFragment requestESimVerificationFragment) {
        requestESimVerificationFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        requestESimVerificationFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    /**
     * Gets session as well as the two common fields, unlike ShopAppsFragment further down, which
     * is given only analyticsHandler and the line-permission use case.
     */
    @Override
    public final void injectAlfaAppDetailsFragment(AlfaAppDetailsFragment alfaAppDetailsFragment) {
        alfaAppDetailsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        alfaAppDetailsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        alfaAppDetailsFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * Session is written last. If either earlier get() throws, the fragment keeps its previous
     * session value.
     */
    @Override
    public final void injectDeleteMyAccountFragment(DeleteMyAccountFragment deleteMyAccountFragment) {
        deleteMyAccountFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        deleteMyAccountFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        deleteMyAccountFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * No session here. The same holds for LoginFragment, ProfileInformationFragment,
     * ResetPasswordFragment and ChangePasswordFragment; of the authentication screens, only
     * RegisterActivationFragment is given one.
     */
    @Override
    public final void injectAccountInformationFragment(AccountInformationFragment accountInformationFragment) {
        accountInformationFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        accountInformationFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    /**
     * appNavigator receives the analyticsTracker provider's object. The same provider
     * also fills PayRechargeCategoriesFragment.appNavigator, SettingsFragment.settingsNavigator
     * and SupportFragment.presenter, so all four fields must accept the provider's type.
     */
    @Override
    public final void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
        changePasswordFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        changePasswordFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        changePasswordFragment.appNavigator = this.appComponent.analyticsTracker.get();
    }

    /**
     * Login gets only the two common fields. Any session or navigation object the login screen
     * uses is not supplied by this method.
     */
    @Override
    public final void injectLoginFragment(LoginFragment loginFragment) {
        loginFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        loginFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    @Override
    public final void injectProfileInformationFragment(ProfileInformationFragment profileInformationFragment) {
        profileInformationFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        profileInformationFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    /**
     * The only authentication screen that receives session from this class. The ordering keeps
     * session after the line-permission cast, so a failing cast leaves session unset.
     */
    @Override
    public final void injectRegisterActivationFragment(RegisterActivationFragment registerActivationFragment) {
        registerActivationFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        registerActivationFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        this.appComponent.userRepository.get();
        registerActivationFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment) {
        resetPasswordFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        resetPasswordFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    /**
     * encryptor here comes from the cryptoProvider provider, not from the encryptor provider used
     * by PaymentWebViewFragment and ManageMyFleetDetailsFragment. The same field name can
     * therefore hold objects from two different providers, depending on the screen.
     */
    @Override
    public final void injectLiveChatFragment(LiveChatFragment liveChatFragment) {
        liveChatFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        liveChatFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        liveChatFragment.session = this.appComponent.sessionManager.get();
        liveChatFragment.encryptor = this.appComponent.cryptoProvider.get();
    }

    /**
     * The info screen gets neither session nor encryptor, only the two common fields, even though
     * LiveChatFragment gets both.
     */
    @Override
    public final void injectLiveChatInfoFragment(LiveChatInfoFragment liveChatInfoFragment) {
        liveChatInfoFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        liveChatInfoFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    /**
     * Standard three fields in the shared order: analyticsHandler, the line-permission use case,
     * then session.
     */
    @Override
    public final void injectMyBillHistoryFragment(MyBillHistoryFragment myBillHistoryFragment) {
        myBillHistoryFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        myBillHistoryFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        myBillHistoryFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * The data-roaming screens (this one and the four below), the TelleNex screens and
     * DradaTiaFragment get only analyticsHandler assigned. No line-permission use case or
     * session is set on them here.
     */
    @Override
    public final void injectDataRoamingFragment(DataRoamingFragment dataRoamingFragment) {
        dataRoamingFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        this.appComponent.sessionTracker.get();
    }

    @Override
    public final void injectInstanceNotifier(DataRoamingTipsFragment dataRoamingTipsFragment) {
        dataRoamingTipsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        this.appComponent.sessionTracker.get();
    }

    @Override
    public final void injectProfileGateway(DataRoamingMoreInfoFragment dataRoamingMoreInfoFragment) {
        dataRoamingMoreInfoFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        this.appComponent.sessionTracker.get();
    }

    /**
     * Name and parameter type, DataRoamingSearchFragment, are unrelated; callers reach this method
     * by the superclass method name.
     */
    @Override
    public final void injectContentHolder(DataRoamingSearchFragment dataRoamingSearchFragment) {
        dataRoamingSearchFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        this.appComponent.sessionTracker.get();
    }

    /**
     * Another override whose name, injectDialogHolder, is unrelated to its parameter type,
     * RoamingCompareFragment. It must stay in step with the superclass declaration.
     */
    @Override
    public final void injectDialogHolder(RoamingCompareFragment roamingCompareFragment) {
        roamingCompareFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        this.appComponent.sessionTracker.get();
    }

    /**
     * TelleNexNumbersFragment and TelleNexAddModifyFragment get the same single field, so any
     * dependency they share beyond analyticsHandler is not supplied here.
     */
    @Override
    public final void injectTelleNexNumbersFragment(TelleNexNumbersFragment telleNexNumbersFragment) {
        telleNexNumbersFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        this.appComponent.sessionTracker.get();
    }

    /**
     * This web screen receives session through a field named session. ServiceWebViewFragment, by
     * contrast, takes the same provider's value into a field named factory.
     */
    @Override
    public final void injectSpeedTestWebFragment(SpeedTestWebFragment speedTestWebFragment) {
        speedTestWebFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        speedTestWebFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        speedTestWebFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * preferences is written from the itemDataSource provider, the provider behind the
     * localizationsFetcher fields of other screens, so the field's declared type must accept
     * whatever that provider returns.
     */
    @Override
    public final void injectHomeFragment(HomeFragment homeFragment) {
        homeFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        homeFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        homeFragment.session = this.appComponent.sessionManager.get();
        homeFragment.preferences = this.appComponent.itemDataSource.get();
    }

    /**
     * The splash screen uses its own field names: AnalyticsHandler with a capital A, and
     * linePermissionUseCase without the get prefix. A bulk rename of the common fields must treat
     * it separately. With seven fields it is tied with PaymentWebViewFragment for the most
     * dependencies filled by one method.
     */
    @Override
    public final void injectSplashFragment(SplashFragment splashFragment) {
        splashFragment.AnalyticsHandler = this.appComponent.analyticsHandler.get();
        splashFragment.linePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        splashFragment.session = this.appComponent.sessionManager.get();
        // The cast throws ClassCastException if the applicationEnvironment provider returns
        // something that is not an AliasManager. The three fields written before it stay set, and
        // the later ones stay unset.
        splashFragment.aliasManager = (AliasManager) this.appComponent.applicationEnvironment.get();
        splashFragment.preferenceStore = this.appComponent.preferenceStore.get();
        // storeRepository is the same provider that createFetchUseCase wraps, so the splash screen
        // and every FetchUseCase built here read from one provider.
        splashFragment.storeRepository = this.appComponent.storeRepository.get();
        // userRepository is assigned to a field only here; the splash screen is the one target
        // given it.
        splashFragment.userRepository = this.appComponent.userRepository.get();
    }

    /**
     * Only the two common fields; the push screen gets no session from this class.
     */
    @Override
    public final void injectPushFragment(PushFragment pushFragment) {
        pushFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        pushFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    /**
     * One of nine methods that put a new FetchUseCase into getSurveyUseCase and then write the
     * appConfig provider's value; here that value lands in appExceptionFactory. Nothing here reads
     * getSurveyUseCase, so each ServiceDetailsFragment instance holds its own use case.
     */
    @Override
    public final void injectServiceDetailsFragment(ServiceDetailsFragment serviceDetailsFragment) {
        serviceDetailsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        serviceDetailsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        serviceDetailsFragment.session = this.appComponent.sessionManager.get();
        this.appComponent.reminderScheduler.get();
        serviceDetailsFragment.getSurveyUseCase = createFetchUseCase();
        serviceDetailsFragment.appExceptionFactory = this.appComponent.appConfig.get();
        this.appComponent.itemDataSource.get();
    }

    /**
     * factory receives the sessionManager provider's value, so this screen has no session field
     * filled by this class. Code that looks for session on every service screen will not find it
     * set here.
     */
    @Override
    public final void injectServiceWebViewFragment(ServiceWebViewFragment serviceWebViewFragment) {
        serviceWebViewFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        serviceWebViewFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        serviceWebViewFragment.factory = this.appComponent.sessionManager.get();
    }

    /**
     * Standard three fields. The shop screens in this package all receive session; the three in
     * the lambdas package do not.
     */
    @Override
    public final void injectShopFragment(ShopFragment shopFragment) {
        shopFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        shopFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        shopFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectShopServicesListFragment(ShopServicesListFragment shopServicesListFragment) {
        shopServicesListFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        shopServicesListFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        shopServicesListFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * No session here, as with the other two screens from its package, ShopAppsFragment and
     * ShopSectionFragment. ShopFragment, ShopServicesListFragment, ShopServicesCategoriesFragment
     * and ShopServiceDetailsFragment each get one.
     */
    @Override
    public final void injectShopPlansFragment(ShopPlansFragment shopPlansFragment) {
        shopPlansFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        shopPlansFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    @Override
    public final void injectShopServicesCategoriesFragment(ShopServicesCategoriesFragment shopServicesCategoriesFragment) {
        shopServicesCategoriesFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        shopServicesCategoriesFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        shopServicesCategoriesFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectShopServiceDetailsFragment(ShopServiceDetailsFragment shopServiceDetailsFragment) {
        shopServiceDetailsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        shopServiceDetailsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        shopServiceDetailsFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * The plan and bundle category and list screens all take the same three fields, so a new
     * common dependency for them would have to be added to each method separately.
     */
    @Override
    public final void injectPlansBundlesCategoriesFragment(PlansBundlesCategoriesFragment plansBundlesCategoriesFragment) {
        plansBundlesCategoriesFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        plansBundlesCategoriesFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        plansBundlesCategoriesFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectPlansCategoriesFragment(PlansCategoriesFragment plansCategoriesFragment) {
        plansCategoriesFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        plansCategoriesFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        plansCategoriesFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectPlansListFragment(PlansListFragment plansListFragment) {
        plansListFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        plansListFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        plansListFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectBundlesListFragment(BundlesListFragment bundlesListFragment) {
        bundlesListFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        bundlesListFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        bundlesListFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * Among the plan screens, only this one gets no session; PlanMigrationFragment, the next
     * method, does.
     */
    @Override
    public final void injectPlanMigrationDetailsFragment(PlanMigrationDetailsFragment planMigrationDetailsFragment) {
        planMigrationDetailsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        planMigrationDetailsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    @Override
    public final void injectPlanMigrationFragment(PlanMigrationFragment planMigrationFragment) {
        planMigrationFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        planMigrationFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        planMigrationFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
        notificationsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        notificationsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    @Override
    public final void injectPlanDetailsFragment(PlanDetailsFragment planDetailsFragment) {
        planDetailsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        planDetailsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        planDetailsFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectBundleDetailsFragment(BundleDetailsFragment bundleDetailsFragment) {
        bundleDetailsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        bundleDetailsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        bundleDetailsFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * webUrlHandler is the only field any method fills from the metricsBridge provider.
     */
    @Override
    public final void injectPlanSimulatorFragment(PlanSimulatorFragment planSimulatorFragment) {
        planSimulatorFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        planSimulatorFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        planSimulatorFragment.session = this.appComponent.sessionManager.get();
        planSimulatorFragment.webUrlHandler = this.appComponent.metricsBridge.get();
    }

    @Override
    public final void injectOffersFragment(OffersFragment offersFragment) {
        offersFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        offersFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        offersFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectOfferDetailsFragment(OfferDetailsFragment offerDetailsFragment) {
        offerDetailsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        offerDetailsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        offerDetailsFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * repo comes from the configStore provider, the same one that fills
     * CountryPickerDialogFragment.phoneCountryRepository. inputHelper gets the appConfig value
     * after the FetchUseCase, as in the other eight methods that build one.
     */
    @Override
    public final void injectSendSMSFragment(SendSMSFragment sendSMSFragment) {
        sendSMSFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        sendSMSFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        sendSMSFragment.session = this.appComponent.sessionManager.get();
        sendSMSFragment.repo = this.appComponent.configStore.get();
        sendSMSFragment.getSurveyUseCase = createFetchUseCase();
        sendSMSFragment.inputHelper = this.appComponent.appConfig.get();
    }

    /**
     * No session here, although SendSMSFragment gets one; the history detail screen relies only on
     * the two common fields.
     */
    @Override
    public final void injectSMSHistoryDetailsFragment(SMSHistoryDetailsFragment sMSHistoryDetailsFragment) {
        sMSHistoryDetailsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        sMSHistoryDetailsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    @Override
    public final void injectServiceManageOptionsFragment(ServiceManageOptionsFragment serviceManageOptionsFragment) {
        serviceManageOptionsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        serviceManageOptionsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        serviceManageOptionsFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectServicePreferredNumbersFragment(ServicePreferredNumbersFragment servicePreferredNumbersFragment) {
        servicePreferredNumbersFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        servicePreferredNumbersFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        servicePreferredNumbersFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * Same FetchUseCase-then-appConfig pairing as ServiceDetailsFragment, with both written after
     * session. If createFetchUseCase throws, appExceptionFactory stays unset.
     */
    @Override
    public final void injectServicePinConfirmationFragment(ServicePinConfirmationFragment servicePinConfirmationFragment) {
        servicePinConfirmationFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        servicePinConfirmationFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        servicePinConfirmationFragment.session = this.appComponent.sessionManager.get();
        servicePinConfirmationFragment.getSurveyUseCase = createFetchUseCase();
        servicePinConfirmationFragment.appExceptionFactory = this.appComponent.appConfig.get();
    }

    /**
     * Standard three fields for the preferred-number detail screen, matching its list screen
     * above.
     */
    @Override
    public final void injectServicePreferredNumberDetailsFragment(ServicePreferredNumberDetailsFragment servicePreferredNumberDetailsFragment) {
        servicePreferredNumberDetailsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        servicePreferredNumberDetailsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        servicePreferredNumberDetailsFragment.session = this.appComponent.sessionManager.get();
        this.appComponent.reminderScheduler.get();
    }

    /**
     * No session here. The appConfig value goes to a field named factory, the name
     * ServiceWebViewFragment uses for the sessionManager value, so matching field names across
     * screens do not mean the same provider.
     */
    @Override
    public final void injectServiceBundlesFragment(ServiceBundlesFragment serviceBundlesFragment) {
        serviceBundlesFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        serviceBundlesFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        serviceBundlesFragment.getSurveyUseCase = createFetchUseCase();
        serviceBundlesFragment.factory = this.appComponent.appConfig.get();
    }

    /**
     * Standard three fields. MyServicesFragment, reached through injectMySubscriptionFragment,
     * gets these plus localizationsFetcher.
     */
    @Override
    public final void injectMyServicesParentFragment(MyServicesParentFragment myServicesParentFragment) {
        myServicesParentFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        myServicesParentFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        myServicesParentFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectTelleNexAddModifyFragment(TelleNexAddModifyFragment telleNexAddModifyFragment) {
        telleNexAddModifyFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        this.appComponent.sessionTracker.get();
    }

    @Override
    public final void injectShopAppsFragment(ShopAppsFragment shopAppsFragment) {
        shopAppsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        shopAppsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    @Override
    public final void injectShopSectionFragment(ShopSectionFragment shopSectionFragment) {
        shopSectionFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        shopSectionFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    /**
     * Only analyticsHandler is assigned, as on the data-roaming and TelleNex screens.
     */
    @Override
    public final void injectDradaTiaFragment(DradaTiaFragment dradaTiaFragment) {
        dradaTiaFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        this.appComponent.sessionTracker.get();
    }

    /**
     * The device list screen and its item details screen get identical fields, so both can rely on
     * session being set by this class.
     */
    @Override
    public final void injectDeviceListFragment(DeviceListFragment deviceListFragment) {
        deviceListFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        deviceListFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        deviceListFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectDeviceListItemDetailsFragment(DeviceListItemDetailsFragment deviceListItemDetailsFragment) {
        deviceListItemDetailsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        deviceListItemDetailsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        deviceListItemDetailsFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * Standard three fields in the shared order.
     */
    @Override
    public final void injectSubmitSuggestionsFragment(SubmitSuggestionsFragment submitSuggestionsFragment) {
        submitSuggestionsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        submitSuggestionsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        submitSuggestionsFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * LifecycleHelper is filled like a fragment, so it must expose the analyticsHandler and
     * getLinePermissionUseCase fields this method writes to.
     */
    @Override
    public final void injectLifecycleHelper(LifecycleHelper lifecycleHelper) {
        lifecycleHelper.analyticsHandler = this.appComponent.analyticsHandler.get();
        lifecycleHelper.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    /**
     * Of the three TelnoRex screens in the features package, only TelnoRexFilterFragment is given
     * session; this one and TelnoRexDetailsFragment get two fields.
     */
    @Override
    public final void injectTelnoRexFragment(TelnoRexFragment telnoRexFragment) {
        telnoRexFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        telnoRexFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    @Override
    public final void injectTelnoRexFilterFragment(TelnoRexFilterFragment telnoRexFilterFragment) {
        telnoRexFilterFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        telnoRexFilterFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        telnoRexFilterFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectTelnoRexDetailsFragment(TelnoRexDetailsFragment telnoRexDetailsFragment) {
        telnoRexDetailsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        telnoRexDetailsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    /**
     * The number-entry step gets only the two common fields. The list and details steps below also
     * receive localizationsFetcher, and only the list step gets session.
     */
    @Override
    public final void injectCreditCardPayRechargePhoneNumberFragment(CreditCardPayRechargePhoneNumberFragment creditCardPayRechargePhoneNumberFragment) {
        creditCardPayRechargePhoneNumberFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        creditCardPayRechargePhoneNumberFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    /**
     * gson is filled only here. encryptor comes from the encryptor provider, not from
     * cryptoProvider, and both are written before session, so a failure in either leaves session
     * and the FetchUseCase unset.
     */
    @Override
    public final void injectPaymentWebViewFragment(PaymentWebViewFragment paymentWebViewFragment) {
        paymentWebViewFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        paymentWebViewFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        paymentWebViewFragment.encryptor = this.appComponent.encryptor.get();
        paymentWebViewFragment.gson = this.appComponent.gson.get();
        paymentWebViewFragment.session = this.appComponent.sessionManager.get();
        paymentWebViewFragment.getSurveyUseCase = createFetchUseCase();
        paymentWebViewFragment.appExceptionFactory = this.appComponent.appConfig.get();
    }

    /**
     * The transfer entry screen and its verification screen both get session and
     * localizationsFetcher. Only the verification step gets a FetchUseCase and an
     * exceptionFactory.
     */
    @Override
    public final void injectCreditTransferFragment(CreditTransferFragment creditTransferFragment) {
        creditTransferFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        creditTransferFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        creditTransferFragment.localizationsFetcher = this.appComponent.itemDataSource.get();
        creditTransferFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectCreditTransferVerificationFragment(CreditTransferVerificationFragment creditTransferVerificationFragment) {
        creditTransferVerificationFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        creditTransferVerificationFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        creditTransferVerificationFragment.getSurveyUseCase = createFetchUseCase();
        creditTransferVerificationFragment.exceptionFactory = this.appComponent.appConfig.get();
        creditTransferVerificationFragment.session = this.appComponent.sessionManager.get();
        creditTransferVerificationFragment.localizationsFetcher = this.appComponent.itemDataSource.get();
    }

    /**
     * Two fields only. The verification step for this postpaid flow adds a FetchUseCase and a
     * tracker.
     */
    @Override
    public final void injectFromPostpaidPayRechargePhoneNumberFragment(FromPostpaidPayRechargePhoneNumberFragment fromPostpaidPayRechargePhoneNumberFragment) {
        fromPostpaidPayRechargePhoneNumberFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        fromPostpaidPayRechargePhoneNumberFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    @Override
    public final void injectAutomaticBillPaymentFragment(AutomaticBillPaymentFragment automaticBillPaymentFragment) {
        automaticBillPaymentFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        automaticBillPaymentFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        automaticBillPaymentFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectCreditCardPayRechargeListFragment(CreditCardPayRechargeListFragment creditCardPayRechargeListFragment) {
        creditCardPayRechargeListFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        creditCardPayRechargeListFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        creditCardPayRechargeListFragment.session = this.appComponent.sessionManager.get();
        creditCardPayRechargeListFragment.localizationsFetcher = this.appComponent.itemDataSource.get();
    }

    /**
     * No session field is written here.
     */
    @Override
    public final void injectCreditCardPayRechargeDetailsFragment(CreditCardPayRechargeDetailsFragment creditCardPayRechargeDetailsFragment) {
        creditCardPayRechargeDetailsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        creditCardPayRechargeDetailsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        creditCardPayRechargeDetailsFragment.localizationsFetcher = this.appComponent.itemDataSource.get();
        // The field named analyticsTracker is filled from the sessionManager provider, not from
        // the analyticsTracker provider that fills appNavigator, settingsNavigator and presenter
        // elsewhere.
        creditCardPayRechargeDetailsFragment.analyticsTracker = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectFromPostpaidPayRechargeVerificationFragment(FromPostpaidPayRechargeVerificationFragment fromPostpaidPayRechargeVerificationFragment) {
        fromPostpaidPayRechargeVerificationFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        fromPostpaidPayRechargeVerificationFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        fromPostpaidPayRechargeVerificationFragment.getSurveyUseCase = createFetchUseCase();
        // tracker gets the appConfig value, the provider whose value the other FetchUseCase
        // screens store in appExceptionFactory, exceptionFactory, inputHelper, factory or helper.
        fromPostpaidPayRechargeVerificationFragment.tracker = this.appComponent.appConfig.get();
    }

    @Override
    public final void injectPayRechargeCategoriesFragment(PayRechargeCategoriesFragment payRechargeCategoriesFragment) {
        payRechargeCategoriesFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        payRechargeCategoriesFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        payRechargeCategoriesFragment.session = this.appComponent.sessionManager.get();
        // appNavigator is filled from the analyticsTracker provider, the same provider as
        // ChangePasswordFragment.appNavigator.
        payRechargeCategoriesFragment.appNavigator = this.appComponent.analyticsTracker.get();
    }

    /**
     * No session. The payment step gets a FetchUseCase and appExceptionFactory on top of the two
     * common fields.
     */
    @Override
    public final void injectScratchCardPayRechargeFragment(ScratchCardPayRechargeFragment scratchCardPayRechargeFragment) {
        scratchCardPayRechargeFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        scratchCardPayRechargeFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        scratchCardPayRechargeFragment.getSurveyUseCase = createFetchUseCase();
        scratchCardPayRechargeFragment.appExceptionFactory = this.appComponent.appConfig.get();
    }

    /**
     * PayMyBillFragment, PayADepositFragment and PayDownPaymentFragment receive the same four
     * fields in the same order, ending with localizationsFetcher from itemDataSource.
     */
    @Override
    public final void injectPayMyBillFragment(PayMyBillFragment payMyBillFragment) {
        payMyBillFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        payMyBillFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        payMyBillFragment.session = this.appComponent.sessionManager.get();
        payMyBillFragment.localizationsFetcher = this.appComponent.itemDataSource.get();
    }

    @Override
    public final void injectPayADepositFragment(PayADepositFragment payADepositFragment) {
        payADepositFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        payADepositFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        payADepositFragment.session = this.appComponent.sessionManager.get();
        payADepositFragment.localizationsFetcher = this.appComponent.itemDataSource.get();
    }

    @Override
    public final void injectPayDownPaymentFragment(PayDownPaymentFragment payDownPaymentFragment) {
        payDownPaymentFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        payDownPaymentFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        payDownPaymentFragment.session = this.appComponent.sessionManager.get();
        payDownPaymentFragment.localizationsFetcher = this.appComponent.itemDataSource.get();
    }

    /**
     * Only two fields. Unlike CreditTransferVerificationFragment and
     * FromPostpaidPayRechargeVerificationFragment, this verification screen gets no FetchUseCase.
     */
    @Override
    public final void injectPayDownPaymentVerificationFragment(PayDownPaymentVerificationFragment payDownPaymentVerificationFragment) {
        payDownPaymentVerificationFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        payDownPaymentVerificationFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    /**
     * The device settings screen and its configuration screen get identical fields, so a new
     * dependency for one usually means editing both methods.
     */
    @Override
    public final void injectDeviceSettingsFragment(DeviceSettingsFragment deviceSettingsFragment) {
        deviceSettingsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        deviceSettingsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        deviceSettingsFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectDeviceSettingsConfigurationFragment(DeviceSettingsConfigurationFragment deviceSettingsConfigurationFragment) {
        deviceSettingsConfigurationFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        deviceSettingsConfigurationFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        deviceSettingsConfigurationFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectDeviceInfoFragment(DeviceInfoFragment deviceInfoFragment) {
        deviceInfoFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        deviceInfoFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        deviceInfoFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * Two fields only; the social media screen gets no session.
     */
    @Override
    public final void injectSocialMediaFragment(SocialMediaFragment socialMediaFragment) {
        socialMediaFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        socialMediaFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    /**
     * This method breaks the common order: session is set first and analyticsHandler last, and no
     * line-permission use case is assigned. A new RechargeOptionsUseCase is built on every
     * injection. Its arguments are passed positionally as userApi, sessionManager,
     * analyticsHandler, appConfig, so they must stay in line with that constructor. sessionManager
     * and analyticsHandler are read more than once, so whether the fragment and its use case share
     * one instance depends on how those providers are scoped.
     */
    @Override
    public final void injectSettingsFragment(SettingsFragment settingsFragment) {
        // The fragment's session field is filled by a separate sessionManager get() call from the
        // one passed into SignOutUseCase.
        settingsFragment.session = this.appComponent.sessionManager.get();
        // logoutUseCase is a new SignOutUseCase built from the userApi, sessionManager,
        // analyticsHandler and appConfig providers, in that argument order. This is the only use
        // of userApi. SignOutUseCase, FetchUseCase and core.Navigator are the only types this
        // class instantiates itself.
        settingsFragment.logoutUseCase = new SignOutUseCase(this.appComponent.userApi.get(), this.appComponent.sessionManager.get(), this.appComponent.analyticsHandler.get(), this.appComponent.appConfig.get());
        this.appComponent.appConfig.get();
        settingsFragment.settingsNavigator = this.appComponent.analyticsTracker.get();
        settingsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
    }

    /**
     * Two fields only, like the other support info screens except SupportFragment and
     * ReportCoverageFragment.
     */
    @Override
    public final void injectNotificationNumberFragment(NotificationNumberFragment notificationNumberFragment) {
        notificationNumberFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        notificationNumberFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    /**
     * helper receives the appConfig value paired with a new FetchUseCase, though this screen gets
     * no session.
     */
    @Override
    public final void injectPUKPasswordsInfoFragment(PUKPasswordsInfoFragment pUKPasswordsInfoFragment) {
        pUKPasswordsInfoFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        pUKPasswordsInfoFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        pUKPasswordsInfoFragment.getSurveyUseCase = createFetchUseCase();
        pUKPasswordsInfoFragment.helper = this.appComponent.appConfig.get();
    }

    /**
     * Standard three fields; ReportCoverageFragment is one of the support screens that takes
     * session.
     */
    @Override
    public final void injectReportCoverageFragment(ReportCoverageFragment reportCoverageFragment) {
        reportCoverageFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        reportCoverageFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        reportCoverageFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * TroubleshootingFragment gets session, while TroubleshootingChildFragment further down gets
     * only the two common fields.
     */
    @Override
    public final void injectTroubleshootingFragment(TroubleshootingFragment troubleshootingFragment) {
        troubleshootingFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        troubleshootingFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        troubleshootingFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectSupportFragment(SupportFragment supportFragment) {
        supportFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        supportFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        supportFragment.session = this.appComponent.sessionManager.get();
        supportFragment.presenter = this.appComponent.analyticsTracker.get();
        // navigator is a new core.Navigator on every injection rather than a provider result, so
        // each SupportFragment instance holds its own navigator.
        supportFragment.navigator = new core.Navigator();
    }

    /**
     * The three Give4Life screens, this one and the two below, receive identical fields in
     * identical order.
     */
    @Override
    public final void injectGive4LifeFragment(Give4LifeFragment give4LifeFragment) {
        give4LifeFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        give4LifeFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        give4LifeFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectGive4LifeDonateFragment(Give4LifeDonateFragment give4LifeDonateFragment) {
        give4LifeDonateFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        give4LifeDonateFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        give4LifeDonateFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectGive4LifePinVerificationFragment(Give4LifePinVerificationFragment give4LifePinVerificationFragment) {
        give4LifePinVerificationFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        give4LifePinVerificationFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        give4LifePinVerificationFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * Standard three fields in the shared order.
     */
    @Override
    public final void injectMoreInfoFragment(MoreInfoFragment moreInfoFragment) {
        moreInfoFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        moreInfoFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        moreInfoFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * The name does not describe the parameter, CountryPickerDialogFragment. This is one of two
     * methods that write no analyticsHandler, the other being injectSessionStore; only
     * phoneCountryRepository is filled.
     */
    @Override
    public final void injectResourceProvider(CountryPickerDialogFragment countryPickerDialogFragment) {
        countryPickerDialogFragment.phoneCountryRepository = this.appComponent.configStore.get();
    }

    /**
     * The map fragment gets the same two fields as TelnoRexFragment and, unlike the filter screen,
     * no session.
     */
    @Override
    public final void injectTelnoRexMapFragment(TelnoRexMapFragment telnoRexMapFragment) {
        telnoRexMapFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        telnoRexMapFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    /**
     * Only session is written. ItemPickerFragment gets neither analyticsHandler nor the
     * line-permission use case from this class.
     */
    @Override
    public final void injectSessionStore(ItemPickerFragment itemPickerFragment) {
        itemPickerFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * Standard three fields for the dashboard screen.
     */
    @Override
    public final void injectMyDashboardFragment(MyDashboardFragment myDashboardFragment) {
        myDashboardFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        myDashboardFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        myDashboardFragment.session = this.appComponent.sessionManager.get();
    }

    @Override
    public final void injectGetLocalizedStringForCode(ServiceEOCNumberFragment serviceEOCNumberFragment) {
        serviceEOCNumberFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        serviceEOCNumberFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        serviceEOCNumberFragment.session = this.appComponent.sessionManager.get();
        this.appComponent.reminderScheduler.get();
    }

    /**
     * Standard three fields in the shared order.
     */
    @Override
    public final void injectPrivacyPolicyFragment(PrivacyPolicyFragment privacyPolicyFragment) {
        privacyPolicyFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        privacyPolicyFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        privacyPolicyFragment.session = this.appComponent.sessionManager.get();
    }

    /**
     * Only the two common fields, unlike the parent TroubleshootingFragment, which also gets
     * session.
     */
    @Override
    public final void injectTroubleshootingChildFragment(TroubleshootingChildFragment troubleshootingChildFragment) {
        troubleshootingChildFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        troubleshootingChildFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
    }

    /**
     * encryptor comes from the encryptor provider, as in PaymentWebViewFragment.
     * ManageMyFleetFragment, the list screen, is given no encryptor.
     */
    @Override
    public final void injectManageMyFleetDetailsFragment(ManageMyFleetDetailsFragment manageMyFleetDetailsFragment) {
        manageMyFleetDetailsFragment.analyticsHandler = this.appComponent.analyticsHandler.get();
        manageMyFleetDetailsFragment.getLinePermissionUseCase = (GetLinePermissionUseCase) this.appComponent.sessionTracker.get();
        manageMyFleetDetailsFragment.session = this.appComponent.sessionManager.get();
        manageMyFleetDetailsFragment.encryptor = this.appComponent.encryptor.get();
    }

    /**
     * Public, so code outside this class can build one the same way. Each call constructs a new
     * FetchUseCase around the storeRepository provider's get() result at that moment. Nine inject
     * methods call it, so no two injected screens share a FetchUseCase instance through this
     * class, although the repositories inside may be the same object, depending on the provider.
     */
    public final FetchUseCase createFetchUseCase() {
        return new FetchUseCase(this.appComponent.storeRepository.get());
    }
}
