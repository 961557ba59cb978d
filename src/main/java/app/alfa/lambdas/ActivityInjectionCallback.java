/*
 * Runs a one-time injection step for one of six activity types, chosen by an integer kind fixed at
 * construction. inject() casts the held activity to the Hilt base class for that kind, sets that
 * class's injected flag, and fetches its generated component. Kinds 3 and 4 then pass the activity
 * to an injector method, while the other kinds only perform the casts. HiltActivity builds one of
 * these with kind 0 in its constructor and registers it through addOnContextAvailableListener.
 */
package app.alfa.lambdas;

import com.selnenia.alfa.features.e_auction.BelvoRixActivity;
import com.selnenia.alfa.features.home.MainActivity;
import com.selnenia.alfa.features.launch.RootActivity;
import com.selnenia.alfa.features.offers.OffersActivity;
import com.selnenia.alfa.features.shop.ShopServicesActivity;
import com.selnenia.alfa.features.vpnadmin.ManageMyFleetActivity;

import app.contextaware.InjectionCallback;
import app.belvorix.web.BelvoRixActivityInjector;
import app.belvorix.web.HiltBelvoRixActivity;
import app.fleet.FleetActivityInjector;
import app.fleet.HiltFleetActivity;
import app.home.ui.HiltMainActivity;
import app.home.ui.MainActivityInjector;
import app.injection2.BaseActivity;
import app.launch.HiltRootActivity;
import app.launch.RootActivityInjector;
import app.offers.HiltOffersActivity;
import app.offers.OffersActivityInjector;

public final class ActivityInjectionCallback implements InjectionCallback {
    /**
     * Selects the switch branch in inject(); 0 to 4 map to explicit cases and every other value
     * falls through to the offers branch.
     */
    public final int kind;
    /**
     * Must be an instance of the Hilt base class the kind expects, or the first cast in inject()
     * throws ClassCastException.
     */
    public final BaseActivity activity;

    public ActivityInjectionCallback(BaseActivity obj, int i) {
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final void inject() {
        // The injected flag on each base class makes repeat calls no-ops, so injection happens at
        // most once per activity instance even if the callback fires again.
        switch (this.kind) {
            case 0: {
                HiltActivity shopActivity = (HiltActivity) this.activity;
                if (!shopActivity.injected) {
                    shopActivity.injected = true;
                    // Nothing to inject; only the casts remain.
                    ShopServicesActivityInjector injector = (ShopServicesActivityInjector) shopActivity.generatedComponent();
                    // The cast still runs, so a HiltActivity that is not a ShopServicesActivity
                    // fails here with ClassCastException.
                    ShopServicesActivity target = (ShopServicesActivity) shopActivity;
                }
                return;
            }
            case 1: {
                HiltFleetActivity fleetActivity = (HiltFleetActivity) this.activity;
                if (!fleetActivity.injected) {
                    fleetActivity.injected = true;
                    // Nothing to inject; only the casts remain.
                    FleetActivityInjector injector = (FleetActivityInjector) fleetActivity.generatedComponent();
                    ManageMyFleetActivity target = (ManageMyFleetActivity) fleetActivity;
                }
                return;
            }
            case 2: {
                HiltBelvoRixActivity auctionActivity = (HiltBelvoRixActivity) this.activity;
                if (!auctionActivity.injected) {
                    auctionActivity.injected = true;
                    // Nothing to inject; only the casts remain.
                    BelvoRixActivityInjector injector = (BelvoRixActivityInjector) auctionActivity.generatedComponent();
                    BelvoRixActivity target = (BelvoRixActivity) auctionActivity;
                }
                return;
            }
            case 3: {
                HiltMainActivity mainActivity = (HiltMainActivity) this.activity;
                if (!mainActivity.injected) {
                    // The flag is set before injecting, so a reentrant call during
                    // injectMainActivity would skip rather than inject twice.
                    mainActivity.injected = true;
                    ((MainActivityInjector) mainActivity.generatedComponent()).injectMainActivity((MainActivity) mainActivity);
                }
                return;
            }
            case 4: {
                HiltRootActivity rootActivity = (HiltRootActivity) this.activity;
                if (!rootActivity.injected) {
                    rootActivity.injected = true;
                    ((RootActivityInjector) rootActivity.generatedComponent()).injectRootActivity((RootActivity) rootActivity);
                }
                return;
            }
            // Reached for kind 5 and for any unexpected value alike, so a wrong kind surfaces here
            // as a ClassCastException rather than being ignored.
            default: {
                HiltOffersActivity offersActivity = (HiltOffersActivity) this.activity;
                if (!offersActivity.injected) {
                    offersActivity.injected = true;
                    // Nothing to inject; only the casts remain.
                    OffersActivityInjector injector = (OffersActivityInjector) offersActivity.generatedComponent();
                    OffersActivity target = (OffersActivity) offersActivity;
                }
                return;
            }
        }
    }
}
