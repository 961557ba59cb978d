/*
 * Routes each screen's inject call to one abstract per-screen method that a subclass implements.
 * The screens' injector interfaces call methods such as inject, injectPlanDetails or
 * injectClientFragment. The final bridges at the end forward each of these to its matching
 * abstract method, so a subclass only has to implement the abstract set. ViewModel dependencies
 * are not held here: getModels and getCache both read through getSessionProvider, so the
 * subclass's provider decides them. ProductPaymentCallback calls injectSessionStore directly after
 * casting its component to this class.
 */
package app.injection2;

import app.viewmodel.ScopedViewModelFactory;

import app.alfa.lambdas.ShopAppsFragment;
import app.alfa.lambdas.ShopPlansFragment;
import app.alfa.lambdas.ShopSectionFragment;
import app.country.CountryPickerDialogFragment;
import app.dashboard.MyDashboardFragment;
import app.dataroaming.ui.DataRoamingMoreInfoFragment;
import app.dataroaming.ui.DataRoamingSearchFragment;
import app.dataroaming.ui.DataRoamingTipsFragment;
import app.dataroaming.ui.RoamingCompareFragment;
import app.dradatia.DradaTiaFragment;
import app.home.ui.ItemPickerFragment;
import app.services.ui.MyServicesFragment;
import app.telnorex.LifecycleHelper;
import app.telnorex.TelnoRexMapFragment;
import app.troubleshooting.TroubleshootingChildFragment;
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
import com.selnenia.alfa.features.telnorex.TelnoRexDetailsFragment;
import com.selnenia.alfa.features.telnorex.TelnoRexFilterFragment;
import com.selnenia.alfa.features.telnorex.TelnoRexFragment;
import com.selnenia.alfa.features.terms.PrivacyPolicyFragment;
import com.selnenia.alfa.features.troubleshooting.TroubleshootingFragment;
import com.selnenia.alfa.features.vpnadmin.ManageMyFleetDetailsFragment;
import com.selnenia.alfa.features.vpnadmin.ManageMyFleetFragment;

/**
 * The fragment component: one inject method for each screen that FragmentInjector fills, under the
 * names that the screens' own injector interfaces call. Its ViewModel dependencies are those of the
 * activity component that getSessionProvider hands on.
 */
