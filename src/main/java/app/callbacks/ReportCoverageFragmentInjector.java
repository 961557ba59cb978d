/*
 * The injection entry point that ReportCoverageHiltFragment calls once, passing itself as a
 * ReportCoverageFragment.
 */
package app.callbacks;

import com.selnenia.alfa.features.support.ReportCoverageFragment;

public interface ReportCoverageFragmentInjector
{
    void injectReportCoverageFragment(final ReportCoverageFragment fragment);
}
