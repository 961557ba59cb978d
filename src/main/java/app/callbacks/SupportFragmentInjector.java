/*
 * The injection entry point that SupportHiltFragment calls once, passing itself as a
 * SupportFragment.
 */
package app.callbacks;

import com.selnenia.alfa.features.support.SupportFragment;

public interface SupportFragmentInjector
{
    void injectSupportFragment(final SupportFragment fragment);
}
