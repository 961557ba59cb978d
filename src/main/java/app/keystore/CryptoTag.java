/*
 * Supplies the fixed report tag "crypto" to the ReportTag base.
 */
package app.keystore;

import report.ReportTag;

public final class CryptoTag extends ReportTag {
    @Override
    public final String getTag() {
        return "crypto";
    }
}
