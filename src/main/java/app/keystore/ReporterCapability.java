/*
 * Sends report events through one HaReporter shared by all instances, created on the first event
 * from that event's context and the inherited serviceName.
 */
package app.keystore;

import android.content.Context;

import com.huawei.wisesecurity.ucs.credential.outer.HACapability;

import capability.BaseHaCapability;
import capability.ReportPolicy;
import logging.Logger;
import report.ReportEvent;
import reporter.HaReporter;

public final class ReporterCapability extends BaseHaCapability implements HACapability {
    public static HaReporter reporter;

    @Override
    public final void onEvent(Context context, String eventCode, ReportEvent interfaceInfo) {
        // Locks on the class because the reporter is static and shared across instances.
        synchronized (ReporterCapability.class) {
            if (reporter == null) {
                reporter = new HaReporter(context, serviceName, new BaseHaCapability.Options());
            }

            if (reporter != null) {
                // With REPORT_ALWAYS, the reporter's oobeCheck is turned off before every report.
                if (ReportPolicy.REPORT_ALWAYS == reportPolicy) {
                    Logger.info("BaseReporter", "set OobeCheckOff.");
                    reporter.settings.oobeCheck = false;
                }

                reporter.report(context, interfaceInfo);
            }
        }
    }
}
