/*
 * Static wrappers around single platform calls: a fixed video performance point, saving styleable
 * attribute data for a CoordinatorLayout, and setting mandatory system gesture insets on a
 * WindowInsets.Builder.
 */
package app.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.media.MediaCodecInfo;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class PlatformCompatHelper
{
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createHdPerformancePoint() {
        // 1280 by 720 pixels at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }
    
    public static void saveStyleableAttributes(final CoordinatorLayout coordinatorLayout, final Context context, final int[] array, final AttributeSet set, final TypedArray typedArray) {
        // Passes the fixed id as the default style attribute and 0 as the default style resource,
        // meaning none.
        coordinatorLayout.saveAttributeDataForStyleable(context, array, set, typedArray, 2130968954, 0);
    }
    
    public static void applyMandatoryGestureInsets(final WindowInsets.Builder builder, final Insets mandatorySystemGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }
}
