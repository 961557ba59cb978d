package app.recharge.ui;

import com.selnenia.alfa.features.recharge.ScratchCardPayRechargeFragment;

/**
 * Implemented by the fragment component; the screen's base casts its component to this on first
 * attach.
 */
public interface ScratchCardPayRechargeFragmentInjector {
    void injectScratchCardPayRechargeFragment(ScratchCardPayRechargeFragment scratchCardPayRechargeFragment);
}
