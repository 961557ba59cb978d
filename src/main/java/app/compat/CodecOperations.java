/*
 * Declares what a codec wrapper must accept: start, flush, reset and shutdown; queueing plain or
 * encrypted input buffers by index with a presentation time and flags; and applying a parameter
 * Bundle.
 */
package app.compat;

import android.os.Bundle;

import app.decoder.CryptoInfo;

public interface CodecOperations
{
    void flush();
    
    void queueInputBuffer(final int index, final int size, final long presentationTimeUs, final int flags);
    
    void queueSecureInputBuffer(final int index, final CryptoInfo cryptoInfo, final long presentationTimeUs, final int flags);
    
    void reset();
    
    void setParameters(final Bundle parameters);
    
    void shutdown();
    
    void start();
}
