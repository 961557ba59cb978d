/*
 * The injection entry point that PukPasswordsInfoHiltFragment calls once, with itself cast to
 * PUKPasswordsInfoFragment.
 */
package app.callbacks;

import com.selnenia.alfa.features.support.PUKPasswordsInfoFragment;

public interface PukPasswordsInfoFragmentInjector
{
    void injectPukPasswordsInfoFragment(final PUKPasswordsInfoFragment fragment);
}
