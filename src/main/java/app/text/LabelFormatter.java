/*
 * Turns a TrackFormat into a display string.
 */
package app.text;

import media.TrackFormat;

public interface LabelFormatter {
    String format(TrackFormat value);
}
