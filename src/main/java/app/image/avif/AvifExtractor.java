/*
 * Recognizes AVIF files and reads each one as a single image through an ImageReader set up with
 * the image/avif MIME type. sniff only peeks at the input: it skips the 4-byte box size, then
 * requires the next 4 bytes to be the ftyp box type and the 4 after that to be the avif brand.
 * Reading, output setup and seeking are all delegated to the ImageReader, and release does
 * nothing.
 */
package app.image.avif;

import extractor.PositionHolder;
import extractor.ImageReader;
import extractor.DefaultExtractorInput;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;

import com.google.common.collect.f_2;
import com.google.common.collect.j_2;

import java.io.IOException;
import java.util.List;

import parsing.ParsableByteArray;

public final class AvifExtractor implements Extractor {
    /**
     * This four-byte scratch buffer is reused for each big-endian integer that sniff peeks.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final ImageReader imageReader = new ImageReader(-1, -1, "image/avif");

    @Override
    public final Extractor getUnderlyingImplementation() {
        return this;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return this.imageReader.read(input, seekPosition);
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.imageReader.init(output);
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.imageReader.seek(position, timeUs);
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        // The cast means sniff only accepts a DefaultExtractorInput; any other input type throws
        // ClassCastException.
        DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) input;
        // Skip the box size.
        defaultExtractorInput.advancePeekPosition(4, false);
        // Resetting to length 4 rewinds the read position, so readInt decodes the bytes just
        // peeked and not stale ones.
        this.scratch.reset(4);
        defaultExtractorInput.peekFully(this.scratch.data, 0, 4, false);
        // 0x66747970 is the "ftyp" box type.
        if (this.scratch.readInt() != 1718909296) {
            return false;
        }
        // Peeking advances the peek position, so this second read takes bytes 8 to 11, the four
        // right after the box type.
        this.scratch.reset(4);
        defaultExtractorInput.peekFully(this.scratch.data, 0, 4, false);
        // 0x61766966 is the "avif" brand.
        return this.scratch.readInt() == 1635150182;
    }

    @Override
    public final List getSniffFailureDetails() {
        f_2.b_2 ignored = f_2.b;
        return j_2.e;
    }
}
