/*
 * Holds one application record parsed from an AIT section: its control code and the URL built from
 * the base and relative parts.
 */
package app.ait;

import media.MediaDetails;
import media.MetadataContainer;
import media.TrackFormat;

public final class AitEntry implements MetadataContainer.Entry {
    public final int controlCode;
    public final String url;

    public AitEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public TrackFormat getFormat() {
        // Carries no track format or raw bytes, so only the two fields hold data.
        return null;
    }

    @Override
    public byte[] getBytes() {
        return null;
    }

    @Override
    public void fillDetails(MediaDetails.Builder builder) {

    }

    @Override
    public String toString() {
        return "Ait(controlCode=" + controlCode + ",url=" + url + ")";
    }
}
