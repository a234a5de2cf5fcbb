/*
 * Collects bytes across calls until one complete header is held, then decodes it into a ZipEntry
 * and clears the buffer for the next header. headerLength works out the needed size from what is
 * buffered so far. The size grows from 4 to 30 to the full length as the signature and length
 * fields arrive.
 */
package oblanex;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads one header at a time from zip bytes that may arrive in pieces. A local file header is 30
 * bytes plus its name and extra field; any other signature ends the entries.
 */
public final class ZipEntryReader {
    private static final int LOCAL_HEADER = 0x04034b50;
    private final ByteArrayOutputStream header = new ByteArrayOutputStream();
    private ZipEntry entry;

    /**
     * Returns how many bytes completed the header, or -1 when all of them were kept and the
     * header still needs more.
     */
    public int parse(byte[] data, int offset, int length) {
        int consumed = 0;
        int needed;
        // Example: 10 bytes are kept from one call, then a 50-byte call arrives. 20 bytes complete
        // the fixed 30; name and extra lengths of 8 and 4 raise the total to 42, so 12 more bytes
        // are taken and 32 is returned.
        while (header.size() < (needed = headerLength())) {
            int take = Math.min(needed - header.size(), length - consumed);
            if (take == 0) {
                return -1;
            }
            header.write(data, offset + consumed, take);
            consumed += take;
        }
        byte[] bytes = header.toByteArray();
        header.reset();
        ByteBuffer fields = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // Exactly 4 bytes means the signature was not a local header, which marks the end of the
        // entries.
        if (bytes.length == 4) {
            entry = new ZipEntryValue(null, 0, 0, false, true, bytes);
        } else {
            String name = new String(bytes, 30, fields.getShort(26) & 0xffff, StandardCharsets.UTF_8);
            // Reads the unsigned compressed size at offset 18 and the compression method at offset
            // 8, and decodes the name as UTF-8.
            entry = new ZipEntryValue(name, fields.getInt(18) & 0xffffffffL, fields.getShort(8) & 0xffff, false, false, bytes);
        }
        return consumed;
    }

    public ZipEntry getEntry() {
        return entry;
    }

    private int headerLength() {
        byte[] bytes = header.toByteArray();
        ByteBuffer fields = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (bytes.length < 4 || fields.getInt(0) != LOCAL_HEADER) {
            return 4;
        }
        if (bytes.length < 30) {
            return 30;
        }
        return 30 + (fields.getShort(26) & 0xffff) + (fields.getShort(28) & 0xffff);
    }
}
