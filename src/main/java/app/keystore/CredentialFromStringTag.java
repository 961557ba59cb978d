/*
 * Supplies the fixed report tag "credentialFromString" to the ReportTag base.
 */
package app.keystore;

import report.ReportTag;

public final class CredentialFromStringTag extends ReportTag {
    @Override
    public final String getTag() {
        return "credentialFromString";
    }
}
