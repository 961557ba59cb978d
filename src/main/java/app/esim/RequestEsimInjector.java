package app.esim;

import com.selnenia.alfa.features.account.esim.RequestESIMActivity;

/**
 * Implemented by the activity component; the e-SIM request base casts generatedComponent() to this
 * to inject the activity once.
 */
public interface RequestEsimInjector {
    void injectRequestEsimActivity(RequestESIMActivity activity);
}
