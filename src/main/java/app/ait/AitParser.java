/*
 * Parses one AIT section held in a ByteBuffer into a MetadataContainer of AitEntry records. After
 * checking the table id, it walks the section header with a BitReader. It then loops over the
 * application records and scans each record's descriptors for a base URL and a relative URL. A
 * record yields an entry only when both are found. Returns null for a wrong table id or when no
 * record qualifies.
 */
package app.ait;

import bits.BitReader;

import buffers.InputBuffer;

import decoding.BufferDecoder;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import media.MetadataContainer;

public final class AitParser extends BufferDecoder {

    @Override
    public final MetadataContainer decode(InputBuffer header, ByteBuffer dataBuffer) {
        if (dataBuffer.get() != 0x74) { // AIT table id
            return null;
        }

        BitReader data = new BitReader(dataBuffer.array(), dataBuffer.limit());

        data.skipBits(12);
        int sectionLength = data.readBits(12);
        // The section length counts a trailing 4-byte CRC, which is not parsed.
        int sectionEnd = data.getBytePosition() + sectionLength - 4;

        // Skip the remaining header fields before the application loop
        data.skipBits(44);
        data.skipBytes(data.readBits(12));
        data.skipBits(16);

        List<MetadataContainer.Entry> entries = new ArrayList<>();
        // The loop end comes from the section length, not from the application loop length skipped
        // above. For example, if the length read ends at byte 3 and sectionLength is 100,
        // sectionEnd is 99.
        while (data.getBytePosition() < sectionEnd) {
            data.skipBits(48);
            int controlCode = data.readBits(8);
            data.skipBits(4);
            int loopLength = data.readBits(12);
            int loopEnd = data.getBytePosition() + loopLength;

            String baseUrl = null;
            String url = null;

            while (data.getBytePosition() < loopEnd) {
                int descriptorTag = data.readBits(8);
                int descriptorLength = data.readBits(8);
                int nextDescrIndex = data.getBytePosition() + descriptorLength;

                if (descriptorTag == 0x02) {
                    int profile = data.readBits(16);
                    data.skipBits(8);

                    // Only protocol value 3 is read as a URL selector. Any other value leaves the
                    // descriptor to be skipped by the repositioning below.
                    if (profile == 3) {
                        // If the selector holds several base URLs, the last one read wins.
                        while (data.getBytePosition() < nextDescrIndex) {
                            int baseUrlLen = data.readBits(8);
                            byte[] baseUrlBytes = new byte[baseUrlLen];
                            data.readBytes(baseUrlLen, baseUrlBytes);
                            baseUrl = new String(baseUrlBytes, StandardCharsets.US_ASCII);
                            // Skip the length-prefixed entries that follow
                            int interfaceMemberCount = data.readBits(8);
                            for (int i = 0; i < interfaceMemberCount; i++) {
                                data.skipBytes(data.readBits(8));
                            }
                        }
                    }
                } else if (descriptorTag == 0x15) {
                    byte[] urlBytes = new byte[descriptorLength];
                    data.readBytes(descriptorLength, urlBytes);
                    // The whole descriptor payload is the relative URL, and a later 0x15
                    // descriptor replaces an earlier one.
                    url = new String(urlBytes, StandardCharsets.US_ASCII);
                }

                // Repositioning from the declared length moves past unknown tags and any unread
                // bytes, so one odd descriptor cannot shift the ones that follow.
                data.setPosition(nextDescrIndex * 8);
            }

            data.setPosition(loopEnd * 8);

            if (baseUrl != null && url != null) {
                String fullUrl = baseUrl + url;
                AitEntry entry = new AitEntry(controlCode, fullUrl);
                entries.add(entry);
            }
        }

        return !entries.isEmpty() ? new MetadataContainer(entries) : null;
    }

}