public abstract class FragmentMembersInjector implements ScopedViewModelFactory.ViewModelDependencies, app.observers.PrepaidRoamingObserver,
        app.plans.PlansBundlesCategoriesFragmentInjector,
        app.plans.PlanSimulatorFragmentInjector,
        app.plans.PlansListFragmentInjector,
        app.plans.PlansCategoriesFragmentInjector,
        app.plans.PlanMigrationFragmentInjector,
        app.plans.PlanDetailsInjector,
        app.plans.PlanMigrationDetailsFragmentInjector,
        app.plans.BundlesListFragmentInjector,
        app.plans.BundleDetailsFragmentInjector,
        app.settings2.DeviceSettingsConfigurationInjector,
        app.settings2.SettingsInjector,
        app.settings2.DeviceSettingsInjector,
        app.services.ui.ServiceDetailsInjector,
        app.services.ui.ServiceBundlesInjector,
        app.services.ui.FragmentInjector,
        app.services.ui.ServicePreferredNumberDetailsInjector,
        app.services.ui.ServicePreferredNumbersInjector,
        app.services.ui.ServicePinConfirmationInjector,
        app.services.ui.ServiceWebViewInjector,
        app.services.ui.MyServicesParentInjector,
        app.services.ui.ServiceManageOptionsInjector,
        app.services.ui.ServiceEocNumberInjector,
        app.account.ui.ManageAccountsFragmentInjector,
        app.account.ui.ManageProfileFragmentInjector,
        app.account.ui.MyAccountFragmentInjector,
        app.account.ui.DeleteMyAccountFragmentInjector,
        app.callbacks.ReportCoverageFragmentInjector,
        app.callbacks.PukPasswordsInfoFragmentInjector,
        app.callbacks.SubmitSuggestionsFragmentInjector,
        app.callbacks.SupportFragmentInjector,
        app.callbacks.NotificationNumberFragmentInjector,
        app.recharge.ui.PayRechargeCategoriesFragmentInjector,
        app.recharge.ui.PayMyBillFragmentInjector,
        app.recharge.ui.PayADepositFragmentInjector,
        app.recharge.ui.CreditTransferVerificationFragmentInjector,
        app.recharge.ui.PayDownPaymentFragmentInjector,
        app.recharge.ui.CreditCardPayRechargeListFragmentInjector,
        app.recharge.ui.PayDownPaymentVerificationFragmentInjector,
        app.recharge.ui.CreditCardPayRechargePhoneNumberFragmentInjector,
        app.recharge.ui.CreditTransferFragmentInjector,
        app.recharge.ui.CreditCardPayRechargeDetailsFragmentInjector,
        app.recharge.ui.AutomaticBillPaymentFragmentInjector,
        app.alfa.lambdas.ClientFragmentInjector,
        app.alfa.lambdas.ShopServiceDetailsInjector,
        app.alfa.lambdas.DetailFragmentInjector,
        app.alfa.lambdas.ShopCategoriesInjector,
        app.alfa.lambdas.ShopFragmentInjector,
        app.authflow.ProfileInformationFragmentInjector,
        app.authflow.LoginFragmentInjector,
        app.authflow.RegisterActivationFragmentInjector,
        app.authflow.ChangePasswordFragmentInjector,
        app.authflow.AccountInformationFragmentInjector,
        app.authflow.ResetPasswordFragmentInjector,
        app.injection.DeviceListFragmentInjector,
        app.injection.DeviceListItemDetailsFragmentInjector,
        app.injection.DeviceInfoFragmentInjector,
        base.NotificationsFragmentInjector,
        app.alfa.lambdas.ShopAppsFragmentInjector,
        app.recharge.ui.ScratchCardPayRechargeFragmentInjector,
        app.recharge.ui.PaymentWebViewFragmentInjector {

    // The object returned here backs both getModels and getCache. It is asked for on every call
    // rather than stored, so a subclass that returns a different object later changes what those
    // methods give. When the provider is an ActivityComponent, its models are built once and its
    // cache is null.
    public abstract ScopedViewModelFactory.ViewModelDependencies getSessionProvider();

    // This method is final, so a subclass cannot give its screens models other than the
    // provider's; they get the very ViewModelCreators instance the provider holds.
    @Override
    public final app.creators.ViewModelCreators getModels() {
        // A null provider throws NullPointerException here, so getSessionProvider must already
        // return an object before any screen asks for models.
        return getSessionProvider().getModels();
    }

    // The provider's map is passed through unchanged, and nothing is put in its place when it is
    // null.
    @Override
    public final com.google.common.collect.ImmutableMap<Class<?>, Boolean> getCache() {
        // ActivityComponent answers null here, so callers of a fragment component's getCache must
        // allow a null map.
        return getSessionProvider().getCache();
    }

    // Each abstract method below fills one screen's fields, and a concrete subclass must implement
    // all of them. The parameter type tells which screen a method serves, because several names do
    // not follow their screen.
    public abstract void injectManageAccountsFragment(ManageAccountsFragment manageAccountsFragment);
    public abstract void injectManageMyFleetFragment(ManageMyFleetFragment manageMyFleetFragment);
    public abstract void injectMyAccountFragment(MyAccountFragment myAccountFragment);
    // This method fills MyServicesFragment even though its name names no such screen. The
    // injectFragment bridge forwards here.
    public abstract void injectMySubscriptionFragment(MyServicesFragment myServicesFragment);
    public abstract void injectManageProfileFragment(ManageProfileFragment manageProfileFragment);
    public abstract void injectRequestESIMFormFragment(RequestESIMFormFragment requestESIMFormFragment);
    public abstract void injectRequestESimVerificationFragment(RequestESimVerificationFragment requestESimVerificationFragment);
    public abstract void injectAlfaAppDetailsFragment(AlfaAppDetailsFragment alfaAppDetailsFragment);
    public abstract void injectDeleteMyAccountFragment(DeleteMyAccountFragment deleteMyAccountFragment);
    public abstract void injectAccountInformationFragment(AccountInformationFragment accountInformationFragment);
    public abstract void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
    public abstract void injectLoginFragment(LoginFragment loginFragment);
    public abstract void injectProfileInformationFragment(ProfileInformationFragment profileInformationFragment);
    public abstract void injectRegisterActivationFragment(RegisterActivationFragment registerActivationFragment);
    public abstract void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
    public abstract void injectLiveChatFragment(LiveChatFragment liveChatFragment);
    public abstract void injectLiveChatInfoFragment(LiveChatInfoFragment liveChatInfoFragment);
    public abstract void injectMyBillHistoryFragment(MyBillHistoryFragment myBillHistoryFragment);
    public abstract void injectDataRoamingFragment(DataRoamingFragment dataRoamingFragment);
    // These four methods take DataRoamingTipsFragment, DataRoamingMoreInfoFragment,
    // DataRoamingSearchFragment and RoamingCompareFragment, under names that do not match those
    // types. No bridge in this class forwards to them.
    public abstract void injectInstanceNotifier(DataRoamingTipsFragment dataRoamingTipsFragment);
    public abstract void injectProfileGateway(DataRoamingMoreInfoFragment dataRoamingMoreInfoFragment);
    public abstract void injectContentHolder(DataRoamingSearchFragment dataRoamingSearchFragment);
    public abstract void injectDialogHolder(RoamingCompareFragment roamingCompareFragment);
    public abstract void injectTelleNexNumbersFragment(TelleNexNumbersFragment telleNexNumbersFragment);
    public abstract void injectSpeedTestWebFragment(SpeedTestWebFragment speedTestWebFragment);
    public abstract void injectHomeFragment(HomeFragment homeFragment);
    public abstract void injectSplashFragment(SplashFragment splashFragment);
    public abstract void injectPushFragment(PushFragment pushFragment);
    public abstract void injectServiceDetailsFragment(ServiceDetailsFragment serviceDetailsFragment);
    public abstract void injectServiceWebViewFragment(ServiceWebViewFragment serviceWebViewFragment);
    public abstract void injectShopFragment(ShopFragment shopFragment);
    public abstract void injectShopServicesListFragment(ShopServicesListFragment shopServicesListFragment);
    // This method fills ShopPlansFragment. The injectClientFragment bridge forwards here.
    public abstract void injectShopPlansFragment(ShopPlansFragment shopPlansFragment);
    public abstract void injectShopServicesCategoriesFragment(ShopServicesCategoriesFragment shopServicesCategoriesFragment);
    public abstract void injectShopServiceDetailsFragment(ShopServiceDetailsFragment shopServiceDetailsFragment);
    public abstract void injectPlansBundlesCategoriesFragment(PlansBundlesCategoriesFragment plansBundlesCategoriesFragment);
    public abstract void injectPlansCategoriesFragment(PlansCategoriesFragment plansCategoriesFragment);
    public abstract void injectPlansListFragment(PlansListFragment plansListFragment);
    public abstract void injectBundlesListFragment(BundlesListFragment bundlesListFragment);
    public abstract void injectPlanMigrationDetailsFragment(PlanMigrationDetailsFragment planMigrationDetailsFragment);
    public abstract void injectPlanMigrationFragment(PlanMigrationFragment planMigrationFragment);
    public abstract void injectNotificationsFragment(NotificationsFragment notificationsFragment);
    public abstract void injectPlanDetailsFragment(PlanDetailsFragment planDetailsFragment);
    public abstract void injectBundleDetailsFragment(BundleDetailsFragment bundleDetailsFragment);
    public abstract void injectPlanSimulatorFragment(PlanSimulatorFragment planSimulatorFragment);
    public abstract void injectOffersFragment(OffersFragment offersFragment);
    public abstract void injectOfferDetailsFragment(OfferDetailsFragment offerDetailsFragment);
    public abstract void injectSendSMSFragment(SendSMSFragment sendSMSFragment);
    public abstract void injectSMSHistoryDetailsFragment(SMSHistoryDetailsFragment sMSHistoryDetailsFragment);
    public abstract void injectServiceManageOptionsFragment(ServiceManageOptionsFragment serviceManageOptionsFragment);
    public abstract void injectServicePreferredNumbersFragment(ServicePreferredNumbersFragment servicePreferredNumbersFragment);
    public abstract void injectServicePinConfirmationFragment(ServicePinConfirmationFragment servicePinConfirmationFragment);
    public abstract void injectServicePreferredNumberDetailsFragment(ServicePreferredNumberDetailsFragment servicePreferredNumberDetailsFragment);
    public abstract void injectServiceBundlesFragment(ServiceBundlesFragment serviceBundlesFragment);
    public abstract void injectMyServicesParentFragment(MyServicesParentFragment myServicesParentFragment);
    public abstract void injectTelleNexAddModifyFragment(TelleNexAddModifyFragment telleNexAddModifyFragment);
    public abstract void injectShopAppsFragment(ShopAppsFragment shopAppsFragment);
    // This method fills ShopSectionFragment, reached through the injectDetailFragment bridge.
    public abstract void injectShopSectionFragment(ShopSectionFragment shopSectionFragment);
    public abstract void injectDradaTiaFragment(DradaTiaFragment dradaTiaFragment);
    public abstract void injectDeviceListFragment(DeviceListFragment deviceListFragment);
    public abstract void injectDeviceListItemDetailsFragment(DeviceListItemDetailsFragment deviceListItemDetailsFragment);
    public abstract void injectSubmitSuggestionsFragment(SubmitSuggestionsFragment submitSuggestionsFragment);
    // Unlike its neighbours, this method takes a LifecycleHelper rather than a fragment type, and
    // no bridge here forwards to it.
    public abstract void injectLifecycleHelper(LifecycleHelper lifecycleHelper);
    public abstract void injectTelnoRexFragment(TelnoRexFragment telnoRexFragment);
    public abstract void injectTelnoRexFilterFragment(TelnoRexFilterFragment telnoRexFilterFragment);
    public abstract void injectTelnoRexDetailsFragment(TelnoRexDetailsFragment telnoRexDetailsFragment);
    // Interfaces listed above with no bridge below, such as the recharge ones, can only be
    // satisfied by an abstract method here with the same name and parameter type, or by the
    // subclass.
    public abstract void injectCreditCardPayRechargePhoneNumberFragment(CreditCardPayRechargePhoneNumberFragment creditCardPayRechargePhoneNumberFragment);
    public abstract void injectPaymentWebViewFragment(PaymentWebViewFragment paymentWebViewFragment);
    public abstract void injectCreditTransferFragment(CreditTransferFragment creditTransferFragment);
    public abstract void injectCreditTransferVerificationFragment(CreditTransferVerificationFragment creditTransferVerificationFragment);
    public abstract void injectFromPostpaidPayRechargePhoneNumberFragment(FromPostpaidPayRechargePhoneNumberFragment fromPostpaidPayRechargePhoneNumberFragment);
    public abstract void injectAutomaticBillPaymentFragment(AutomaticBillPaymentFragment automaticBillPaymentFragment);
    public abstract void injectCreditCardPayRechargeListFragment(CreditCardPayRechargeListFragment creditCardPayRechargeListFragment);
    public abstract void injectCreditCardPayRechargeDetailsFragment(CreditCardPayRechargeDetailsFragment creditCardPayRechargeDetailsFragment);
    public abstract void injectFromPostpaidPayRechargeVerificationFragment(FromPostpaidPayRechargeVerificationFragment fromPostpaidPayRechargeVerificationFragment);
    public abstract void injectPayRechargeCategoriesFragment(PayRechargeCategoriesFragment payRechargeCategoriesFragment);
    public abstract void injectScratchCardPayRechargeFragment(ScratchCardPayRechargeFragment scratchCardPayRechargeFragment);
    public abstract void injectPayMyBillFragment(PayMyBillFragment payMyBillFragment);
    public abstract void injectPayADepositFragment(PayADepositFragment payADepositFragment);
    public abstract void injectPayDownPaymentFragment(PayDownPaymentFragment payDownPaymentFragment);
    public abstract void injectPayDownPaymentVerificationFragment(PayDownPaymentVerificationFragment payDownPaymentVerificationFragment);
    public abstract void injectDeviceSettingsFragment(DeviceSettingsFragment deviceSettingsFragment);
    public abstract void injectDeviceSettingsConfigurationFragment(DeviceSettingsConfigurationFragment deviceSettingsConfigurationFragment);
    public abstract void injectDeviceInfoFragment(DeviceInfoFragment deviceInfoFragment);
    public abstract void injectSocialMediaFragment(SocialMediaFragment socialMediaFragment);
    public abstract void injectSettingsFragment(SettingsFragment settingsFragment);
    public abstract void injectNotificationNumberFragment(NotificationNumberFragment notificationNumberFragment);
    // This is the target of injectPukPasswordsInfoFragment, which differs from this name only in
    // the letter case of PUK. Java treats them as two separate methods, so renaming either one
    // breaks the bridge.
    public abstract void injectPUKPasswordsInfoFragment(PUKPasswordsInfoFragment pUKPasswordsInfoFragment);
    public abstract void injectReportCoverageFragment(ReportCoverageFragment reportCoverageFragment);
    public abstract void injectTroubleshootingFragment(TroubleshootingFragment troubleshootingFragment);
    public abstract void injectSupportFragment(SupportFragment supportFragment);
    public abstract void injectGive4LifeFragment(Give4LifeFragment give4LifeFragment);
    public abstract void injectGive4LifeDonateFragment(Give4LifeDonateFragment give4LifeDonateFragment);
    public abstract void injectGive4LifePinVerificationFragment(Give4LifePinVerificationFragment give4LifePinVerificationFragment);
    public abstract void injectMoreInfoFragment(MoreInfoFragment moreInfoFragment);
    // CountryPickerDialogFragment is filled under this name, and no bridge here forwards to it.
    public abstract void injectResourceProvider(CountryPickerDialogFragment countryPickerDialogFragment);
    public abstract void injectTelnoRexMapFragment(TelnoRexMapFragment telnoRexMapFragment);
    // ProductPaymentCallback calls this directly on its first onAttach, passing its own instance
    // cast to ItemPickerFragment.
    public abstract void injectSessionStore(ItemPickerFragment itemPickerFragment);
    public abstract void injectMyDashboardFragment(MyDashboardFragment myDashboardFragment);
    // This is the only abstract method that takes ServiceEOCNumberFragment. The
    // injectServiceEocNumber bridge forwards here, so a search by screen name finds only the
    // bridge.
    public abstract void injectGetLocalizedStringForCode(ServiceEOCNumberFragment serviceEOCNumberFragment);
    public abstract void injectPrivacyPolicyFragment(PrivacyPolicyFragment privacyPolicyFragment);
    public abstract void injectTroubleshootingChildFragment(TroubleshootingChildFragment troubleshootingChildFragment);
    public abstract void injectManageMyFleetDetailsFragment(ManageMyFleetDetailsFragment manageMyFleetDetailsFragment);

    // From here on, each bridge is final and forwards its fragment unchanged, null included, to
    // one abstract method. To change how a screen is filled, change that abstract method's
    // implementation, not the bridge.
    @Override
    public final void inject(PlansBundlesCategoriesFragment fragment) {
        injectPlansBundlesCategoriesFragment(fragment);
    }

    // The plain inject overloads share one name and are chosen by the argument's compile-time
    // type. Each one therefore matches exactly one screen type.
    @Override
    public final void inject(PlanSimulatorFragment fragment) {
        injectPlanSimulatorFragment(fragment);
    }

    @Override
    public final void inject(PlansListFragment fragment) {
        injectPlansListFragment(fragment);
    }

    @Override
    public final void inject(PlansCategoriesFragment fragment) {
        injectPlansCategoriesFragment(fragment);
    }

    @Override
    public final void inject(PlanMigrationFragment fragment) {
        injectPlanMigrationFragment(fragment);
    }

    // The plan details interface uses injectPlanDetails instead of the plain inject overload, but
    // the call still ends in injectPlanDetailsFragment.
    @Override
    public final void injectPlanDetails(PlanDetailsFragment fragment) {
        injectPlanDetailsFragment(fragment);
    }

    @Override
    public final void inject(PlanMigrationDetailsFragment fragment) {
        injectPlanMigrationDetailsFragment(fragment);
    }

    @Override
    public final void inject(BundlesListFragment fragment) {
        injectBundlesListFragment(fragment);
    }

    @Override
    public final void inject(BundleDetailsFragment fragment) {
        injectBundleDetailsFragment(fragment);
    }

    // The settings, configuration and device settings screens use plain inject overloads, as the
    // plans screens do.
    @Override
    public final void inject(DeviceSettingsConfigurationFragment fragment) {
        injectDeviceSettingsConfigurationFragment(fragment);
    }

    @Override
    public final void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

    @Override
    public final void inject(DeviceSettingsFragment fragment) {
        injectDeviceSettingsFragment(fragment);
    }

    // Most service bridges drop the Fragment suffix that their abstract target keeps. The two
    // exceptions are injectFragment and injectServiceEocNumber, whose targets have unrelated
    // names.
    @Override
    public final void injectServiceDetails(ServiceDetailsFragment fragment) {
        injectServiceDetailsFragment(fragment);
    }

    @Override
    public final void injectServiceBundles(ServiceBundlesFragment fragment) {
        injectServiceBundlesFragment(fragment);
    }

    // This bridge takes MyServicesFragment and ends in injectMySubscriptionFragment. The names
    // share nothing, so follow the parameter type when tracing it.
    @Override
    public final void injectFragment(MyServicesFragment fragment) {
        injectMySubscriptionFragment(fragment);
    }

    @Override
    public final void injectServicePreferredNumberDetails(ServicePreferredNumberDetailsFragment fragment) {
        injectServicePreferredNumberDetailsFragment(fragment);
    }

    @Override
    public final void injectServicePreferredNumbers(ServicePreferredNumbersFragment fragment) {
        injectServicePreferredNumbersFragment(fragment);
    }

    @Override
    public final void injectServicePinConfirmation(ServicePinConfirmationFragment fragment) {
        injectServicePinConfirmationFragment(fragment);
    }

    @Override
    public final void injectServiceWebView(ServiceWebViewFragment fragment) {
        injectServiceWebViewFragment(fragment);
    }

    @Override
    public final void injectMyServicesParent(MyServicesParentFragment fragment) {
        injectMyServicesParentFragment(fragment);
    }

    @Override
    public final void injectServiceManageOptions(ServiceManageOptionsFragment fragment) {
        injectServiceManageOptionsFragment(fragment);
    }

    @Override
    public final void injectServiceEocNumber(ServiceEOCNumberFragment fragment) {
        injectGetLocalizedStringForCode(fragment);
    }

    // This bridge overrides an interface method whose name differs from its target only in case,
    // and it is the only link between the two.
    @Override
    public final void injectPukPasswordsInfoFragment(PUKPasswordsInfoFragment fragment) {
        injectPUKPasswordsInfoFragment(fragment);
    }

    // Two shop bridges name their targets loosely: injectClientFragment fills ShopPlansFragment,
    // and injectDetailFragment fills ShopSectionFragment.
    @Override
    public final void injectClientFragment(ShopPlansFragment fragment) {
        injectShopPlansFragment(fragment);
    }

    // Like most service bridges, injectShopServiceDetails and injectShopServicesCategories only
    // drop the Fragment suffix from their target's name.
    @Override
    public final void injectShopServiceDetails(ShopServiceDetailsFragment fragment) {
        injectShopServiceDetailsFragment(fragment);
    }

    @Override
    public final void injectDetailFragment(ShopSectionFragment fragment) {
        injectShopSectionFragment(fragment);
    }

    @Override
    public final void injectShopServicesCategories(ShopServicesCategoriesFragment fragment) {
        injectShopServicesCategoriesFragment(fragment);
    }

    // The notifications interface also uses a plain inject overload, so this screen sits under the
    // same name as the plans and settings overloads.
    @Override
    public final void inject(NotificationsFragment fragment) {
        injectNotificationsFragment(fragment);
    }

}
