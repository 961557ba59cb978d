/*
 * Tracks a set of MediaCodec instances against one LoudnessCodecController. recreateController(n)
 * closes any current controller and gets a new one from LoudnessControllerFactory, with a listener
 * that returns each update Bundle unchanged. It then registers the tracked codecs and drops those
 * that are refused. removeCodec detaches a codec from both the set and the live controller.
 */
package app.compat;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

import app.cue.CueUtil;

import java.util.HashSet;
import java.util.Iterator;

public final class LoudnessManager
{
    public interface CacheHolder {
        /**
         * As an interface constant it is created once and shared by every LoudnessManager through
         * componentCache.
         */
        CueUtil sharedCache = new CueUtil(8);
    }
    
    public final HashSet<MediaCodec> codecs;
    public final CueUtil componentCache;
    public LoudnessCodecController loudnessController;
    
    public LoudnessManager() {
        this.componentCache = CacheHolder.sharedCache;
        this.codecs = new HashSet<MediaCodec>();
    }
    
    public final void removeCodec(final MediaCodec mediaCodec) {
        // The controller is told only about codecs that were in the set; an unknown codec leaves
        // everything unchanged.
        if (this.codecs.remove(mediaCodec)) {
            final LoudnessCodecController loudnessController = this.loudnessController;
            if (loudnessController != null) {
                loudnessController.removeMediaCodec(mediaCodec);
            }
        }
    }
    
    public final void recreateController(int n) {
        final LoudnessCodecController loudnessController = this.loudnessController;
        // Closing and clearing the old controller before requesting a new one means a failed
        // creation leaves the field null rather than pointing at a closed controller.
        if (loudnessController != null) {
            loudnessController.close();
            this.loudnessController = null;
        }
        final LoudnessCodecController controller = LoudnessControllerFactory.create(n, (LoudnessCodecController.OnLoudnessCodecUpdateListener)new LoudnessCodecController.OnLoudnessCodecUpdateListener() {
            @Override
            public final Bundle onLoudnessCodecUpdate(final MediaCodec mediaCodec, final Bundle bundle) {
                LoudnessManager.this.componentCache.getClass();
                return bundle;
            }
        });
        this.loudnessController = controller;
        final Iterator<MediaCodec> iterator = this.codecs.iterator();
        while (iterator.hasNext()) {
            // A codec that addMediaCodec rejects is removed through the iterator, which avoids
            // ConcurrentModificationException, so the set keeps only codecs this controller
            // accepted.
            if (!controller.addMediaCodec((MediaCodec)iterator.next())) {
                iterator.remove();
            }
        }
    }
}
