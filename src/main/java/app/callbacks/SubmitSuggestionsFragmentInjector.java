/*
 * The injection entry point that SubmitSuggestionsHiltFragment calls once, with itself cast to
 * SubmitSuggestionsFragment.
 */
package app.callbacks;

import com.selnenia.alfa.features.support.SubmitSuggestionsFragment;

public interface SubmitSuggestionsFragmentInjector
{
    void injectSubmitSuggestionsFragment(final SubmitSuggestionsFragment fragment);
}
