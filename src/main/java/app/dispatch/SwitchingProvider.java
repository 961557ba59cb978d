/*
 * ValueSupplier whose kind picks what get() returns: kind 0 returns the process-wide
 * SharedBandwidthMeter, creating it on the first call, and any other kind reflectively constructs
 * the Class held in arg.
 */
package app.dispatch;

import android.content.Context;

import java.util.HashMap;

import suppliers.ValueSupplier;
import app.mediaupstream.SharedBandwidthMeter;

public final class SwitchingProvider implements ValueSupplier {
    public final int kind;
    public final Object arg;

    public SwitchingProvider(int i, Object obj) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                Context context = (Context) arg;
                // Reading this static field initializes the class first.
                com.google.common.collect.j_2 countryGroups = SharedBandwidthMeter.countryGroups;
                SharedBandwidthMeter instance;
                // Locking on the class makes creation and the read of instance atomic, so
                // concurrent callers all receive the one meter built by the first caller.
                synchronized (SharedBandwidthMeter.class) {
                    if (SharedBandwidthMeter.instance == null) {
                        HashMap<Integer, Long> initialBitrates = new HashMap<>(8);
                        initialBitrates.put(0, 1000000L);
                        initialBitrates.put(2, -9223372036854775807L);
                        initialBitrates.put(3, -9223372036854775807L);
                        initialBitrates.put(4, -9223372036854775807L);
                        initialBitrates.put(5, -9223372036854775807L);
                        initialBitrates.put(10, -9223372036854775807L);
                        initialBitrates.put(9, -9223372036854775807L);
                        initialBitrates.put(7, -9223372036854775807L);
                        // The context is used only on the first call; later calls return the
                        // existing meter even when given another context, and a null context is
                        // passed through as null.
                        SharedBandwidthMeter.instance = new SharedBandwidthMeter(context != null ? context.getApplicationContext() : null, initialBitrates);
                    }
                    instance = SharedBandwidthMeter.instance;
                }
                return instance;
            default:
                Class cls = (Class) arg;
                try {
                    return (androidx.media3.exoplayer.source.h_2.a_2) cls.getConstructor().newInstance();
                } catch (Exception e) {
                    // Any failure from looking up the public no-argument constructor, or from the
                    // constructor itself, is rethrown unchecked with the cause attached.
                    throw new IllegalStateException(e);
                }
        }
    }
}
