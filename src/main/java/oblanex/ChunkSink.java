/*
 * Writes records into one file through a single saved offset. appendHeader moves that offset to
 * the file's current end, and writeAt seeks relative to it. Example: with a 100-byte file, a
 * 42-byte header fills bytes 100 to 141, and writeAt(42, ...) continues at byte 142.
 */
package oblanex;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * One file of the headers and bytes that are not extracted, in stream order. Each header starts a
 * record at the end of the file; writeAt offsets count from that record's start.
 */
public final class ChunkSink {
    public final File file;
    private long recordStart;

    public ChunkSink(File file) {
        this.file = file;
    }

    public final void appendHeader(byte[] data, int offset, int length) throws IOException {
        this.recordStart = this.file.length();
        writeAt(0, data, offset, length);
    }

    public final void writeFileHeader(byte[] header) throws IOException {
        appendHeader(header, 0, header.length);
    }

    public final void writeAt(long position, byte[] data, int offset, int length) throws IOException {
        // Opens the file for each write in "rw" mode, which creates it if it is absent.
        try (RandomAccessFile out = new RandomAccessFile(this.file, "rw")) {
            out.seek(this.recordStart + position);
            out.write(data, offset, length);
        }
    }
}
